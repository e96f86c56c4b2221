/*
 * Starts an ACTION_VIEW intent for the privacy page. PRIVACY_URL is static and package-visible, so
 * other listeners can open the same page.
 */
package brinoria.resume.maker.cvmaker;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the privacy policy page (the privacy dialog's link and the feedback dialog's policy text).
 */
class PolicyLinkListener implements View.OnClickListener {
    /**
     * PrivacyOpenListener reads this too, so changing it moves both links at once.
     */
    static final String PRIVACY_URL = "https://resume-app.example/privacy";
    final MainActivity activity;

    PolicyLinkListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(PRIVACY_URL)));
    }
}
