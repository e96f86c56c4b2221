package brinoria.resume.maker.cvmaker.Fragment;

import android.content.DialogInterface;

class DialogCancelListener2 implements DialogInterface.OnClickListener {
    final WorkDeleteClick workDeleteClick;

    DialogCancelListener2(WorkDeleteClick v) {
        this.workDeleteClick = v;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        // cancel() also fires the dialog's cancel listener, which dismiss() would not.
        dialogInterface.cancel();
    }
}
