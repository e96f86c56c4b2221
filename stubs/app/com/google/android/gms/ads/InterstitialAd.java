/* Stand-in for the Google Mobile Ads SDK: an interstitial that is never loaded. */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public void loadAd(AdRequest request) {
        NoFill.report(adListener);
    }

    public boolean isLoaded() {
        // Always false, unlike the SDK after a successful load.
        return false;
    }

    public void show() {
    }
}
