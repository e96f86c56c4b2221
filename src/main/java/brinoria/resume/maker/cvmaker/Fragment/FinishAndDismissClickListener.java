/*
 * On click, finishes the activity held in the static AcademicFragment.activity and then dismisses
 * the dialog, so both close on a single tap.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.app.Dialog;
import android.view.View;

/** Finishes the host activity and closes the dialog. */
class FinishAndDismissClickListener implements View.OnClickListener {
    final AcademicFragment owner;
    final Dialog dialog;

    FinishAndDismissClickListener(AcademicFragment owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // activity is a static field, so it must be set before this click can run.
        AcademicFragment.activity.finish();
        dialog.dismiss();
    }
}
