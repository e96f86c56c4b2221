/*
 * Holds a DetailsFragment, but its onClick has no body, so wherever it is set, a tap runs no code
 * of its own.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.view.View;

/**
 * Click handler that deliberately does nothing, so a tap is consumed without any action.
 */
class EmptyClickListenerDetails implements View.OnClickListener {
    final DetailsFragment host;

    EmptyClickListenerDetails(DetailsFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
    }
}
