package brinoria.resume.maker.cvmaker.Fragment;

import android.view.View;

/**
 * "Add more details": writes the form as the project's row (its id is the fields' table_id),
 * hides the keyboard, then opens the dialog of a new custom field.
 */
class ClearProjectFormClickListener implements View.OnClickListener {

    final ProjectFragment fragment;

    ClearProjectFormClickListener(ProjectFragment projectFragment) {
        fragment = projectFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.endSave();
        fragment.hideKeyboard();
        fragment.showForm("", "", 0);
    }

}
