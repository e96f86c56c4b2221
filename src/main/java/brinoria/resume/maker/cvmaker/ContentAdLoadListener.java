package brinoria.resume.maker.cvmaker;

import com.google.android.gms.ads.formats.NativeContentAd;

/**
 * A content ad has loaded: it fills both content ad views and marks the native ad ready.
 */
class ContentAdLoadListener implements NativeContentAd.OnContentAdLoadedListener {

    public void onContentAdLoaded(NativeContentAd ad) {
        MainActivity.showContentAd = true;
        MainActivity.populateContentAdView(ad, MainActivity.contentAdView);
        MainActivity.populateContentAdView(ad, MainActivity.contentAdViewSecondary);
        MainActivity.prefs.putInt(MainActivity.contentAdView.getContext(), "add_loadd_1", 1);
    }
}
