/*
 * Click handler that first asks the activity to show its rate dialog and then dismisses the dialog
 * it was built with.
 */
package brinoria.resume.maker.cvmaker;

import android.app.Dialog;
import android.view.View;

class ConfirmActionListener implements View.OnClickListener {
    final MainActivity activity;
    final Dialog dialog;

    ConfirmActionListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        activity.showRateDialog();
        dialog.dismiss();
    }
}
