/*
 * Chooses what a click does on Format_16 from the stored "key" value. Keys 1 and 2 show
 * colorDialog. Keys 0, 3 to 8 and 15 store "text" as the type and call showColorDialog(false). Any
 * other value returns with no effect.
 */
package brinoria.resume.maker.cvmaker.Formates;

import android.view.View;

class TypeKeyClick16 implements View.OnClickListener {
    final Format_16 format;

    TypeKeyClick16(Format_16 format_16) {
        this.format = format_16;
    }

    @Override
    public void onClick(View view) {
        // Key 0 skips every check and goes straight to the text-type step at the end.
        if (this.format.prefs.getInt(this.format, "key") != 0) {
            if (this.format.prefs.getInt(this.format, "key") == 1) {
                this.format.colorDialog.show();
                return;
            }
            if (this.format.prefs.getInt(this.format, "key") == 2) {
                this.format.colorDialog.show();
                return;
            }
            // Only keys 3 to 8 and this screen's 15 fall through to the colour picker. Any other
            // nonzero key does nothing.
            if (this.format.prefs.getInt(this.format, "key") != 3 && this.format.prefs.getInt(this.format, "key") != 4 && this.format.prefs.getInt(this.format, "key") != 5 && this.format.prefs.getInt(this.format, "key") != 6 && this.format.prefs.getInt(this.format, "key") != 7 && this.format.prefs.getInt(this.format, "key") != 8 && this.format.prefs.getInt(this.format, "key") != 15) {
                return;
            }
        }
        // For example, key 5 passes the checks above and reaches this line, while key 9 has
        // already returned.
        this.format.prefs.putString(this.format, "type", "text");

        this.format.showColorDialog(false);
    }
}
