/*
 * On click, clears any error on the fragment's titleInput, then calls resetReferenceForm on the
 * ReferenceFragment it was built with.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.view.View;

class ErrorResetClickListener implements View.OnClickListener {
    final ReferenceFragment fragment;

    ErrorResetClickListener(ReferenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.titleInput.setError(null);
        fragment.resetReferenceForm();
    }
}
