/*
 * Click handler for a Format_17 screen that stores "bg" under the "type" key through prefs, then
 * calls showColorPicker(false).
 */
package brinoria.resume.maker.cvmaker.Formates;

import android.view.View;

class BgTypeListener implements View.OnClickListener {

    final Format_17 format;

    BgTypeListener(Format_17 format) {
        this.format = format;

    }

    @Override
    public void onClick(View v) {
        format.prefs.putString(format, "type", "bg");
        format.showColorPicker(false);
    }

};
