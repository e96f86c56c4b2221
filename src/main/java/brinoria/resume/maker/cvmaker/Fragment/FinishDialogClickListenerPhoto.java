/*
 * Button listener for a photo-screen dialog; it ends the activity held in PhotoFragment's static
 * activity field and then closes the dialog.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.app.Dialog;
import android.view.View;

/**
 * Finishes the host activity first, then dismisses the dialog.
 */
class FinishDialogClickListenerPhoto implements View.OnClickListener {
    final PhotoFragment fragment;
    final Dialog dialog;

    FinishDialogClickListenerPhoto(PhotoFragment photoFragment, Dialog dialog) {
        this.fragment = photoFragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // PhotoFragment.activity must already be set; if it were null, this line would throw
        // before the dismiss runs.
        PhotoFragment.activity.finish();
        this.dialog.dismiss();
    }
}
