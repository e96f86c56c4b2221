/*
 * Reveals an ad container once its banner has loaded. onAdLoaded sets the given LinearLayout
 * visible, so the space stays as it was until an ad actually arrives.
 */
package brinoria.resume.maker.cvmaker.Fcm;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;

class AdLoadListener extends AdListener {
    private final LinearLayout layout;
    private final Activity activity;

    AdLoadListener(Activity activity, LinearLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onAdLoaded() {
        layout.setVisibility(View.VISIBLE);
    }
}
