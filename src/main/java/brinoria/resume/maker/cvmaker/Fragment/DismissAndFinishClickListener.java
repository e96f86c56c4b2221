/*
 * Click handler that dismisses its dialog and then finishes the activity held in WorkFragment's
 * static activity field.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.app.Dialog;
import android.view.View;

class DismissAndFinishClickListener implements View.OnClickListener {

    final WorkFragment fragment;
    final Dialog dialog;

    DismissAndFinishClickListener(WorkFragment workFragment, Dialog dialog) {
        fragment = workFragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog is closed first, while the activity that owns its window is still running.
        dialog.dismiss();
        WorkFragment.activity.finish();
    }

}
