/*
 * Key listener for a DetailsFragment field; a non-null Enter event or a key code matching the Done
 * action value runs the fragment's hideKeyboard.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

/**
 * Key listener that ends title editing on the Enter key.
 */
class EnterKeyListenerDetailsTitle implements View.OnKeyListener {
    final DetailsFragment fragment;

    EnterKeyListenerDetailsTitle(DetailsFragment detailsFragment) {
        this.fragment = detailsFragment;
    }

    @Override
    public boolean onKey(View view, int i, KeyEvent keyEvent) {
        // Since the action is not checked, both the down and the up
        // event of one press match.
        if ((keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) || i == EditorInfo.IME_ACTION_DONE) {
            this.fragment.hideKeyboard();
        }
        // False in both branches, so Enter is never consumed here and the field's own key handling
        // still runs after the keyboard is hidden.
        return false;
    }
}
