/* Stand-in for the Google Mobile Ads SDK: the base of the native ad types (none is ever served). */
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {
    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
