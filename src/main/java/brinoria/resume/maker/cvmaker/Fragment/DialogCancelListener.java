/*
 * Cancel listener that does nothing, so cancelling the dialog has no effect beyond the dismissal
 * itself.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnCancelListener {
    final CoverLetterFragment fragment;

    DialogCancelListener(CoverLetterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
    }
}
