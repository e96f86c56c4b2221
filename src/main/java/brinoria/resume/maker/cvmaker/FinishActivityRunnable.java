/*
 * Runnable that finishes the activity and then dismisses the dialog, printing any exception thrown
 * by the dismiss.
 */
package brinoria.resume.maker.cvmaker;

import android.app.Dialog;

class FinishActivityRunnable implements Runnable {
    final MainActivity activity;
    final Dialog dialog;

    FinishActivityRunnable(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void run() {
        activity.finish();
        try {
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
