/*
 * Key listener that hides the host's keyboard on Enter, or when the key-code argument equals the
 * IME done constant. It always returns false, so the event is never marked consumed.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

class DragFormKeyListener implements View.OnKeyListener {
    final ReferenceFragment host;

    DragFormKeyListener(ReferenceFragment host) {
        this.host = host;
    }

    @Override
    public boolean onKey(View view, int i, KeyEvent keyEvent) {
        // This returns early when neither condition holds. That includes a null event with any
        // other key code.
        if ((keyEvent == null || keyEvent.getKeyCode() != KeyEvent.KEYCODE_ENTER) && i != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        this.host.hideKeyboard();
        return false;
    }
}
