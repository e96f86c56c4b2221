package brinoria.resume.maker.cvmaker.Fragment;

import android.view.View;

/**
 * Clears the project form, reloads the list, then shows an empty form with id 0.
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
