package brinoria.resume.maker.cvmaker.Formates;

import android.view.View;

class KeyCheckFormatListener implements View.OnClickListener {

    final Format_17 format;

    KeyCheckFormatListener(Format_17 format) {
        this.format = format;

    }

    @Override
    public void onClick(View v) {

        // Keys 0, 3 to 8 and this screen's 16 set the type to text and open the picker, keys 1 and
        // 2 open colorDialog instead, and any other key does nothing.
        if (format.prefs.getInt(format, "key") == 0) {
            // falls through to the text colour picker
        } else if (format.prefs.getInt(format, "key") == 1) {
            format.colorDialog.show();
            return;
        } else if (format.prefs.getInt(format, "key") == 2) {
            format.colorDialog.show();
            return;
        } else if (format.prefs.getInt(format, "key") != 3) {
            if (format.prefs.getInt(format, "key") != 4) {
                if (format.prefs.getInt(format, "key") != 5) {
                    if (format.prefs.getInt(format, "key") != 6) {
                        if (format.prefs.getInt(format, "key") != 7) {
                            if (format.prefs.getInt(format, "key") != 8 && format.prefs.getInt(format, "key") != 16) {
                                return;
                            }
                        }
                    }
                }
            }
        }
        format.prefs.putString(format, "type", "text");
        format.showColorPicker(false);
    }

};
