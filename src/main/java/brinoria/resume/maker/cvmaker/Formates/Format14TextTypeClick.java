/*
 * Handles a click by storing "text" under the "type" preference before calling openColorPicker
 * with false, mirroring the "bg" button.
 */
package brinoria.resume.maker.cvmaker.Formates;

import android.view.View;

class Format14TextTypeClick implements View.OnClickListener {
    final Format_14 host;

    Format14TextTypeClick(Format_14 format_14) {
        this.host = format_14;
    }

    @Override
    public void onClick(View view) {
        this.host.prefs.putString(this.host, "type", "text");
        this.host.openColorPicker(false);
    }
}
