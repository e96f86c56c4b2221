/*
 * Closes the start drawer, then starts an ACTION_VIEW intent for a fixed web page and leaves the
 * choice of viewer to the system. The drawer is closed first, so it is already shut when the user
 * comes back.
 */
package brinoria.resume.maker.cvmaker;

import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;

/**
 * Drawer "more apps": closes the drawer and opens the developer's page of apps.
 */
class MoreAppsListener implements View.OnClickListener {
    final MainActivity activity;

    MoreAppsListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.drawerLayout.closeDrawer(Gravity.START);
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://resume-app.example/apps")));
    }
}
