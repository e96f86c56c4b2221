/*
 * Closes the screenshot dialog of the photo fragment when its view is clicked; the fragment
 * reference is stored but not read here.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.app.Dialog;
import android.view.View;

class FormatDialogDismissListener implements View.OnClickListener {
    final PhotoFragment fragment;
    final Dialog screenshotDialog;

    FormatDialogDismissListener(PhotoFragment photoFragment, Dialog dialog) {
        this.fragment = photoFragment;
        this.screenshotDialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.screenshotDialog.dismiss();
    }
}
