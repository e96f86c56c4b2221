/*
 * On a click, asks for confirmation before a project item of ProjectFragment's adapter is deleted.
 * The dialog cannot be dismissed by back or an outside tap: yes goes to DeleteItemConfirm with the
 * clicked view, and no goes to DeleteItemCancel.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.app.AlertDialog;
import android.view.View;

import brinoria.resume.maker.cvmaker.R;

class DeleteItemClick implements View.OnClickListener {
    final ProjectFragment.ProjectAdapter holder;

    DeleteItemClick(ProjectFragment.ProjectAdapter projectAdapter) {
        this.holder = projectAdapter;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.holder.context);
        // The clicked view is passed on so that DeleteItemConfirm can match its tag against the
        // item titles.
        builder.setMessage("" + this.holder.fragment.getActivity().getString(R.string.del_this)).setCancelable(false).setPositiveButton("" + ProjectFragment.activity.getResources().getString(R.string.yes), new DeleteItemConfirm(this, v)).setNegativeButton("" + this.holder.fragment.getActivity().getString(R.string.no), new DeleteItemCancel(this));
        builder.create().show();
    }
}
