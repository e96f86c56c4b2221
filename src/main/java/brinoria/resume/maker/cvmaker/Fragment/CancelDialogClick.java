package brinoria.resume.maker.cvmaker.Fragment;

import android.content.DialogInterface;

/**
 * Only dismisses the confirm dialog; no data changes.
 */
class CancelDialogClick implements DialogInterface.OnClickListener {
    final DeleteItemClick owner;

    CancelDialogClick(DeleteItemClick deleteItemClick) {
        this.owner = deleteItemClick;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
