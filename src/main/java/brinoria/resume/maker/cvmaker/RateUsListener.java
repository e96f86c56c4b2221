/*
 * Closes the start drawer, sets rated to true and starts a store details intent for this app's
 * package name. The flag is set whether or not the user goes on to rate in the store.
 */
package brinoria.resume.maker.cvmaker;

import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;

/**
 * Drawer "rate us": closes the drawer and opens the app's store page; the app then stops asking
 * for a rating on exit.
 */
class RateUsListener implements View.OnClickListener {
    final MainActivity activity;

    RateUsListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.drawerLayout.closeDrawer(Gravity.START);
        MainActivity.prefs.putBoolean(activity, "rated", true);
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
    }
}
