/*
 * Key listener for an AchievementFragment field: an Enter key event, on both its down and its up
 * event, so twice per press, or a key code equal to the Done action value makes the fragment hide
 * the soft keyboard.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

class EnterKeyListenerCocurricular implements View.OnKeyListener {
    final AchievementFragment owner;

    EnterKeyListenerCocurricular(AchievementFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {

        // A keyCode equal to the IME done action value also ends editing, without checking the
        // event.
        if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER || keyCode == EditorInfo.IME_ACTION_DONE) {
            owner.hideKeyboard();
        }
        // Returning false lets the key still reach the view's default handling.
        return false;
    }
}
