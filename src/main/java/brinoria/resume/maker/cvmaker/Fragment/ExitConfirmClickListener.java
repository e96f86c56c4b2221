/*
 * On click, finishes the activity held in PdfViewFragment's static activity field, then dismisses
 * the dialog given to the constructor.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.app.Dialog;
import android.view.View;

class ExitConfirmClickListener implements View.OnClickListener {
    final PdfViewFragment owner;
    final Dialog dialog;

    ExitConfirmClickListener(PdfViewFragment owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        PdfViewFragment.activity.finish();
        dialog.dismiss();
    }
}
