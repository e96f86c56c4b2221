/*
 * Routes a click by the integer stored under the "key" preference. Keys 0, 3 to 8 and 13 write
 * "text" as the type and open the picker. Keys 1 and 2 show the color dialog. Anything else is
 * ignored.
 */
package brinoria.resume.maker.cvmaker.Formates;

import android.view.View;

class Format14KeyTypeClick implements View.OnClickListener {
    final Format_14 host;

    Format14KeyTypeClick(Format_14 format_14) {
        this.host = format_14;
    }

    @Override
    public void onClick(View view) {
        // Keys 1 and 2 show the color dialog; keys 0, 3 to 8 and this screen's 13 open the picker
        // for the text color.
        if (this.host.prefs.getInt(this.host, "key") == 0 || this.host.prefs.getInt(this.host, "key") == 3 || this.host.prefs.getInt(this.host, "key") == 4 || this.host.prefs.getInt(this.host, "key") == 5 || this.host.prefs.getInt(this.host, "key") == 6 || this.host.prefs.getInt(this.host, "key") == 7 || this.host.prefs.getInt(this.host, "key") == 8 || this.host.prefs.getInt(this.host, "key") == 13) {
            // The type is written before openColorPicker so the picker opens with the preference
            // already set.
            this.host.prefs.putString(this.host, "type", "text");
            this.host.openColorPicker(false);
        } else if (this.host.prefs.getInt(this.host, "key") == 1) {
            this.host.colorDialog.show();
        } else if (this.host.prefs.getInt(this.host, "key") == 2) {
            this.host.colorDialog.show();
        }
    }
}
