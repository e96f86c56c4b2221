/*
 * Handles a click by storing "bg" under the "type" preference and then calling the host's
 * openColorPicker with false.
 */
package brinoria.resume.maker.cvmaker.Formates;

import android.view.View;

class Format14BgTypeClick implements View.OnClickListener {
    final Format_14 host;

    Format14BgTypeClick(Format_14 format_14) {
        this.host = format_14;
    }

    @Override
    public void onClick(View view) {
        this.host.prefs.putString(this.host, "type", "bg");
        this.host.openColorPicker(false);
    }
}
