package brinoria.resume.maker.cvmaker;

import android.content.DialogInterface;

class SecondInterstitialDismissListener implements DialogInterface.OnDismissListener {
    final MainActivity activity;

    SecondInterstitialDismissListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Unlike the first listener, a tempCount other than 1, or an ad not loaded, calls
        // showSplashScreen immediately.
        if (this.activity.tempCount == 1) {
            if (this.activity.mInterstitialAd.isLoaded()) {
                this.activity.mInterstitialAd.show();
                this.activity.mInterstitialAd.setAdListener(new SecondAdCloseCallback(this));
                return;
            }
        }
        this.activity.showSplashScreen();
    }
}
