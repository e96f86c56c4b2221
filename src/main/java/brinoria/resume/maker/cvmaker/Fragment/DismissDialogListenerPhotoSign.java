/*
 * Tap handler holding a PhotoSignFragment and the dialog to close; each tap dismisses that dialog,
 * and because it dismisses rather than cancels, a cancel listener on the dialog is never called.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the given dialog and leaves the fragment's state untouched.
 */
class DismissDialogListenerPhotoSign implements View.OnClickListener {
    final PhotoSignFragment fragment;
    final Dialog dialog;

    DismissDialogListenerPhotoSign(PhotoSignFragment photoSignFragment, Dialog dialog) {
        this.fragment = photoSignFragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
