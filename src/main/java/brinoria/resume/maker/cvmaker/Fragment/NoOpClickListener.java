/*
 * Holds a DetailsFragment reference but does nothing on click, so taps on its view have no effect.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
    final DetailsFragment fragment;

    NoOpClickListener(DetailsFragment detailsfragment) {
        fragment = detailsfragment;
    }

    @Override
    public void onClick(View view) {
    }
}
