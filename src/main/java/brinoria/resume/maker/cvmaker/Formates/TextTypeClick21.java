/*
 * Click handler for Format_21 that stores "text" under the "type" preference and then calls
 * showColorDialog(false).
 */
package brinoria.resume.maker.cvmaker.Formates;

import android.view.View;

class TextTypeClick21 implements View.OnClickListener {
    final Format_21 format;

    TextTypeClick21(Format_21 format_21) {
        this.format = format_21;
    }

    @Override
    public void onClick(View view) {
        this.format.prefs.putString(this.format, "type", "text");

        this.format.showColorDialog(false);
    }
}
