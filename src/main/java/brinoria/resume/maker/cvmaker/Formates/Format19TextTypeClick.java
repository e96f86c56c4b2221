/*
 * Handles a click by storing "text" under the "type" preference before calling showColorPicker
 * with false, mirroring the "bg" button.
 */
package brinoria.resume.maker.cvmaker.Formates;

import android.view.View;

class Format19TextTypeClick implements View.OnClickListener {
    final Format_19 host;

    Format19TextTypeClick(final Format_19 format19) {
        this.host = format19;
    }

    @Override
    public void onClick(View view) {
        host.prefs.putString(host, "type", "text");
        host.showColorPicker(false);
    }
}
