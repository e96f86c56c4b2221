/*
 * Handles the "no" button of the work delete confirmation by cancelling the dialog, so no data is
 * changed.
 */
package brinoria.resume.maker.cvmaker.listeners;

import android.content.DialogInterface;

class WorkDeleteCancelListener implements DialogInterface.OnClickListener {
    final WorkDeleteDialogListener owner;

    WorkDeleteCancelListener(WorkDeleteDialogListener owner) {
        this.owner = owner;
    }


    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
