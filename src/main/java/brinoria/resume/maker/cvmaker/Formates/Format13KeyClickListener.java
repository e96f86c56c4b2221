/*
 * Click handler that reads the stored "key" preference and takes one of two colour flows: showing
 * colorDialog, or storing "type" as "text" and opening the colour picker. The key is read again in
 * each test, so a value that matches no branch costs ten preference reads for one click.
 */
package brinoria.resume.maker.cvmaker.Formates;

import android.view.View;

class Format13KeyClickListener implements View.OnClickListener {
    final Format_13 owner;

    Format13KeyClickListener(Format_13 format) {
        owner = format;
    }

    @Override
    public void onClick(View view) {
        // Keys 1, 2 and this screen's 12 open colorDialog directly; keys 0 and 3 to 8 pick text
        // colour; any other value, including unset, does nothing.
        if (owner.prefs.getInt(owner, "key") == 0) {
            // Text type is stored before the picker opens. Keys 3 to 8 below use the same pair of
            // calls.
            owner.prefs.putString(owner, "type", "text");
            owner.openColorPicker(false);
        } else if (owner.prefs.getInt(owner, "key") == 1) {
            owner.colorDialog.show();
        } else if (owner.prefs.getInt(owner, "key") == 2 || owner.prefs.getInt(owner, "key") == 12) {
            owner.colorDialog.show();
        } else if (owner.prefs.getInt(owner, "key") == 3) {
            owner.prefs.putString(owner, "type", "text");
            owner.openColorPicker(false);
        } else if (owner.prefs.getInt(owner, "key") == 4) {
            owner.prefs.putString(owner, "type", "text");
            owner.openColorPicker(false);
        } else if (owner.prefs.getInt(owner, "key") == 5) {
            owner.prefs.putString(owner, "type", "text");
            owner.openColorPicker(false);
        } else if (owner.prefs.getInt(owner, "key") == 6) {
            owner.prefs.putString(owner, "type", "text");
            owner.openColorPicker(false);
        } else if (owner.prefs.getInt(owner, "key") == 7) {
            owner.prefs.putString(owner, "type", "text");
            owner.openColorPicker(false);
        } else if (owner.prefs.getInt(owner, "key") == 8) {
            owner.prefs.putString(owner, "type", "text");
            owner.openColorPicker(false);
        }
    }
}
