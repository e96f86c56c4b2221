/*
 * Closes the resume delete confirmation opened by DeleteResumeListener when its "no" button is
 * pressed, so no file is removed.
 */
package brinoria.resume.maker.cvmaker.listeners;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final DeleteResumeListener owner;

    CancelDialogListener(DeleteResumeListener owner) {
        this.owner = owner;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int id) {
        // cancel() also fires any cancel listener set on the dialog, which dismiss() would not.
        dialog.cancel();
    }
}
