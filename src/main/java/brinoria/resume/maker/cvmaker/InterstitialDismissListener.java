package brinoria.resume.maker.cvmaker;

import android.content.DialogInterface;

class InterstitialDismissListener implements DialogInterface.OnDismissListener {
    final MainActivity activity;

    InterstitialDismissListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // This acts only when tempCount is 0. When the ad is loaded, showSplashScreen waits for
        // AdCloseCallback instead of running here.
        if (this.activity.tempCount == 0) {
            if (this.activity.mInterstitialAd.isLoaded()) {
                this.activity.mInterstitialAd.show();
                this.activity.mInterstitialAd.setAdListener(new AdCloseCallback(this));
                return;
            }
            this.activity.showSplashScreen();
        }
    }
}
