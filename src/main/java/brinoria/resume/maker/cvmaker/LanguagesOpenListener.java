/*
 * Opens the same dialog as the toolbar icon. The only difference is that the start-side drawer is
 * closed first, so the dialog does not appear with the drawer still open.
 */
package brinoria.resume.maker.cvmaker;

import android.view.Gravity;
import android.view.View;

/**
 * Drawer "languages": closes the drawer and opens the language dialog, which may be cancelled.
 */
class LanguagesOpenListener implements View.OnClickListener {
    final MainActivity activity;

    LanguagesOpenListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.drawerLayout.closeDrawer(Gravity.START);
        activity.showLanguageDialog(true);
    }
}
