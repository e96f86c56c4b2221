/*
 * Key listener for an AchievementFragment field that calls the fragment's hideKeyboard on Enter or
 * when the key code equals the Done action value; the event is null-checked before its key code is
 * read.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

class EnterKeyListenerIndustrial implements View.OnKeyListener {
    final AchievementFragment fragment;

    EnterKeyListenerIndustrial(AchievementFragment achievementFragment) {
        this.fragment = achievementFragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // The key action is not checked, so both the down and up
        // events of one press hide the keyboard.
        if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || keyCode == EditorInfo.IME_ACTION_DONE) {
            this.fragment.hideKeyboard();
        }
        // Returning false lets the view handle the key as usual.
        return false;
    }
}
