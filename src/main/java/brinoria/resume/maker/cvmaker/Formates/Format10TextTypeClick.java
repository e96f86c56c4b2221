/*
 * Handles a click by storing "text" under the "type" preference before opening the host's color
 * picker with false, mirroring the "bg" button.
 */
package brinoria.resume.maker.cvmaker.Formates;

import android.view.View;

class Format10TextTypeClick implements View.OnClickListener {
    final Format_10 host;

    Format10TextTypeClick(Format_10 format_10) {
        this.host = format_10;
    }

    @Override
    public void onClick(View view) {
        this.host.preferences.putString(this.host, "type", "text");
        this.host.showColorPicker(false);
    }
}
