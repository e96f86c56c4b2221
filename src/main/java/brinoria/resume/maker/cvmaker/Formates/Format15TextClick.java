/*
 * Marks the colour target as text by storing "text" under "type", then opens Format_15's colour
 * picker.
 */
package brinoria.resume.maker.cvmaker.Formates;

import android.view.View;

class Format15TextClick implements View.OnClickListener{
    final Format_15 format;
    Format15TextClick(Format_15 f){
        this.format = f;
    }
    @Override
    public void onClick(View view) {
        format.pref.putString(format,"type", "text");
        format.showColorPicker(false);
    }
}
