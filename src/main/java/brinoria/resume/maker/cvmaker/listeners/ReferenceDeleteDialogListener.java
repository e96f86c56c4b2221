/*
 * Shows a yes/no confirmation before deleting a reference entry. It keeps the list position so the
 * "yes" handler can remove that exact entry from the in-memory list.
 */
package brinoria.resume.maker.cvmaker.listeners;

import android.app.AlertDialog;
import android.view.View;

import brinoria.resume.maker.cvmaker.R;

class ReferenceDeleteDialogListener implements View.OnClickListener {
    final ItemOwner parent;
    final int position;

    ReferenceDeleteDialogListener(ItemOwner parent, int position) {
        this.parent = parent;
        this.position = position;
    }


    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(parent.context);
        // A non-cancelable dialog forces an explicit choice. The clicked view goes to the delete
        // handler because its tag carries the extra_id used in the database queries.
        builder.setMessage("" + parent.context.getResources().getString(R.string.reference_delete)).setCancelable(false).setPositiveButton("" + parent.context.getResources().getString(R.string.yes), new ReferenceDeleteListener(this, view)).setNegativeButton("" + parent.context.getResources().getString(R.string.no), new ReferenceDeleteCancelListener(this));
        AlertDialog alert = builder.create();
        alert.show();

    }
}
