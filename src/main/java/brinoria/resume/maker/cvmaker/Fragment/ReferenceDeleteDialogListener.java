/*
 * Asks for confirmation before deleting a reference entry. Each click builds a non-cancellable
 * alert whose yes button runs the delete for the clicked view and whose no button only cancels.
 * The clicked view is handed on because its tag identifies the item to delete.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.app.AlertDialog;
import android.view.View;

import brinoria.resume.maker.cvmaker.R;

class ReferenceDeleteDialogListener implements View.OnClickListener {
    public void onClick(View v) {
        AlertDialog.Builder alert = new AlertDialog.Builder(adapter.context);
        alert.setMessage("" + adapter.fragment.getResources().getString(R.string.del_this))
                .setCancelable(false)
                .setPositiveButton("" + ReferenceFragment.activity.getResources().getString(R.string.yes), new ReferenceDeleteClickListener(this, v))
                .setNegativeButton("" + adapter.fragment.getResources().getString(R.string.no), new CancelDialogClickListener(this));
        alert.create().show();
    }

    ReferenceDeleteDialogListener(ReferenceFragment.ReferenceAdapter adapter) {
        this.adapter = adapter;
    }

    final ReferenceFragment.ReferenceAdapter adapter;
}
