package brinoria.resume.maker.cvmaker.Fragment;

import android.view.KeyEvent;
import android.view.View;

class EnterKeyListener5 implements View.OnKeyListener {
    final DetailsFragment fragment;

    EnterKeyListener5(DetailsFragment split_screenFragment) {
        this.fragment = split_screenFragment;
    }

    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // 66 is the enter key, 6 the "done" editor action
        if ((event == null || event.getKeyCode() != 66) && keyCode != 6) {
            return false;
        }
        this.fragment.hideKeyboard();
        // Returns false so the key event still reaches the view's default handling.
        return false;
    }
}
