/*
 * No button handler for the personal info delete prompt: it cancels the dialog and leaves the
 * entry untouched.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.content.DialogInterface;

class ExtraNegativeCancelListener implements DialogInterface.OnClickListener {
    final ExtraDeleteClick holder;

    ExtraNegativeCancelListener(ExtraDeleteClick holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
