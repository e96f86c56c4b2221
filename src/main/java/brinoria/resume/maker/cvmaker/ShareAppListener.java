/*
 * Builds an ACTION_SEND intent of type text/plain. Its text is the download_resume string, a space
 * and a fixed short link, and it is shown through a chooser titled with share_via. The chooser
 * makes the user pick a target each time instead of using a saved default.
 */
package brinoria.resume.maker.cvmaker;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

/**
 * Drawer "share app": closes the drawer and offers the app's download link to a share target.
 */
class ShareAppListener implements View.OnClickListener {
    final MainActivity activity;

    ShareAppListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.drawerLayout.closeDrawer(Gravity.START);
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.download_resume) + " http://short.example/app");
        activity.startActivity(Intent.createChooser(share, activity.getString(R.string.share_via)));
    }
}
