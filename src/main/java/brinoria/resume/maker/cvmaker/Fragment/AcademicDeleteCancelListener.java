/*
 * Negative button of the academic delete prompt: it only cancels the dialog, so neither the entry
 * nor its custom fields change; holder keeps the ConfirmDeleteClick that built it.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.content.DialogInterface;

/**
 * The "no" button of the academic delete prompt. It closes the prompt and deletes nothing.
 */
class AcademicDeleteCancelListener implements DialogInterface.OnClickListener {
    final ConfirmDeleteClick holder;

    AcademicDeleteCancelListener(ConfirmDeleteClick confirmDeleteClick) {
        this.holder = confirmDeleteClick;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
