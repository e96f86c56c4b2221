/*
 * Handles a click by storing "bg" under the "type" preference and then opening the host screen's
 * color picker with false.
 */
package brinoria.resume.maker.cvmaker.Formates;

import android.view.View;

class Format10BgTypeClick implements View.OnClickListener {
    final Format_10 host;

    Format10BgTypeClick(Format_10 format_10) {
        this.host = format_10;
    }

    @Override
    public void onClick(View view) {
        this.host.preferences.putString(this.host, "type", "bg");
        this.host.showColorPicker(false);
    }
}
