/*
 * On click, removes the error shown on the fragment's titleEdit field, then calls the fragment's
 * handleFieldClick.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.view.View;

class ClearErrorListener implements View.OnClickListener {
    final PersonalInfoFragment fragment;

    ClearErrorListener(PersonalInfoFragment personalinfofragment) {
        fragment = personalinfofragment;
    }

    @Override
    public void onClick(View view) {
        fragment.titleEdit.setError(null);
        fragment.handleFieldClick();
    }
}
