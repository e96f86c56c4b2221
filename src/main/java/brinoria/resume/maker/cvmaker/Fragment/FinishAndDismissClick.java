/*
 * Finishes the cover letter activity held in CoverLetterFragment.context and then dismisses the
 * dialog, so one tap closes both.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.app.Dialog;
import android.view.View;

class FinishAndDismissClick implements View.OnClickListener {
    final CoverLetterFragment fragment;
    final Dialog dialog;

    FinishAndDismissClick(CoverLetterFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        CoverLetterFragment.context.finish();
        dialog.dismiss();
    }
}
