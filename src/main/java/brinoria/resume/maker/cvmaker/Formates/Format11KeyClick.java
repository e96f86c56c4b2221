package brinoria.resume.maker.cvmaker.Formates;

import android.view.View;

class Format11KeyClick implements View.OnClickListener {
    final Format_11 format;
    Format11KeyClick(Format_11 f){
        this.format = f;
    }

    @Override
    public void onClick(View view) {
        // Keys 0, 3 to 8 and this screen's 10 open the text-colour picker, and keys 1 and 2 open
        // the colour dialog.
        if ((format.prefs.getInt(format,"key") == 0) || (format.prefs.getInt(format,"key") == 3) || (format.prefs.getInt(format,"key") == 4) ||
                (format.prefs.getInt(format,"key") == 5) || (format.prefs.getInt(format,"key") == 6) || (format.prefs.getInt(format,"key") == 7) || (format.prefs.getInt(format,"key") == 8) || (format.prefs.getInt(format,"key") == 10)) {
            // "type" is set before the picker opens, because the picker reads it.
            format.prefs.putString(format,"type", "text");
            format.showColorPicker(false);
        } else if ((format.prefs.getInt(format,"key") == 1) || (format.prefs.getInt(format,"key") == 2)) {
            format.colorDialog.show();
        }
        // any other key value does nothing
    }
}
