/*
 * Forwards a tap on the toolbar icon to MainActivity.showLanguageDialog. It holds only the
 * activity; all dialog building stays in MainActivity.
 */
package brinoria.resume.maker.cvmaker;

import android.view.View;

/**
 * Toolbar language icon: opens the language dialog, which may be cancelled.
 */
class LanguageChangeListener implements View.OnClickListener {
    final MainActivity activity;

    LanguageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.showLanguageDialog(true);
    }
}
