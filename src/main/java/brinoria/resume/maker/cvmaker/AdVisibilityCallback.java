package brinoria.resume.maker.cvmaker;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;

class AdVisibilityCallback extends AdListener {
    final MainActivity activity;
    final LinearLayout layout;

    AdVisibilityCallback(MainActivity mainActivity, LinearLayout linearLayout) {
        this.activity = mainActivity;
        this.layout = linearLayout;
    }

    @Override
    public void onAdLoaded() {
        // 0 is View.VISIBLE, so the layout appears only once the ad has loaded.
        this.layout.setVisibility(View.VISIBLE);
    }
}
