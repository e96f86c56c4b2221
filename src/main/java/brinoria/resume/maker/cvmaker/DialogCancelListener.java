/*
 * Negative-button handler for the delete-profile dialog: it only cancels the dialog and leaves the
 * profile untouched.
 */
package brinoria.resume.maker.cvmaker;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {
    final DeleteProfileListener parent;

    DialogCancelListener(DeleteProfileListener parent) {
        this.parent = parent;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
