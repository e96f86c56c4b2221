/*
 * Routes a click on Format_21 by the integer stored under "key", calling prefs.getInt again for
 * each comparison. The first two checks end the click after showing colorDialog. The long check
 * after them returns early unless the key is 3 to 8. Only those keys and 0 reach the step that
 * writes "text" under "type" and calls showColorDialog(false).
 */
package brinoria.resume.maker.cvmaker.Formates;

import android.view.View;

/**
 * Text-colour button for Format_21. Same key rules as Format_16: 0 and 3 to 8 open the picker, 1,
 * 2 and this screen's 20 show the dialog, other values do nothing.
 */
class TypeKeyClick21 implements View.OnClickListener {
    final Format_21 format;

    TypeKeyClick21(Format_21 format_21) {
        this.format = format_21;
    }

    @Override
    public void onClick(View view) {
        // A key of 0 bypasses every comparison and drops to the text-type step.
        if (this.format.prefs.getInt(this.format, "key") != 0) {
            if (this.format.prefs.getInt(this.format, "key") == 1) {
                this.format.colorDialog.show();
                return;
            }
            if (this.format.prefs.getInt(this.format, "key") == 2 || this.format.prefs.getInt(this.format, "key") == 20) {
                this.format.colorDialog.show();
                return;
            }
            // Unlike the Format_16 handler, this list has no 15, so key 15 returns here and does
            // nothing.
            if (this.format.prefs.getInt(this.format, "key") != 3 && this.format.prefs.getInt(this.format, "key") != 4 && this.format.prefs.getInt(this.format, "key") != 5 && this.format.prefs.getInt(this.format, "key") != 6 && this.format.prefs.getInt(this.format, "key") != 7 && this.format.prefs.getInt(this.format, "key") != 8) {
                return;
            }
        }
        this.format.prefs.putString(this.format, "type", "text");

        this.format.showColorDialog(false);
    }
}
