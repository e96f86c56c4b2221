/* Stand-in for the Google Mobile Ads SDK: the banner size constant the app uses. */
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();
}
