package brinoria.resume.maker.cvmaker.Fragment;

import android.view.KeyEvent;
import android.view.View;

class DragFormKeyListener implements View.OnKeyListener {
    final ReferenceFragment host;

    DragFormKeyListener(ReferenceFragment host) {
        this.host = host;
    }

    @Override
    public boolean onKey(View view, int i, KeyEvent keyEvent) {
        if ((keyEvent == null || keyEvent.getKeyCode() != 66) && i != 6) {
            return false;
        }
        this.host.hideKeyboard();
        return false;
    }
}
