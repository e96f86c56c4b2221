/*
 * On click, stores "bg" under the "type" preference of Format_12 before calling its
 * showColorPicker(false).
 */
package brinoria.resume.maker.cvmaker.Formates;

import android.view.View;

class BgTypeClick implements View.OnClickListener{
    final Format_12 format;

    BgTypeClick(Format_12 format) {
        this.format = format;
    }

    @Override
    public void onClick(View v) {

       format.prefs.putString(format,"type","bg");
       format.showColorPicker(false);


    }

}
