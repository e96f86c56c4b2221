package brinoria.resume.maker.cvmaker.Fragment;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

class EnterKeyListenerAlt implements View.OnKeyListener {
    final AcademicFragment host;

    EnterKeyListenerAlt(AcademicFragment fragment) {
        host = fragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Hardware Enter or IME Done hides the keyboard; false still lets the view handle the key.
        if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (keyCode == EditorInfo.IME_ACTION_DONE)) {
            host.hideKeyboard();
        }
        return false;
    }
}
