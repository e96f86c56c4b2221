/*
 * Dialog button handler built with a WorkDeleteClick; whichever button index it is handed, a click
 * only closes the dialog through cancel().
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.content.DialogInterface;

class DialogCancelListenerWork implements DialogInterface.OnClickListener {
    final WorkDeleteClick workDeleteClick;

    DialogCancelListenerWork(WorkDeleteClick v) {
        this.workDeleteClick = v;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        // cancel() also fires the dialog's cancel listener, which dismiss() would not.
        dialogInterface.cancel();
    }
}
