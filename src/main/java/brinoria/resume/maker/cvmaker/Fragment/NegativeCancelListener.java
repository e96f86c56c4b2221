/*
 * No button handler for the academic delete prompt: cancelling the dialog leaves the row and
 * database untouched.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.content.DialogInterface;

class NegativeCancelListener implements DialogInterface.OnClickListener {
    final AcademicDeleteClick holder;

    NegativeCancelListener(AcademicDeleteClick holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
