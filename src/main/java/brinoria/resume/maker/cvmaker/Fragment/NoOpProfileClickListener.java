package brinoria.resume.maker.cvmaker.Fragment;

import android.view.View;

/**
 * Click handler that does nothing on the profile view.
 */
class NoOpProfileClickListener implements View.OnClickListener {

    NoOpProfileClickListener(AchievementFragment fragment) {
        this.fragment = fragment;
    }

    final AchievementFragment fragment;

    public void onClick(View v) {
    }
}
