/*
 * Click handler for the extracurricular screen that does nothing when clicked and only keeps the
 * fragment as a field.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.view.View;

class NoOpExtracurricularClickListener implements View.OnClickListener {

    NoOpExtracurricularClickListener(AchievementFragment fragment) {
        this.fragment = fragment;
    }

    final AchievementFragment fragment;

    public void onClick(View v) {
    }
}
