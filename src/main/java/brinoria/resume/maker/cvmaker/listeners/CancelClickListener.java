/*
 * Closes the academic-item delete confirmation opened by DeleteClickListener when its "no" button
 * is pressed, so the item is kept.
 */
package brinoria.resume.maker.cvmaker.listeners;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final DeleteClickListener owner;

    CancelClickListener(DeleteClickListener owner) {
        this.owner = owner;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int id) {
        // cancel() also fires any cancel listener set on the dialog, which dismiss() would not.
        dialog.cancel();
    }
}
