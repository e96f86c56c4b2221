/*
 * Click handler tied to a WorkFragment; its onClick is empty, so clicks on its view do nothing.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.view.View;

class ExperienceEmptyClickListener implements View.OnClickListener {
    final WorkFragment fragment;

    ExperienceEmptyClickListener(WorkFragment workFragment) {
        this.fragment = workFragment;
    }

    @Override
    public void onClick(View v) {
    }
}
