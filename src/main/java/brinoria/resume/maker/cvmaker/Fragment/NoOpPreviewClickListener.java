package brinoria.resume.maker.cvmaker.Fragment;

import android.view.View;

/**
 * Click handler that does nothing. It swallows preview clicks.
 */
class NoOpPreviewClickListener implements View.OnClickListener {

    NoOpPreviewClickListener(AchievementFragment fragment) {
        this.fragment = fragment;
    }

    final AchievementFragment fragment;

    public void onClick(View v) {
    }
}
