package brinoria.resume.maker.cvmaker.Fragment;

import android.view.KeyEvent;
import android.view.View;

/**
 * Key listener that ends title editing on the Enter key.
 */
class EditorActionListener2 implements View.OnKeyListener {
    final DetailsFragment fragment;

    EditorActionListener2(DetailsFragment detailsFragment) {
        this.fragment = detailsFragment;
    }

    @Override
    public boolean onKey(View view, int i, KeyEvent keyEvent) {
        // 66 is KeyEvent.KEYCODE_ENTER. Since the action is not checked, both the down and the up
        // event of one press match.
        if ((keyEvent != null && keyEvent.getKeyCode() == 66) || i == 6) {
            this.fragment.hideKeyboard();
        }
        return false;
    }
}
