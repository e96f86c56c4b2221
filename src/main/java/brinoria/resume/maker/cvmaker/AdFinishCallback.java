/*
 * Ad listener bound directly to MainActivity; when the ad closes, it posts AdFinishRunnable to the
 * UI thread to go on to showSplashScreen.
 */
package brinoria.resume.maker.cvmaker;

import com.google.android.gms.ads.AdListener;

class AdFinishCallback extends AdListener {
    final MainActivity activity;

    AdFinishCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onAdClosed() {
        this.activity.runOnUiThread(new AdFinishRunnable(this));
    }
}
