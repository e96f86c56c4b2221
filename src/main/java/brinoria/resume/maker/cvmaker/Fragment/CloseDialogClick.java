/*
 * Click listener that only dismisses the given dialog; the stored cover letter fragment is never
 * read here.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.app.Dialog;
import android.view.View;

class CloseDialogClick implements View.OnClickListener {
    final CoverLetterFragment fragment;
    final Dialog dialog;

    CloseDialogClick(CoverLetterFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
