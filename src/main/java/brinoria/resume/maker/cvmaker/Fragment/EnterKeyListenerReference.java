package brinoria.resume.maker.cvmaker.Fragment;

import android.view.KeyEvent;
import android.view.View;

/** Hides the input panel on Enter or on key code 6. */
class EnterKeyListenerReference implements View.OnKeyListener {
    final ReferenceFragment owner;

    EnterKeyListenerReference(ReferenceFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Key code 66 is KEYCODE_ENTER. A null event falls through to the check on the raw code 6.
        if (event == null || event.getKeyCode() != 66) {
            if (keyCode != 6) {
                return false;
            }
        }
        owner.hideKeyboard();
        // False is returned on purpose, so the event is not consumed and default handling still
        // runs.
        return false;
    }
}
