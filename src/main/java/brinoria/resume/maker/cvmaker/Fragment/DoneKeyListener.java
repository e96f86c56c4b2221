/*
 * Key listener that hides the fragment's soft keyboard when it sees an Enter key event or an IME
 * done action.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

class DoneKeyListener implements View.OnKeyListener {

    final AchievementFragment fragment;

    DoneKeyListener(AchievementFragment achievementFragment)
    {
        fragment = achievementFragment;
    }

    @Override
    public boolean onKey(View v, int actionId, KeyEvent event) {

        // The event is null-checked before its key code is read; the actionId comparison runs
        // whether or not an event is present.
        if ((event != null&&(event.getKeyCode() == KeyEvent.KEYCODE_ENTER))||(actionId == EditorInfo.IME_ACTION_DONE))
        {
            fragment.hideKeyboard();
        }
        // Returns false so the key is never consumed and still reaches the view's default
        // handling.
        return false;
    }
}
