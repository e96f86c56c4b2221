/*
 * Closes the start drawer, then opens PolicyLinkListener.PRIVACY_URL through an ACTION_VIEW
 * intent. Reading the shared constant keeps this drawer item and the dialog links on one page.
 */
package brinoria.resume.maker.cvmaker;

import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;

/**
 * Drawer "privacy policy": closes the drawer and opens the privacy policy page.
 */
class PrivacyOpenListener implements View.OnClickListener {
    final MainActivity activity;

    PrivacyOpenListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.drawerLayout.closeDrawer(Gravity.START);
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(PolicyLinkListener.PRIVACY_URL)));
    }
}
