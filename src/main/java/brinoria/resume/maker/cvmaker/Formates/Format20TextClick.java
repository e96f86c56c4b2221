/*
 * Marks the colour target as text by storing "text" under "type", then opens Format_20's colour
 * picker.
 */
package brinoria.resume.maker.cvmaker.Formates;

import android.view.View;

class Format20TextClick implements View.OnClickListener{
    final Format_20 format;
    Format20TextClick(Format_20 f){
        this.format = f;
    }
    @Override
    public void onClick(View view) {
        format.prefs.putString(format,"type", "text");
        format.showColorPicker(false);
    }
}
