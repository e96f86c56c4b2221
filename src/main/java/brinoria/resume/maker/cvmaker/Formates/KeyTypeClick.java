/*
 * Chooses a click action from the integer "key" preference of Format_12. Keys 0 and 3 to 8 store
 * "text" under "type" and call showColorPicker(false). Keys 1 and 2 open colorDialog instead.
 */
package brinoria.resume.maker.cvmaker.Formates;

import android.view.View;

class KeyTypeClick implements View.OnClickListener{
    final Format_12 format;

    KeyTypeClick(Format_12 format) {
        this.format = format;
    }

    @Override
    public void onClick(View v) {

        // The preference is read again in each test, so key 4 is read five times before it
        // matches. Any value outside 0 to 8, such as -1 or 9, matches no branch and the click does
        // nothing.
        if (format.prefs.getInt(format,"key")==0){
            format.prefs.putString(format,"type","text");
            format.showColorPicker(false);
        }else if (format.prefs.getInt(format,"key")==1){
            format.colorDialog.show();
        }else if (format.prefs.getInt(format,"key")==2) {
            format.colorDialog.show();
        }else if (format.prefs.getInt(format,"key")==3) {
            format.prefs.putString(format,"type","text");
            format.showColorPicker(false);
        }else if (format.prefs.getInt(format,"key")==4) {
            format.prefs.putString(format,"type","text");
            format.showColorPicker(false);
        }else if (format.prefs.getInt(format,"key")==5) {
            format.prefs.putString(format,"type","text");
            format.showColorPicker(false);
        }else if (format.prefs.getInt(format,"key")==6) {
            format.prefs.putString(format,"type","text");
            format.showColorPicker(false);
        }else if (format.prefs.getInt(format,"key")==7) {
            format.prefs.putString(format,"type","text");
            format.showColorPicker(false);
        }else if (format.prefs.getInt(format,"key")==8) {
            format.prefs.putString(format,"type","text");
            format.showColorPicker(false);
        }
    }
}
