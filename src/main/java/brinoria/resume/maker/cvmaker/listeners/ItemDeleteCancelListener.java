/*
 * Handles the "no" button of the item delete confirmation by cancelling the dialog, so neither the
 * list nor the database changes.
 */
package brinoria.resume.maker.cvmaker.listeners;

import android.content.DialogInterface;

class ItemDeleteCancelListener implements DialogInterface.OnClickListener {
    final ItemDeleteDialogListener owner;

    ItemDeleteCancelListener(ItemDeleteDialogListener owner) {
        this.owner = owner;
    }


    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
