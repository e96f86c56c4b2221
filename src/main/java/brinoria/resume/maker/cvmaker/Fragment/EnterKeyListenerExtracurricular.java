/*
 * Key listener for AchievementFragment fields: an Enter key event, checked for null first, or a
 * key code equal to the Done action value hides the keyboard through the fragment.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

/**
 * Hides the keyboard on the matched key or the Done action.
 */
class EnterKeyListenerExtracurricular implements View.OnKeyListener {
    final AchievementFragment fragment;

    EnterKeyListenerExtracurricular(AchievementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View view, int i, KeyEvent keyEvent) {
        if ((keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) || i == EditorInfo.IME_ACTION_DONE) {
            fragment.hideKeyboard();
            // Returns false in every case, so the key event still reaches the default handling.
            return false;
        }
        // Every other key also passes through unhandled.
        return false;
    }
}
