/*
 * Wraps SharedPreferences with one getter and one setter per type. Each method takes the context,
 * so the helper itself holds no state. Every write is a single-key edit committed with apply,
 * which updates the in-memory values at once and writes the file in the background. A read right
 * after a put therefore sees the new value.
 */
package brinoria.resume.maker.cvmaker;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings store. Every instance reads and writes the same preferences file, so the
 * many instances the screens create all see one set of values. A missing key reads as "", 0 or
 * false.
 */
public class PrefsHelper {
    /**
     * Renaming the file would start from an empty store, because the values saved so far stay in
     * the file with the old name.
     */
    static final String FILE_NAME = "resume_prefs";

    /**
     * MODE_PRIVATE limits the file to this app. getSharedPreferences returns the same object for
     * the same name, which is why separate instances share their values.
     */
    SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public String getString(Context context, String key) {
        return preferences(context).getString(key, "");
    }

    public void putString(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    public int getInt(Context context, String key) {
        return preferences(context).getInt(key, 0);
    }

    public void putInt(Context context, String key, int value) {
        preferences(context).edit().putInt(key, value).apply();
    }

    public boolean getBoolean(Context context, String key) {
        return preferences(context).getBoolean(key, false);
    }

    public void putBoolean(Context context, String key, boolean value) {
        preferences(context).edit().putBoolean(key, value).apply();
    }

    public void remove(Context context, String key) {
        preferences(context).edit().remove(key).apply();
    }
}
