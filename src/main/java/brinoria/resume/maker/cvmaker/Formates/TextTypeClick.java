/*
 * On click, stores "text" under the "type" preference of Format_12 before calling its
 * showColorPicker(false).
 */
package brinoria.resume.maker.cvmaker.Formates;

import android.view.View;

class TextTypeClick implements  View.OnClickListener{
    final Format_12 format;

    TextTypeClick(Format_12 format) {
        this.format = format;
    }

    @Override
    public void onClick(View v) {

        format.prefs.putString(format,"type","text");
        format.showColorPicker(false);
    }
}
