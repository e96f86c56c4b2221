package brinoria.resume.maker.cvmaker.Fragment;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the given dialog on click; the host fragment is held but never read here.
 */
class DismissClickListener3 implements View.OnClickListener {
    final ReferenceFragment host;
    final Dialog dialog;

    DismissClickListener3(ReferenceFragment host, Dialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
