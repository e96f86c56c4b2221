/*
 * Copies the current phone_Lang into old_phone_Lang and sets restart to true. It then dismisses
 * the dialog, starts a fresh MainActivity and finishes this one. The dialog is dismissed before
 * the finish, so it does not outlive the activity that owns it.
 */
package brinoria.resume.maker.cvmaker;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

/**
 * "Continue" of the language dialog: the phone's language is taken as seen, and the main screen
 * starts anew in the chosen app_language (restart marks that the app has been restarted once, which
 * lets the first-run privacy dialog show).
 */
class ProcessLanguageListener implements View.OnClickListener {
    final MainActivity activity;
    final Dialog dialog;

    ProcessLanguageListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        MainActivity.prefs.putString(activity, "old_phone_Lang", MainActivity.prefs.getString(activity, "phone_Lang"));
        MainActivity.prefs.putBoolean(activity, "restart", true);
        dialog.dismiss();
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
