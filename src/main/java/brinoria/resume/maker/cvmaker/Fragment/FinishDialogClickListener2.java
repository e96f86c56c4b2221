package brinoria.resume.maker.cvmaker.Fragment;

import android.app.Dialog;
import android.view.View;

/**
 * Finishes the host activity first, then dismisses the dialog.
 */
class FinishDialogClickListener2 implements View.OnClickListener {
    final PhotoFragment fragment;
    final Dialog dialog;

    FinishDialogClickListener2(PhotoFragment photoFragment, Dialog dialog) {
        this.fragment = photoFragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        PhotoFragment.activity.finish();
        this.dialog.dismiss();
    }
}
