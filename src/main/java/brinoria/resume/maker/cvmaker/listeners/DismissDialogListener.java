/*
 * Closes the dialog it was built with whenever the view it is attached to is clicked; the adapter
 * reference is only stored.
 */
package brinoria.resume.maker.cvmaker.listeners;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    final ItemListAdapter owner;
    final Dialog dialog;

    DismissDialogListener(ItemListAdapter owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

}
