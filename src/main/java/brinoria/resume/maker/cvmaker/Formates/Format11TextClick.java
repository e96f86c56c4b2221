/*
 * Marks the colour target as text by storing "text" under "type", then opens Format_11's colour
 * picker.
 */
package brinoria.resume.maker.cvmaker.Formates;

import android.view.View;

class Format11TextClick implements View.OnClickListener {
    final Format_11 format;

    Format11TextClick(Format_11 f){
        this.format = f;
    }
    @Override
    public void onClick(View view) {
        format.prefs.putString(format,"type", "text");
        format.showColorPicker(false);
    }
}
