/*
 * Key listener for a DetailsFragment field that hides the soft keyboard on an Enter key event,
 * down and up alike, or on a code equal to the Done action value.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

class EnterKeyListenerDetails implements View.OnKeyListener {
    final DetailsFragment fragment;

    EnterKeyListenerDetails(DetailsFragment split_screenFragment) {
        this.fragment = split_screenFragment;
    }

    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Any other key leaves here, with the keyboard untouched.
        if ((event == null || event.getKeyCode() != KeyEvent.KEYCODE_ENTER) && keyCode != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        this.fragment.hideKeyboard();
        // Returns false so the key event still reaches the view's default handling.
        return false;
    }
}
