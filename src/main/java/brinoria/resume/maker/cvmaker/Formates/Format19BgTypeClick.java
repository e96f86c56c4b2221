/*
 * Handles a click by storing "bg" under the "type" preference and then calling the host's
 * showColorPicker with false.
 */
package brinoria.resume.maker.cvmaker.Formates;

import android.view.View;

class Format19BgTypeClick implements View.OnClickListener {
    final Format_19 host;

    Format19BgTypeClick(final Format_19 format19) {
        this.host = format19;
    }

    @Override
    public void onClick(View view) {
        host.prefs.putString(host, "type", "bg");
        host.showColorPicker(false);
    }
}
