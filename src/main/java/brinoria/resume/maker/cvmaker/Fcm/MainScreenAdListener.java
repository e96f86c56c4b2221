package brinoria.resume.maker.cvmaker.Fcm;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

import brinoria.resume.maker.cvmaker.MainActivity;

/**
 * When the interstitial shown on leaving a notification opened from outside the app closes:
 * opens the main screen and closes ST_Activity.
 */
class MainScreenAdListener extends AdListener {
    private final ST_Activity activity;

    MainScreenAdListener(ST_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.prefs.putInt(activity, "Noti_add", 0);
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
