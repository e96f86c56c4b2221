/*
 * Routes a click by the integer stored under the "key" preference. One set of keys writes "text"
 * as the color type and opens the picker. Keys 1 and 2 show the host's color dialog. Any other
 * value does nothing.
 */
package brinoria.resume.maker.cvmaker.Formates;

import android.view.View;

class Format10KeyTypeClick implements View.OnClickListener {
    final Format_10 host;

    Format10KeyTypeClick(Format_10 format_10) {
        this.host = format_10;
    }

    @Override
    public void onClick(View view) {
        // Keys 1 and 2 show the color dialog; keys 0, 3 to 8 and this screen's 9 open the picker
        // for the text color.
        if (this.host.preferences.getInt(this.host, "key") == 0 || this.host.preferences.getInt(this.host, "key") == 3 || this.host.preferences.getInt(this.host, "key") == 4 || this.host.preferences.getInt(this.host, "key") == 5 || this.host.preferences.getInt(this.host, "key") == 6 || this.host.preferences.getInt(this.host, "key") == 7 || this.host.preferences.getInt(this.host, "key") == 8 || this.host.preferences.getInt(this.host, "key") == 9) {
            // These are the same two steps as the text-type button: the preference is written
            // first, then the picker opens with false.
            this.host.preferences.putString(this.host, "type", "text");
            this.host.showColorPicker(false);
        } else if (this.host.preferences.getInt(this.host, "key") == 1) {
            this.host.colorDialog.show();
        } else if (this.host.preferences.getInt(this.host, "key") == 2) {
            this.host.colorDialog.show();
        }
    }
}
