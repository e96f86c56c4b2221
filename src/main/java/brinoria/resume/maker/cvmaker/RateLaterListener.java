/*
 * One class serves both buttons; only nextDialog differs between them. tempCount is set on the
 * activity before dismiss, so the value is already in place when the first dialog's dismiss
 * listener runs.
 */
package brinoria.resume.maker.cvmaker;

import android.app.Dialog;
import android.view.View;

/**
 * A button of the first rate dialog: swaps it for the next dialog ("later": the second rate
 * dialog; "love it": the feedback dialog). tempCount 1 keeps the first dialog's dismiss listener
 * from ending the app.
 */
class RateLaterListener implements View.OnClickListener {
    final MainActivity activity;
    final Dialog dialog;
    final Dialog nextDialog;

    RateLaterListener(MainActivity activity, Dialog dialog, Dialog nextDialog) {
        this.activity = activity;
        this.dialog = dialog;
        this.nextDialog = nextDialog;
    }

    public void onClick(View view) {
        activity.tempCount = 1;
        dialog.dismiss();
        nextDialog.show();
    }
}
