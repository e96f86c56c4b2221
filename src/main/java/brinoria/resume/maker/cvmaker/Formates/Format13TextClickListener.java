/*
 * On click, stores "text" under the "type" preference and then opens the owner's colour picker
 * with false. It is the text counterpart of the background handler.
 */
package brinoria.resume.maker.cvmaker.Formates;

import android.view.View;

class Format13TextClickListener implements View.OnClickListener {
    final Format_13 owner;

    Format13TextClickListener(Format_13 format) {
        owner = format;
    }

    @Override
    public void onClick(View view) {
        owner.prefs.putString(owner, "type", "text");
        owner.openColorPicker(false);
    }
}
