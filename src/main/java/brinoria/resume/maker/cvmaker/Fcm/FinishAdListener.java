package brinoria.resume.maker.cvmaker.Fcm;

import com.google.android.gms.ads.AdListener;

/** Closes ST_Activity when the interstitial shown on leaving it closes. */
class FinishAdListener extends AdListener {
    private final ST_Activity activity;

    FinishAdListener(ST_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.finish();
    }
}
