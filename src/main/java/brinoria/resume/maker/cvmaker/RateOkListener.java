/*
 * Sets rated to true, starts a store details intent built from the activity's package name, then
 * dismisses the dialog. The flag is written before the store opens, just as the drawer's rate item
 * does.
 */
package brinoria.resume.maker.cvmaker;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * "Rate now" of the second rate dialog: opens the app's store page and closes the dialog (whose
 * dismiss listener then ends the app).
 */
class RateOkListener implements View.OnClickListener {
    final MainActivity activity;
    final Dialog dialog;

    RateOkListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        MainActivity.prefs.putBoolean(activity, "rated", true);
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        dialog.dismiss();
    }
}
