package brinoria.resume.maker.cvmaker;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

/**
 * No native ad could be loaded: the native ad stays marked as not ready.
 */
class AdLoadErrorListener extends AdListener {
    final Context context;

    AdLoadErrorListener(Context context) {
        this.context = context;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        MainActivity.prefs.putInt(context, "add_loadd_1", 0);
    }
}
