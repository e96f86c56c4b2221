/*
 * Negative button of the confirmation dialog built by DeleteItemClick; it only cancels the dialog
 * and leaves the project item in place.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.content.DialogInterface;

class DeleteItemCancel implements DialogInterface.OnClickListener {
    final DeleteItemClick owner;

    DeleteItemCancel(DeleteItemClick deleteItemClick) {
        this.owner = deleteItemClick;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
