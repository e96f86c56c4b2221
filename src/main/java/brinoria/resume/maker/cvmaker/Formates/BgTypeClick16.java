/*
 * Click handler for Format_16 that stores "bg" under the "type" preference and then calls
 * showColorDialog(false) on that screen.
 */
package brinoria.resume.maker.cvmaker.Formates;

import android.view.View;

class BgTypeClick16 implements View.OnClickListener {
    final Format_16 format;

    BgTypeClick16(Format_16 format_16) {
        this.format = format_16;
    }

    @Override
    public void onClick(View view) {
        this.format.prefs.putString(this.format, "type", "bg");

        this.format.showColorDialog(false);
    }
}
