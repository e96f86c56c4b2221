/*
 * Delete icon listener for a title suggestion row. It asks for confirmation in an AlertDialog
 * built on the adapter's context and passes itself to PersonalSuggestionDeleteConfirm, so the yes
 * button can reach the adapter and the captured position.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.app.AlertDialog;
import android.view.View;

import brinoria.resume.maker.cvmaker.R;

class PersonalSuggestionDeleteClick implements View.OnClickListener {
    final PersonalInfoFragment.PersonalInfoAdapter adapter;
    /**
     * Position captured when the row was bound; the confirm step removes the item at this index.
     */
    final int position;

    PersonalSuggestionDeleteClick(PersonalInfoFragment.PersonalInfoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
        // The dialog cannot be dismissed by tapping outside, so the user must pick yes or no.
        builder.setMessage("" + adapter.fragment.getResources().getString(R.string.del_this)).setCancelable(false).setPositiveButton("" + PersonalInfoFragment.activity.getResources().getString(R.string.yes), new PersonalSuggestionDeleteConfirm(this)).setNegativeButton("" + adapter.fragment.getResources().getString(R.string.no), new CancelDialogClick(this));
        AlertDialog alert = builder.create();
        alert.show();
    }
}
