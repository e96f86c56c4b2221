/*
 * Static helpers that keep no state of their own: each call reads what it needs fresh from the
 * Context or the platform. The two version getters share packageInfo, which asks the
 * PackageManager about this app's own package and falls back to 0 or an empty name when that
 * lookup throws. Device facts come from the secure settings, the build constants and the account
 * manager, and the rate check reads the "rated" preference flag.
 */
package brinoria.resume.maker.cvmaker;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.widget.Toast;

/**
 * Small static helpers: short toasts, and facts about the installed app and the device that the
 * feedback and push-registration posts send.
 */
public class ToastUtil {

    public static void showToast(Context context, String message) {
        // Uses the short duration, and nothing is kept after show().
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        // A failed lookup yields 0, so a caller cannot tell it apart from a real version code of
        // 0.
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? "" : info.versionName;
    }

    /**
     * Flag 0 asks for no extra package details. The method returns null instead of throwing, so
     * each getter can choose its own default.
     */
    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, which the null check
        // covers; isConnected then decides the answer.
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /** The e-mail of the device's first Google account, or null when it has none. */
    public static String getEmail(Context context) {
        // Only the first account of type "com.google" is used, in whatever order the
        // AccountManager returns them.
        Account[] accounts = AccountManager.get(context).getAccountsByType("com.google");
        return accounts.length > 0 ? accounts[0].name : null;
    }

    /** Whether leaving the app asks for a rating: until the user has gone to the store page once. */
    public static boolean shouldShowRateDialog(Context context) {
        return !new PrefsHelper().getBoolean(context, "rated");
    }
}
