package brinoria.resume.maker.cvmaker.Fcm;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;

class AdLoadListener extends AdListener {
    private final LinearLayout layout;
    private final Noti_Fragment fragment;

    AdLoadListener(Noti_Fragment fragment, LinearLayout layout) {
        this.fragment = fragment;
        this.layout = layout;
    }

    @Override
    public void onAdLoaded() {
        layout.setVisibility(View.VISIBLE);
    }
}
