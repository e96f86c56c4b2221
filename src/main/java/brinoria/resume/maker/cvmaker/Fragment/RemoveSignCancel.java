/*
 * Negative button of the remove-signature dialog built by RemoveSignClick; it only cancels the
 * dialog, so the signature stays.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.content.DialogInterface;

class RemoveSignCancel implements DialogInterface.OnClickListener {
    final RemoveSignClick owner;

    RemoveSignCancel(RemoveSignClick removeSignClick) {
        this.owner = removeSignClick;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
