/*
 * Resets the academic section to an empty form: edit mode is set to 0, the form replaces the list,
 * and fields and extra-field data are cleared.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.view.View;
import android.widget.ScrollView;

import brinoria.resume.maker.cvmaker.Activity.Resume_Activity;
import brinoria.resume.maker.cvmaker.R;

class ResetFormClickAlt implements View.OnClickListener {
    final AcademicFragment host;

    ResetFormClickAlt(AcademicFragment fragment) {
        host = fragment;
    }

    // Clears the academic form so that a new entry can be added.
    @Override
    public void onClick(View view) {
        // Resume_Activity.editMode is static, so this reset is seen by every screen that reads it.
        Resume_Activity.editMode = 0;
        AcademicFragment.scrollView.setVisibility(View.VISIBLE);
        AcademicFragment.listLayout.setVisibility(View.GONE);
        AcademicFragment.prefs.putInt(AcademicFragment.activity, "ac_id", 0);
        AcademicFragment.courseEdit.setText("");
        AcademicFragment.instituteEdit.setText("");
        AcademicFragment.yearEdit.setText("");
        AcademicFragment.cgpaEdit.setText("");
        AcademicFragment.cgpaEdit.setCursorVisible(true);
        AcademicFragment.saveButton.setText("" + AcademicFragment.activity.getResources().getString(R.string.save));
        // The four extra-field lists are cleared together, and the extra field views are removed
        // below, so lists and views stay in step.
        AcademicFragment.extraTitleList.clear();
        AcademicFragment.extraValueList.clear();
        AcademicFragment.extraIdList.clear();
        AcademicFragment.extraEditList.clear();
        AcademicFragment.academicList.clear();
        // Notifies the adapter right after academicList is emptied so it shows no old rows.
        AcademicFragment.adapter.notifyDataSetChanged();
        AcademicFragment.scrollView.fullScroll(ScrollView.FOCUS_UP);
        if (AcademicFragment.extraContainer.getChildCount() > 0) {
            AcademicFragment.extraContainer.removeAllViews();
        }
    }
}
