/*
 * Tap handler built with a PdfViewFragment and one dialog; the tap dismisses that dialog, and
 * because dismiss() skips cancel(), no cancel listener on it runs.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the dialog and leaves the screen unchanged.
 */
class DismissClickListenerPdfView implements View.OnClickListener {
    final PdfViewFragment owner;
    final Dialog dialog;

    DismissClickListenerPdfView(PdfViewFragment owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
