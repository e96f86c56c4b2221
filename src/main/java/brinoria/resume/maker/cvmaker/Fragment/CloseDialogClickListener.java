/*
 * Click handler for an objective-screen dialog that only dismisses that dialog, leaving the
 * fragment's input fields as they were.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.app.Dialog;
import android.view.View;

class CloseDialogClickListener implements View.OnClickListener {
    final ObjectiveFragment fragment;
    final Dialog dialog;

    CloseDialogClickListener(ObjectiveFragment objectiveFragment, Dialog dialog) {
        this.fragment = objectiveFragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
