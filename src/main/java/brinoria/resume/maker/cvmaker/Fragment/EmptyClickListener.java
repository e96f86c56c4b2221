/*
 * Click listener that holds a DetailsFragment reference but leaves every click without effect.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
    final DetailsFragment fragment;

    EmptyClickListener(DetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Intentionally does nothing.
    }
}
