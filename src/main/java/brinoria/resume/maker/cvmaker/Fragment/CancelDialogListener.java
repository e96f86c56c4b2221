/*
 * Click handler that dismisses the given dialog and does nothing else, so the screen behind it
 * stays as it was.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.app.Dialog;
import android.view.View;

class CancelDialogListener implements View.OnClickListener {
    final Dialog dialog;
    final AchievementFragment host;

    CancelDialogListener(AchievementFragment host, Dialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
