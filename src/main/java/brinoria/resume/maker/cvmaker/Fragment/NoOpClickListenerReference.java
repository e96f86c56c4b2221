/*
 * Click listener that does nothing on click. Registering it makes the view clickable, so taps on
 * that view are consumed and produce no effect.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.view.View;

/** Click listener that does nothing. */
class NoOpClickListenerReference implements View.OnClickListener {
    final ReferenceFragment owner;

    NoOpClickListenerReference(ReferenceFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
    }
}
