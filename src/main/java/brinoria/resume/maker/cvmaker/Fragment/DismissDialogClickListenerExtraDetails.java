/*
 * Click handler that dismisses the Dialog passed in with the AchievementFragment. The clicked view
 * is ignored, so one instance can serve any button.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.app.Dialog;
import android.view.View;

/** Closes the given dialog. */
class DismissDialogClickListenerExtraDetails implements View.OnClickListener {
    final AchievementFragment owner;
    final Dialog dialog;

    DismissDialogClickListenerExtraDetails(AchievementFragment owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
