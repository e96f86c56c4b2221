/*
 * Writes install as true and then closes the dialog. Because PrefsHelper reads a missing key as
 * false, the consent counts as not given until this runs.
 */
package brinoria.resume.maker.cvmaker;

import android.app.Dialog;
import android.view.View;

/**
 * "I agree" of the first-run privacy dialog: stores the consent ("install") so it is not asked
 * again.
 */
class PrivacyAgreeListener implements View.OnClickListener {
    final MainActivity activity;
    final Dialog dialog;

    PrivacyAgreeListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        MainActivity.prefs.putBoolean(activity, "install", true);
        dialog.dismiss();
    }
}
