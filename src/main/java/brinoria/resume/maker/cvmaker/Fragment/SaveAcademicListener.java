/*
 * Validates the academic form held in AcademicFragment's static fields and saves it once all four
 * values are present. Fields are checked in this order: course, institute, CGPA, year. Only the
 * first blank one gets an error message and focus. On success, a lookup by academic id, profile
 * and language chooses between a saved toast and an updated toast, and the button reads update
 * either way. The host then reads the inputs, and the list is rebuilt and its adapter notified.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.view.View;
import android.widget.EditText;

import brinoria.resume.maker.cvmaker.R;
import brinoria.resume.maker.cvmaker.ToastUtil;

class SaveAcademicListener implements View.OnClickListener {
    final AcademicFragment host;

    SaveAcademicListener(AcademicFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        // Values are trimmed, so a field holding only spaces counts as empty.
        String course = AcademicFragment.courseEdit.getText().toString().trim();
        String institute = AcademicFragment.instituteEdit.getText().toString().trim();
        String cgpa = AcademicFragment.cgpaEdit.getText().toString().trim();
        String year = AcademicFragment.yearEdit.getText().toString().trim();
        // Holds the field that failed validation, so the single requestFocus call at the end can
        // reach it.
        EditText edit;
        if (course.equals("")) {
            edit = AcademicFragment.courseEdit;
            edit.setError("" + this.host.getResources().getString(R.string.enter_course));
            edit = AcademicFragment.courseEdit;
        } else if (institute.equals("")) {
            edit = AcademicFragment.instituteEdit;
            edit.setError("" + this.host.getResources().getString(R.string.enter_institute));
            edit = AcademicFragment.instituteEdit;
        } else if (cgpa.equals("")) {
            edit = AcademicFragment.cgpaEdit;
            edit.setError("" + this.host.getResources().getString(R.string.enter_cgpa));
            edit = AcademicFragment.cgpaEdit;
        } else if (!year.equals("")) {
            this.host.hideKeyboard();
            // Zero matching rows for the current academic id, profile and language gives the saved
            // toast. Any match gives the updated toast.
            if (AcademicFragment.database.rawQuery("Select profile_id from academic_table where academic_id='" + AcademicFragment.prefs.getInt(AcademicFragment.activity, "ac_id") + "' and profile_id='" + AcademicFragment.prefs.getString(AcademicFragment.activity, "profile_id") + "' and lang='" + AcademicFragment.prefs.getString(AcademicFragment.activity, "app_language") + "'", null).getCount() == 0) {
                ToastUtil.showToast(AcademicFragment.activity, "" + this.host.getResources().getString(R.string.academic_save));
                AcademicFragment.saveButton.setText("" + AcademicFragment.activity.getResources().getString(R.string.update));
            } else {
                ToastUtil.showToast(AcademicFragment.activity, "" + this.host.getResources().getString(R.string.academic_update));
                AcademicFragment.saveButton.setText("" + AcademicFragment.activity.getResources().getString(R.string.update));
            }
            // The row is written after the lookup, the list views are dropped, then the list is
            // rebuilt from the database.
            this.host.readInputs();
            // Old rows are removed before the reload so the rebuilt entries do not pile up after
            // them.
            if (AcademicFragment.listLayout.getChildCount() > 0) {
                AcademicFragment.listLayout.removeAllViews();
            }
            // A failure while loading is only printed, so the adapter is still notified
            // afterwards.
            try {
                AcademicFragment.loadAcademicList();
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.host.adapter.notifyDataSetChanged();
            // Returning here skips requestFocus, which only the failed-field branches use.
            return;
        } else {
            edit = AcademicFragment.yearEdit;
            edit.setError("" + this.host.getResources().getString(R.string.enter_yop));
            edit = AcademicFragment.yearEdit;
        }
        // Reached from every validation failure, with edit set to the blank field, e.g. an empty
        // institute when the course is filled.
        edit.requestFocus();
    }
}
