/*
 * Negative button of the remove-photo dialog built by RemovePhotoClick; it only cancels the
 * dialog, so the photo stays.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.content.DialogInterface;

class DialogCancelClick implements DialogInterface.OnClickListener {
    final RemovePhotoClick owner;

    DialogCancelClick(RemovePhotoClick removePhotoClick) {
        this.owner = removePhotoClick;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
