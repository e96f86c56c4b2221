package brinoria.resume.maker.cvmaker.Fragment;

import android.view.View;

/**
 * "Add more details" button of the academic form: opens the dialog of a new custom field.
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
        // Order of steps: the form is written as the entry's row (its id is the fields' table_id),
        // the four fields lose focus, the keyboard hides, then the dialog opens empty.
        this.fragment.readInputs();
        AcademicFragment.instituteEdit.clearFocus();
        AcademicFragment.courseEdit.clearFocus();
        AcademicFragment.yearEdit.clearFocus();
        AcademicFragment.cgpaEdit.clearFocus();
        this.fragment.hideKeyboard();
        this.fragment.editItem("", "", 0);
    }
}
