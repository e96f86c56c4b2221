/*
 * On click, stores "draged" under the key "drag" through the PersonalInfoFragment's prefs helper,
 * then dismisses the dialog.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.app.Dialog;
import android.view.View;

/** Stores the "drag" flag and closes the dialog. */
class DragDismissClickListener implements View.OnClickListener {
    final PersonalInfoFragment owner;
    final Dialog dialog;

    DragDismissClickListener(PersonalInfoFragment owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The save listeners in this package read a "drag" key and skip their drag-hint check once
        // it equals "draged".
        owner.prefs.putString(PersonalInfoFragment.activity, "drag", "draged");
        dialog.dismiss();
    }
}
