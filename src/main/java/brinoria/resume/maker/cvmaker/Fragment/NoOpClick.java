package brinoria.resume.maker.cvmaker.Fragment;

import android.view.View;

/**
 * Click listener whose body is empty; it absorbs the click without any effect.
 */
class NoOpClick implements View.OnClickListener {
    final AchievementFragment owner;

    NoOpClick(AchievementFragment extraDetailsFragment) {
        this.owner = extraDetailsFragment;
    }

    @Override
    public void onClick(View v) {
    }
}
