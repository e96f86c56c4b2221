/*
 * On click, stores "bg" under the "type" preference and then opens the owner's colour picker with
 * false. Because the type is written first, it is already stored when the picker call runs.
 */
package brinoria.resume.maker.cvmaker.Formates;

import android.view.View;

class Format13BgClickListener implements View.OnClickListener {
    final Format_13 owner;

    Format13BgClickListener(Format_13 format) {
        owner = format;
    }

    @Override
    public void onClick(View view) {
        owner.prefs.putString(owner, "type", "bg");
        owner.openColorPicker(false);
    }
}
