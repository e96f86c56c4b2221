/*
 * Click handler that closes the Dialog it was built with. onClick ignores the clicked view, so
 * several buttons can share one instance.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.app.Dialog;
import android.view.View;

/** Closes the given dialog. */
class DismissDialogClickListenerAcademic implements View.OnClickListener {
    final AcademicFragment owner;
    final Dialog dialog;

    DismissDialogClickListenerAcademic(AcademicFragment owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
