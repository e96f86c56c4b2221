/*
 * Ad listener for the second dialog path: when the interstitial shown by
 * SecondInterstitialDismissListener closes, it posts SecondAdCloseRunnable to the activity's UI
 * thread.
 */
package brinoria.resume.maker.cvmaker;

import com.google.android.gms.ads.AdListener;

class SecondAdCloseCallback extends AdListener {
    final SecondInterstitialDismissListener host;

    SecondAdCloseCallback(SecondInterstitialDismissListener listener) {
        this.host = listener;
    }

    @Override
    public void onAdClosed() {
        this.host.activity.runOnUiThread(new SecondAdCloseRunnable(this));
    }
}
