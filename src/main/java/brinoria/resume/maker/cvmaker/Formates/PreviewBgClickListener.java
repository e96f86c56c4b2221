/*
 * On click, stores "bg" under the "type" preference, then calls the Preview screen's
 * showColorPicker with false, so the type is already stored when the picker call runs.
 */
package brinoria.resume.maker.cvmaker.Formates;

import android.view.View;

class PreviewBgClickListener implements View.OnClickListener {
    final Preview owner;

    PreviewBgClickListener(Preview preview) {
        owner = preview;
    }

    @Override
    public void onClick(View view) {
        owner.prefs.putString(owner, "type", "bg");
        owner.showColorPicker(false);
    }
}
