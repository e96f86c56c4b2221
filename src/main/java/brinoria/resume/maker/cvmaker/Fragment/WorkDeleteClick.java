/*
 * Confirms deletion of a work suggestion row: a non-cancelable yes/no dialog passes this object to
 * WorkDeleteConfirmListener, while no goes to DialogCancelListenerWork.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.app.AlertDialog;
import android.view.View;

import brinoria.resume.maker.cvmaker.R;

class WorkDeleteClick implements View.OnClickListener {
    final WorkFragment.WorkAdapter holder;
    /**
     * Index captured at bind time; read only after confirmation.
     */
    final int position;

    WorkDeleteClick(WorkFragment.WorkAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(holder.context);
        // setCancelable(false) keeps back or outside taps from closing the prompt, so one of the
        // two buttons must be chosen.
        builder.setMessage("" + holder.fragment.getResources().getString(R.string.del_this))
                .setCancelable(false)
                .setPositiveButton("" + WorkFragment.activity.getResources().getString(R.string.yes), new WorkDeleteConfirmListener(this))
                .setNegativeButton("" + holder.fragment.getResources().getString(R.string.no), new DialogCancelListenerWork(this));
        AlertDialog alert = builder.create();
        alert.show();
    }
}
