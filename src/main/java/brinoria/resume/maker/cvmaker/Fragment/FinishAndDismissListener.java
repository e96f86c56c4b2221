/*
 * Click handler for a photo-and-signature dialog that finishes the fragment's shared host activity
 * and then dismisses the dialog, leaving the screen.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.app.Dialog;
import android.view.View;

class FinishAndDismissListener implements View.OnClickListener {
    final PhotoSignFragment fragment;
    final Dialog dialog;

    FinishAndDismissListener(PhotoSignFragment photoSignFragment, Dialog dialog) {
        this.fragment = photoSignFragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        PhotoSignFragment.activity.finish();
        this.dialog.dismiss();
    }
}
