/*
 * Click listener that only dismisses its dialog; the cover letter fragment it keeps is not used by
 * the click.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.app.Dialog;
import android.view.View;

class DismissDialogClick implements View.OnClickListener {
    final CoverLetterFragment fragment;
    final Dialog dialog;

    DismissDialogClick(CoverLetterFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
