/*
 * Dismisses the reference delete confirmation on its negative button by cancelling the dialog, so
 * no stored row is touched.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.content.DialogInterface;

class CancelDialogClickListener implements DialogInterface.OnClickListener {
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }

    CancelDialogClickListener(ReferenceDeleteDialogListener owner) {
        this.owner = owner;
    }

    final ReferenceDeleteDialogListener owner;
}
