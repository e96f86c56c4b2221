/*
 * Marks the colour target as background by storing "bg" under "type", then opens Format_11's
 * colour picker.
 */
package brinoria.resume.maker.cvmaker.Formates;

import android.view.View;

class Format11BackgroundClick implements View.OnClickListener {
    final Format_11 format;
    Format11BackgroundClick(Format_11 f){
        this.format = f;
    }
    @Override
    public void onClick(View view) {
        format.prefs.putString(format,"type", "bg");
        format.showColorPicker(false);
    }
}
