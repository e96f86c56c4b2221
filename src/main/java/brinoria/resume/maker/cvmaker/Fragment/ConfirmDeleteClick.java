/*
 * On a click, shows a confirmation dialog for deleting an entry of AcademicFragment's adapter. Yes
 * is wired to AcademicDeleteListener together with the clicked view, and no to
 * AcademicDeleteCancelListener.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.app.AlertDialog;
import android.view.View;

import brinoria.resume.maker.cvmaker.R;

class ConfirmDeleteClick implements View.OnClickListener {
    final AcademicFragment.AcademicAdapter holder;

    ConfirmDeleteClick(AcademicFragment.AcademicAdapter academicAdapter) {
        this.holder = academicAdapter;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.holder.context);
        // setCancelable(false) means back and outside taps do not close it, so the user has to
        // choose yes or no.
        builder.setMessage("" + this.holder.fragment.getActivity().getString(R.string.del_this)).setCancelable(false).setPositiveButton("" + AcademicFragment.activity.getResources().getString(R.string.yes), new AcademicDeleteListener(this, v)).setNegativeButton("" + this.holder.fragment.getActivity().getString(R.string.no), new AcademicDeleteCancelListener(this));
        builder.create().show();
    }
}
