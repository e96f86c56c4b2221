package brinoria.resume.maker.cvmaker.Fragment;

import android.view.KeyEvent;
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
        // 66 is the enter key, 6 the "done" editor action
        if ((event != null && event.getKeyCode() == 66) || actionId == 6) {
            this.fragment.hideKeyboard();
        }
        // Returns false so the action still gets the view's default handling.
        return false;
    }
}
