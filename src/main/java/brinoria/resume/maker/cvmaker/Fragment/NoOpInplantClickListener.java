/*
 * Empty listener kept with its AchievementFragment; a view given it turns clickable and absorbs
 * taps silently.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.view.View;

/**
 * Click handler that does nothing on the inplant section.
 */
class NoOpInplantClickListener implements View.OnClickListener {

    NoOpInplantClickListener(AchievementFragment fragment) {
        this.fragment = fragment;
    }

    final AchievementFragment fragment;

    public void onClick(View v) {
    }
}
