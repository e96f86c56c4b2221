/*
 * Marks the colour target as background by storing "bg" under "type", then opens Format_20's
 * colour picker.
 */
package brinoria.resume.maker.cvmaker.Formates;

import android.view.View;

class Format20BackgroundClick implements View.OnClickListener{
    final Format_20 format;

    Format20BackgroundClick(Format_20 f){
        this.format = f;
    }
    @Override
    public void onClick(View view) {
        format.prefs.putString(format,"type", "bg");
        format.showColorPicker(false);
    }
}
