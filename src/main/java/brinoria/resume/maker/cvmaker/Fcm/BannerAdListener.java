package brinoria.resume.maker.cvmaker.Fcm;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;

/** Shows ST_Activity's banner layout once its ad has loaded. */
class BannerAdListener extends AdListener {
    private final LinearLayout layout;
    private final ST_Activity activity;

    BannerAdListener(ST_Activity activity, LinearLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onAdLoaded() {
        layout.setVisibility(View.VISIBLE);
    }
}
