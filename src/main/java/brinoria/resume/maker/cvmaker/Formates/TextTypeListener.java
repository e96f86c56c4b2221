/*
 * Click handler for a Format_17 screen that stores "text" under the "type" key through prefs, then
 * calls showColorPicker(false), the same way BgTypeListener does for "bg".
 */
package brinoria.resume.maker.cvmaker.Formates;

import android.view.View;

class TextTypeListener implements View.OnClickListener {

    final Format_17 format;

    TextTypeListener(Format_17 format) {
        this.format = format;

    }

    @Override
    public void onClick(View v) {
        format.prefs.putString(format, "type", "text");
        format.showColorPicker(false);
    }

};
