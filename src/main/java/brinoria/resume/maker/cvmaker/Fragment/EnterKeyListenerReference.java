package brinoria.resume.maker.cvmaker.Fragment;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

/** Hides the input panel on Enter or on key code 6. */
class EnterKeyListenerReference implements View.OnKeyListener {
    final ReferenceFragment owner;

    EnterKeyListenerReference(ReferenceFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // A null event falls through to the check on the raw code.
        if (event == null || event.getKeyCode() != KeyEvent.KEYCODE_ENTER) {
            if (keyCode != EditorInfo.IME_ACTION_DONE) {
                return false;
            }
        }
        owner.hideKeyboard();
        // False is returned on purpose, so the event is not consumed and default handling still
        // runs.
        return false;
    }
}
