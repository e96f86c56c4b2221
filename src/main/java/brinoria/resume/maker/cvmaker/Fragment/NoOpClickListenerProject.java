/*
 * Click listener with an empty onClick. Setting it through setOnClickListener makes the view
 * clickable, so taps are swallowed without any action.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.view.View;

/** Click listener that does nothing. */
class NoOpClickListenerProject implements View.OnClickListener {
    final ProjectFragment owner;

    NoOpClickListenerProject(ProjectFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
    }
}
