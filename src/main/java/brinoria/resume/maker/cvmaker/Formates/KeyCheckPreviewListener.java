/*
 * Picks what a Preview screen's colour button does from the stored "key" integer. Keys 1 and 2
 * show colorDialog. Keys 0 and 3 to 8 store "text" as the type and open the colour picker. Any
 * other key does nothing.
 */
package brinoria.resume.maker.cvmaker.Formates;

import android.view.View;

class KeyCheckPreviewListener implements View.OnClickListener {

    final Preview preview;

    KeyCheckPreviewListener(Preview preview1) {
        preview = preview1;

    }

    @Override
    public void onClick(View v) {
        if (preview.prefs.getInt(preview, "key") == 0) {
            // falls through to the text colour picker
        } else if (preview.prefs.getInt(preview, "key") == 1) {
            preview.colorDialog.show();
            return;
        } else if (preview.prefs.getInt(preview, "key") == 2) {
            preview.colorDialog.show();
            return;
        } else if (preview.prefs.getInt(preview, "key") != 3) {
            if (preview.prefs.getInt(preview, "key") != 4) {
                if (preview.prefs.getInt(preview, "key") != 5) {
                    if (preview.prefs.getInt(preview, "key") != 6) {
                        if (preview.prefs.getInt(preview, "key") != 7) {
                            if (preview.prefs.getInt(preview, "key") != 8) {
                                return;
                            }
                        }
                    }
                }
            }
        }
        preview.prefs.putString(preview, "type", "text");
        preview.showColorPicker(false);
    }

};
