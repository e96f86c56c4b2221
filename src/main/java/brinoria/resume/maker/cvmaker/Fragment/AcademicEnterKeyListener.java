package brinoria.resume.maker.cvmaker.Fragment;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

/** Enter or Done in the education section's heading editor hides the keyboard. */
class AcademicEnterKeyListener implements View.OnKeyListener {
    final AcademicFragment host;

    AcademicEnterKeyListener(AcademicFragment fragment) {
        host = fragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Hides the keyboard on a hardware Enter key or when keyCode matches IME_ACTION_DONE.
        // Returning false lets the key event reach the default handling as well.
        if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (keyCode == EditorInfo.IME_ACTION_DONE)) {
            host.hideKeyboard();
        }
        return false;
    }
}
