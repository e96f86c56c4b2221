package brinoria.resume.maker.cvmaker;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * The keyboard's action key in the profile name field does what the create button does.
 */
class EditorActionListener implements TextView.OnEditorActionListener {
    final MainActivity activity;

    EditorActionListener(MainActivity activity) {
        this.activity = activity;
    }

    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        activity.createButton.performClick();
        return true;
    }
}
