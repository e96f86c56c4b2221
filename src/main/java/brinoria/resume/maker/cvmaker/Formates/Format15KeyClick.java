package brinoria.resume.maker.cvmaker.Formates;

import android.view.View;

class Format15KeyClick implements View.OnClickListener {
    final Format_15 format;
    Format15KeyClick(Format_15 f){
        this.format = f;
    }

    @Override
    public void onClick(View view) {
        // Keys 0, 3 to 8 and this screen's 14 pick the text colour through the picker. Keys 1 and 2
        // open the colour dialog instead.
        if ((format.pref.getInt(format,"key") == 0) || (format.pref.getInt(format,"key") == 3) || (format.pref.getInt(format,"key") == 4) ||
                (format.pref.getInt(format,"key") == 5) || (format.pref.getInt(format,"key") == 6) || (format.pref.getInt(format,"key") == 7) || (format.pref.getInt(format,"key") == 8) || (format.pref.getInt(format,"key") == 14)) {
            // "type" must be written before the picker opens, so the picker knows which colour it
            // is changing.
            format.pref.putString(format,"type", "text");
            format.showColorPicker(false);
        } else if ((format.pref.getInt(format,"key") == 1) || (format.pref.getInt(format,"key") == 2)) {
            format.colorDialog.show();
        }
        // any other key value does nothing
    }
}
