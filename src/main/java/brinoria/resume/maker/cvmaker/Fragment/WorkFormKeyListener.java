package brinoria.resume.maker.cvmaker.Fragment;

import android.view.KeyEvent;
import android.view.View;

class WorkFormKeyListener implements View.OnKeyListener {
    final WorkFragment host;

    WorkFormKeyListener(WorkFragment host) {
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
