/*
 * Empty listener built with an AchievementFragment; once set on a view, that view is clickable and
 * taps end there.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.view.View;

/**
 * Click handler that does nothing. It swallows clicks on the industrial section.
 */
class NoOpIndustrialClickListener implements View.OnClickListener {

    NoOpIndustrialClickListener(AchievementFragment fragment) {
        this.fragment = fragment;
    }

    final AchievementFragment fragment;

    public void onClick(View v) {
    }
}
