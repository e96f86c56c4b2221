/*
 * Marks the colour target as background by storing "bg" under "type", then opens Format_15's
 * colour picker.
 */
package brinoria.resume.maker.cvmaker.Formates;

import android.view.View;

class Format15BackgroundClick implements View.OnClickListener{
    final Format_15 format;
    Format15BackgroundClick(Format_15 f){
        this.format = f;
    }
    @Override
    public void onClick(View view) {
        format.pref.putString(format,"type", "bg");
        format.showColorPicker(false);
    }
}
