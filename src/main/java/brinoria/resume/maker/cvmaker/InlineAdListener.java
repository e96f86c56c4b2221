/*
 * Records in the shared preferences whether the preloaded banner loaded. A failure writes 0, so a
 * later failed load clears an earlier success. Both writes go through the application context
 * rather than the activity.
 */
package brinoria.resume.maker.cvmaker;

import com.google.android.gms.ads.AdListener;

/**
 * Tracks the preloaded banner: "addloded" is 1 once it has an ad, which showPreloadedBanner
 * checks before showing it.
 */
class InlineAdListener extends AdListener {
    final MainActivity activity;

    InlineAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        MainActivity.prefs.putInt(activity.getApplicationContext(), "addloded", 1);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        MainActivity.prefs.putInt(activity.getApplicationContext(), "addloded", 0);
    }
}
