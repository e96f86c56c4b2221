/*
 * Asks for confirmation before a work extra-field row is deleted. A click builds a yes/no alert
 * from string resources, and the yes button hands the clicked view to WorkDeleteListener, which
 * matches its tag against the row titles.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.app.AlertDialog;
import android.view.View;

import brinoria.resume.maker.cvmaker.R;

class DeleteClickListener implements View.OnClickListener {
    final WorkFragment.WorkAdapter adapter;

    DeleteClickListener(WorkFragment.WorkAdapter workAdapter) {
        this.adapter = workAdapter;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.adapter.context);
        // Because setCancelable is false, the alert closes only through its buttons; the no button
        // cancels it through WorkCancelListener.
        builder.setMessage("" + this.adapter.fragment.getResources().getString(R.string.del_this)).setCancelable(false).setPositiveButton("" + WorkFragment.activity.getResources().getString(R.string.yes), new WorkDeleteListener(this, view)).setNegativeButton("" + this.adapter.fragment.getResources().getString(R.string.no), new WorkCancelListener(this));
        builder.create().show();
    }
}
