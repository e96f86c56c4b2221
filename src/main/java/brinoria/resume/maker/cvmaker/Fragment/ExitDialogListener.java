/*
 * Click handler that finishes the activity held in AchievementFragment's static field, then
 * dismisses the dialog.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.app.Dialog;
import android.view.View;

class ExitDialogListener implements View.OnClickListener {
    final Dialog dialog;
    final AchievementFragment host;

    ExitDialogListener(AchievementFragment host, Dialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // finish() only starts the teardown, so the dismiss call below still runs.
        AchievementFragment.activity.finish();
        this.dialog.dismiss();
    }
}
