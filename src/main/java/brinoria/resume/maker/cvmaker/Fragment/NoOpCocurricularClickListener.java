/*
 * Empty-bodied listener holding an AchievementFragment; a view it is set on becomes clickable and
 * consumes taps without any change.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.view.View;

/**
 * Second click listener with an empty body; a click on it has no effect.
 */
class NoOpCocurricularClickListener implements View.OnClickListener {
    final AchievementFragment owner;

    NoOpCocurricularClickListener(AchievementFragment extraDetailsFragment) {
        this.owner = extraDetailsFragment;
    }

    @Override
    public void onClick(View v) {
    }
}
