package brinoria.resume.maker.cvmaker;

import com.google.android.gms.ads.formats.NativeAppInstallAd;

/**
 * An app-install ad has loaded: it fills both app-install ad views and marks the native ad ready.
 */
class AppInstallAdLoadListener implements NativeAppInstallAd.OnAppInstallAdLoadedListener {

    public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
        MainActivity.showContentAd = false;
        MainActivity.populateAppInstallAdView(ad, MainActivity.appInstallAdView);
        MainActivity.populateAppInstallAdView(ad, MainActivity.appInstallAdViewSecondary);
        MainActivity.prefs.putInt(MainActivity.appInstallAdView.getContext(), "add_loadd_1", 1);
    }
}
