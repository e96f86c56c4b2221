package brinoria.resume.maker.cvmaker;

import android.content.DialogInterface;

class SecondInterstitialDismissListener implements DialogInterface.OnDismissListener {
    final MainActivity activity;

    SecondInterstitialDismissListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Unlike the first listener, a tempCount other than 1, or b() returning false, calls
        // showSplashScreen immediately.
        if (this.activity.tempCount == 1) {
            if (this.activity.interstitialAd.b()) {
                this.activity.interstitialAd.c();
                this.activity.interstitialAd.a(new SecondAdCloseCallback(this));
                return;
            }
        }
        this.activity.showSplashScreen();
    }
}
