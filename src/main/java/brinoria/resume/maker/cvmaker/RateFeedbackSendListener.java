/*
 * Clears the rate dialog's dismiss listener, dismisses the dialog, then shows the feedback dialog.
 * The order matters because dismiss runs whatever listener is set at that moment. Dismissing first
 * would run the listener that ends the app.
 */
package brinoria.resume.maker.cvmaker;

import android.app.Dialog;
import android.view.View;

/**
 * "Feedback" of the second rate dialog: swaps it for the feedback dialog. The rate dialog loses
 * its dismiss listener first, so only the feedback dialog's dismiss ends the app.
 */
class RateFeedbackSendListener implements View.OnClickListener {
    final MainActivity activity;
    final Dialog feedbackDialog;
    final Dialog rateDialog;

    RateFeedbackSendListener(MainActivity activity, Dialog feedbackDialog, Dialog rateDialog) {
        this.activity = activity;
        this.feedbackDialog = feedbackDialog;
        this.rateDialog = rateDialog;
    }

    public void onClick(View view) {
        rateDialog.setOnDismissListener(null);
        rateDialog.dismiss();
        feedbackDialog.show();
    }
}
