/*
 * Asks for confirmation before deleting an academic suggestion row: tapping builds a yes/no dialog
 * whose yes button passes this object to AcademicDeleteConfirmListener and whose no button only
 * cancels.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.app.AlertDialog;
import android.view.View;

import brinoria.resume.maker.cvmaker.R;

class AcademicDeleteClick implements View.OnClickListener {
    final AcademicFragment.AcademicAdapter holder;
    /**
     * Adapter index captured at bind time; the confirm listener reads it later to pick which item
     * to delete.
     */
    final int position;

    AcademicDeleteClick(AcademicFragment.AcademicAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(holder.context);
        builder.setMessage("" + holder.fragment.getResources().getString(R.string.del_this))
                .setCancelable(false)
                .setPositiveButton("" + AcademicFragment.activity.getResources().getString(R.string.yes), new AcademicDeleteConfirmListener(this))
                .setNegativeButton("" + holder.fragment.getResources().getString(R.string.no), new NegativeCancelListener(this));
        AlertDialog alert = builder.create();
        alert.show();
    }
}
