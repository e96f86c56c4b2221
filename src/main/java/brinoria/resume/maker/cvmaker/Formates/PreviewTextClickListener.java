/*
 * On click, stores "text" under the "type" preference, then calls the Preview screen's
 * showColorPicker with false. It is the text counterpart of the background handler.
 */
package brinoria.resume.maker.cvmaker.Formates;

import android.view.View;

class PreviewTextClickListener implements View.OnClickListener {
    final Preview owner;

    PreviewTextClickListener(Preview preview) {
        owner = preview;
    }

    @Override
    public void onClick(View view) {
        owner.prefs.putString(owner, "type", "text");
        owner.showColorPicker(false);
    }
}
