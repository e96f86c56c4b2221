/*
 * Tap handler built with a DetailsFragment and a dialog; the tap dismisses that dialog, which does
 * not go through cancel(), so any cancel listener on it stays silent.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the given dialog without any other action.
 */
class DismissDialogClickDetails implements View.OnClickListener {
    final DetailsFragment parent;
    final Dialog dialog;

    DismissDialogClickDetails(DetailsFragment titleFragment, Dialog dialog) {
        this.parent = titleFragment;
        this.dialog=dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
