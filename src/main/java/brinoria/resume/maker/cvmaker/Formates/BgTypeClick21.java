/*
 * Click handler for Format_21 that stores "bg" under the "type" preference and then calls
 * showColorDialog(false) on that screen.
 */
package brinoria.resume.maker.cvmaker.Formates;

import android.view.View;

class BgTypeClick21 implements View.OnClickListener {
    final Format_21 format;

    BgTypeClick21(Format_21 format_21) {
        this.format = format_21;
    }

    @Override
    public void onClick(View view) {
        this.format.prefs.putString(this.format, "type", "bg");

        this.format.showColorDialog(false);
    }
}
