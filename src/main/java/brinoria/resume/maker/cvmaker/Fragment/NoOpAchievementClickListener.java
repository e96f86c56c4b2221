/*
 * Click listener given an AchievementFragment whose onClick does nothing. Registering it with
 * setOnClickListener still makes the view clickable, so taps stop there instead of reaching views
 * beneath.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.view.View;

/**
 * Click listener whose body is empty; it absorbs the click without any effect.
 */
class NoOpAchievementClickListener implements View.OnClickListener {
    final AchievementFragment owner;

    NoOpAchievementClickListener(AchievementFragment extraDetailsFragment) {
        this.owner = extraDetailsFragment;
    }

    @Override
    public void onClick(View v) {
    }
}
