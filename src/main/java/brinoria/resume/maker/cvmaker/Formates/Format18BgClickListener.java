/*
 * On click, stores "bg" under the "type" preference, then opens the owner's colour picker with
 * false. The type is already stored when the picker call runs.
 */
package brinoria.resume.maker.cvmaker.Formates;

import android.view.View;

class Format18BgClickListener implements View.OnClickListener {
    final Format_18 owner;

    Format18BgClickListener(Format_18 format) {
        owner = format;
    }

    @Override
    public void onClick(View view) {
        owner.prefs.putString(owner, "type", "bg");
        owner.openColorPicker(false);
    }
}
