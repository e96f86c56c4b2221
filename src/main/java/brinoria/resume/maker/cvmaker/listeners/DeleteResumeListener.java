/*
 * Shows a confirmation dialog before a resume file at a fixed adapter position is deleted.
 * ConfirmDeleteListener reads the adapter and position back from this instance, and
 * CancelDialogListener only closes the dialog.
 */
package brinoria.resume.maker.cvmaker.listeners;

import android.app.AlertDialog;
import android.view.View;

import brinoria.resume.maker.cvmaker.R;

class DeleteResumeListener implements View.OnClickListener {
    final FileListAdapter adapter;
    /**
     * Captured at bind time; ConfirmDeleteListener uses it to index both file lists.
     */
    final int position;

    DeleteResumeListener(FileListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
        // setCancelable(false) means only the yes or no button can close the dialog.
        builder.setMessage("" + adapter.context.getResources().getString(R.string.del_resume)).setCancelable(false).setPositiveButton("" + adapter.context.getResources().getString(R.string.yes), new ConfirmDeleteListener(this)).setNegativeButton("" + adapter.context.getResources().getString(R.string.no), new CancelDialogListener(this));
        builder.create().show();
    }
}
