/*
 * Click handler tied to an AcademicFragment; its onClick is empty, so clicks on its view change
 * nothing.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.view.View;

class ContactEmptyClickListener implements View.OnClickListener {
    final AcademicFragment fragment;

    ContactEmptyClickListener(AcademicFragment academicFragment) {
        this.fragment = academicFragment;
    }

    @Override
    public void onClick(View v) {
    }
}
