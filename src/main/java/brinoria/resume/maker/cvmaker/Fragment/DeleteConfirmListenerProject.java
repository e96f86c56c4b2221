/*
 * Delete-button handler for one project row. It opens a yes/no dialog whose two button listeners
 * receive this object, and through it the adapter and the row position.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.app.AlertDialog;
import android.view.View;

import brinoria.resume.maker.cvmaker.R;

/**
 * Asks for confirmation before deleting the project at a fixed position.
 */
class DeleteConfirmListenerProject implements View.OnClickListener {
    final ProjectFragment.ProjectAdapter item;
    /**
     * Fixed when the listener is built, so it is the row's position at that moment.
     */
    final int position;

    DeleteConfirmListenerProject(ProjectFragment.ProjectAdapter projectAdapter, int i) {
        this.item = projectAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        // Built on the adapter's context, so the dialog belongs to the screen that shows the list.
        AlertDialog.Builder builder = new AlertDialog.Builder(this.item.context);
        // Because the dialog is not cancelable, only yes (delete) or no (keep) can close it.
        builder.setMessage("" + this.item.fragment.getResources().getString(R.string.del_this)).setCancelable(false).setPositiveButton("" + ProjectFragment.activity.getResources().getString(R.string.yes), new ProjectDeleteListener(this)).setNegativeButton("" + this.item.fragment.getResources().getString(R.string.no), new ProjectCancelListener(this));
        builder.create().show();
    }
}
