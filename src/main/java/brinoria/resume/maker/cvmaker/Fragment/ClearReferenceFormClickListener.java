/*
 * Click handler that hides the keyboard, reloads the reference list and then opens the form with
 * empty values and 0, in that order.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.view.View;

class ClearReferenceFormClickListener implements View.OnClickListener {

    final ReferenceFragment fragment;

    ClearReferenceFormClickListener(ReferenceFragment referenceFragment) {
        fragment = referenceFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.hideKeyboard();
        fragment.reloadList();
        fragment.showForm("", "", 0);
    }

}
