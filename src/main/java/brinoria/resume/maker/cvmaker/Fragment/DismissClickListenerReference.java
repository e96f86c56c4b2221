/*
 * Tap handler built with a ReferenceFragment and one dialog; each tap calls dismiss() on that
 * dialog, so unlike cancel() it never triggers a cancel listener the dialog may carry.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the given dialog on click; the host fragment is held but never read here.
 */
class DismissClickListenerReference implements View.OnClickListener {
    final ReferenceFragment host;
    final Dialog dialog;

    DismissClickListenerReference(ReferenceFragment host, Dialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
