/*
 * Shows a yes/no confirmation before deleting a work entry. It remembers the row position for the
 * in-memory removal and passes the clicked view on for its tag.
 */
package brinoria.resume.maker.cvmaker.listeners;

import android.app.AlertDialog;
import android.view.View;

import brinoria.resume.maker.cvmaker.R;

class WorkDeleteDialogListener implements View.OnClickListener {
    final WorkListAdapter owner;
    final int position;

    WorkDeleteDialogListener(WorkListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }


    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(owner.context);
        // setCancelable(false) means only the yes or no button closes the dialog. Yes builds a
        // WorkDeleteListener carrying the clicked view, whose tag holds the extra_id.
        builder.setMessage(owner.context.getResources().getString(R.string.work_delete)).setCancelable(false).setPositiveButton("" + owner.context.getResources().getString(R.string.yes), new WorkDeleteListener(this, view)).setNegativeButton("" + owner.context.getResources().getString(R.string.no), new WorkDeleteCancelListener(this));
        AlertDialog alert = builder.create();
        alert.show();

    }
}
