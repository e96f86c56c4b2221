/*
 * Editor action handler for an ObjectiveFragment field; a Done action or an Enter key event makes
 * the fragment hide the soft keyboard.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * Hides the keyboard when Done or Enter is pressed in the place field of the objective screen.
 */
class EditorActionListener implements TextView.OnEditorActionListener {
    final ObjectiveFragment fragment;

    EditorActionListener(ObjectiveFragment objectiveFragment) {
        this.fragment = objectiveFragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Soft-keyboard actions usually arrive with a null event, so the null check lets Done
        // through without throwing, while a hardware Enter arrives with an event.
        if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
            this.fragment.hideKeyboard();
        }
        // Returns false so the action still gets the view's default handling.
        return false;
    }
}
