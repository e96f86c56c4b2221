package brinoria.resume.maker.cvmaker.Fragment;

import android.view.View;

/**
 * Save button of the academic form.
 */
class SaveFieldsClickListener implements View.OnClickListener {
    final AcademicFragment fragment;

    SaveFieldsClickListener(AcademicFragment academicFragment) {
        this.fragment = academicFragment;
    }

    @Override
    public void onClick(View v) {
        AcademicFragment.instituteEdit.getText().toString();
        AcademicFragment.courseEdit.getText().toString();
        AcademicFragment.yearEdit.getText().toString();
        AcademicFragment.cgpaEdit.getText().toString();
        // Order of steps: inputs are read, then the four fields lose focus, then the form is
        // reset, then addOrUpdate runs with an empty title, an empty subtitle and 0.
        this.fragment.readInputs();
        AcademicFragment.instituteEdit.clearFocus();
        AcademicFragment.courseEdit.clearFocus();
        AcademicFragment.yearEdit.clearFocus();
        AcademicFragment.cgpaEdit.clearFocus();
        this.fragment.hideKeyboard();
        this.fragment.editItem("", "", 0);
    }
}
