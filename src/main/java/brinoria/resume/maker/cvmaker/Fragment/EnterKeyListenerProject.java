package brinoria.resume.maker.cvmaker.Fragment;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

/** Hides the input panel on Enter or on key code 6. */
class EnterKeyListenerProject implements View.OnKeyListener {
    final ProjectFragment owner;

    EnterKeyListenerProject(ProjectFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // A null event is allowed through to the check on the raw code, which is compared as it
        // stands.
        if (event == null || event.getKeyCode() != KeyEvent.KEYCODE_ENTER) {
            if (keyCode != EditorInfo.IME_ACTION_DONE) {
                return false;
            }
        }
        owner.hideKeyboard();
        // Returns false even when handled, so the key still reaches other handlers and the view's
        // default processing.
        return false;
    }
}
