/*
 * Closes the prompt with cancel, leaving the reference, the list and the database untouched.
 * Unlike dismiss, cancel also runs any cancel listener set on the dialog.
 */
package brinoria.resume.maker.cvmaker.listeners;

import android.content.DialogInterface;

/**
 * The "no" button of the saved-reference delete dialog only closes it and deletes nothing.
 */
class ReferenceDeleteCancelListener implements DialogInterface.OnClickListener {
    final ReferenceDeleteDialogListener owner;

    ReferenceDeleteCancelListener(ReferenceDeleteDialogListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
