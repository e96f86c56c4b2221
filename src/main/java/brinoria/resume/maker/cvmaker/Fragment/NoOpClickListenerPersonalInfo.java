/*
 * Click listener whose onClick does nothing. Registering it with setOnClickListener still makes
 * the view clickable, so taps are consumed with no effect.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.view.View;

/** Click listener that does nothing. */
class NoOpClickListenerPersonalInfo implements View.OnClickListener {
    final PersonalInfoFragment owner;

    NoOpClickListenerPersonalInfo(PersonalInfoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
    }
}
