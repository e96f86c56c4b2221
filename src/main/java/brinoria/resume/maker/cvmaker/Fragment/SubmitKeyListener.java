package brinoria.resume.maker.cvmaker.Fragment;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

/**
 * Same Enter or Done handling as the title key listener, hiding the keyboard.
 */
class SubmitKeyListener implements View.OnKeyListener {
    final DetailsFragment fragment;

    SubmitKeyListener(DetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View v, int key, KeyEvent event) {
        if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
                || key == EditorInfo.IME_ACTION_DONE) {
            fragment.hideKeyboard();
        }
        return false;
    }
}
