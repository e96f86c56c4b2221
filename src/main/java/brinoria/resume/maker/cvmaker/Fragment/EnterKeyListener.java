/*
 * Key listener for the details form that asks DetailsFragment to hide the soft keyboard and
 * returns false so the key still reaches the view.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

/**
 * Hides the keyboard when Enter or the Done action arrives.
 */
class EnterKeyListener implements View.OnKeyListener {
    final DetailsFragment fragment;

    EnterKeyListener(DetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View v, int key, KeyEvent event) {
        // The null check guards the getKeyCode call.
        if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
                || key == EditorInfo.IME_ACTION_DONE) {
            fragment.hideKeyboard();
        }
        return false;
    }
}
