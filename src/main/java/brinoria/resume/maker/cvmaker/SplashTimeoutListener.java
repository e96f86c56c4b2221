/*
 * A Runnable that only dismisses the splash dialog; the code that posts it decides the delay. Any
 * exception from dismiss is printed and dropped, so a late run does not crash the app.
 */
package brinoria.resume.maker.cvmaker;

import android.app.Dialog;

/**
 * Ends the launch splash: dismisses it and leaves the main screen open.
 */
class SplashTimeoutListener implements Runnable {
    final MainActivity activity;
    final Dialog dialog;

    SplashTimeoutListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void run() {
        // The activity may be gone by now; dismissing its dialog then throws, so it is only logged.
        try {
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
