/*
 * Forwards an interstitial's close event from the InterstitialDismissListener path onto the
 * activity's UI thread, where AdCloseRunnable calls showSplashScreen.
 */
package brinoria.resume.maker.cvmaker;

import com.google.android.gms.ads.AdListener;

class AdCloseCallback extends AdListener {
    final InterstitialDismissListener host;

    AdCloseCallback(InterstitialDismissListener listener) {
        this.host = listener;
    }

    @Override
    public void onAdClosed() {
        this.host.activity.runOnUiThread(new AdCloseRunnable(this));
    }
}
