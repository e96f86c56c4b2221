/*
 * Click handler that dismisses the Dialog given at construction. The clicked view is ignored, so
 * any button in that dialog can use it.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.app.Dialog;
import android.view.View;

/** Closes the given dialog. */
class DismissDialogClickListenerWorkAlt implements View.OnClickListener {
    final WorkFragment owner;
    final Dialog dialog;

    DismissDialogClickListenerWorkAlt(WorkFragment owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
