/*
 * Resets the work section for a new entry: edit mode set to 0, the form shown over the list, the
 * stored work id zeroed, and fields, radios and extra-field data cleared.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.view.View;
import android.widget.ScrollView;

import brinoria.resume.maker.cvmaker.Activity.Resume_Activity;
import brinoria.resume.maker.cvmaker.R;

class WorkResetFormClick implements View.OnClickListener {
    final WorkFragment host;

    WorkResetFormClick(WorkFragment fragment) {
        host = fragment;
    }

    // Clears the work form so that a new entry can be added.
    @Override
    public void onClick(View view) {
        // editMode lives on Resume_Activity as a static field, so the change is seen outside this
        // fragment.
        Resume_Activity.editMode = 0;
        WorkFragment.scrollView.setVisibility(View.VISIBLE);
        WorkFragment.listLayout.setVisibility(View.GONE);
        WorkFragment.prefs.putInt(WorkFragment.activity, "work_id", 0);
        WorkFragment.organizationEdit.setText("");
        WorkFragment.designationEdit.setText("");
        WorkFragment.joiningDateEdit.setText("");
        // Cleared first, as its listener rewrites the end date and unlocks its picker.
        WorkFragment.stillWorkingCheck.setChecked(false);
        WorkFragment.relievedDateEdit.setText("");
        WorkFragment.descriptionEdit.setText("");
        // Current is selected and previous cleared, so a reset form defaults to the current
        // option.
        WorkFragment.currentRadio.setChecked(true);
        WorkFragment.previousRadio.setChecked(false);
        WorkFragment.saveButton.setText("" + host.getResources().getString(R.string.save));
        // All four extra-field lists are cleared together with their views below, and extraCount
        // goes back to 0.
        WorkFragment.extraTitleList.clear();
        WorkFragment.extraValueList.clear();
        WorkFragment.extraIdList.clear();
        WorkFragment.extraEditList.clear();
        WorkFragment.workList.clear();
        // Called after workList is emptied so the list shows no stale rows.
        WorkFragment.adapter.notifyDataSetChanged();
        WorkFragment.scrollView.fullScroll(ScrollView.FOCUS_UP);
        WorkFragment.extraCount = 0;
        if (WorkFragment.extraContainer.getChildCount() > 0) {
            WorkFragment.extraContainer.removeAllViews();
        }
    }
}
