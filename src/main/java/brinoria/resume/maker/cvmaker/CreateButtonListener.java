package brinoria.resume.maker.cvmaker;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import brinoria.resume.maker.cvmaker.Activity.Resume_Activity;

/**
 * The create button of the profile name card: adds a profile of that name in the current
 * app_language (refused while the name is empty) and opens the editor on it. In copy mode (pref
 * "copy" = "yes") the new profile takes the photo and signature of the profile "copy_profile_id",
 * and every row of that profile is copied to the new one first.
 */
class CreateButtonListener implements View.OnClickListener {
    final MainActivity activity;

    CreateButtonListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        String name = MainActivity.nameInput.getText().toString();
        if (name.length() == 0) {
            MainActivity.nameInput.setError(activity.getString(R.string.enter_ur_name));
            return;
        }
        activity.hideKeyboard();
        String lang = MainActivity.prefs.getString(activity, "app_language");
        ContentValues profile = new ContentValues();
        profile.put("name", name);
        profile.put("photo", "null");
        profile.put("sign", "null");
        profile.put("lang", lang);
        boolean copy = MainActivity.prefs.getString(activity, "copy").equals("yes");
        String fromId = MainActivity.prefs.getString(activity, "copy_profile_id");
        if (copy) {
            Cursor source = activity.database.rawQuery("SELECT photo, sign FROM profile_table WHERE profile_id=?", new String[]{fromId});
            if (source.moveToFirst()) {
                profile.put("photo", source.getString(0));
                profile.put("sign", source.getString(1));
            }
            source.close();
        }
        String profileId = String.valueOf(activity.database.insert("profile_table", null, profile));
        if (copy) {
            copyRows(fromId, profileId, lang);
            MainActivity.prefs.putString(activity, "copy", "no");
        }
        MainActivity.prefs.putString(activity, "profile_id", profileId);
        MainActivity.prefs.putString(activity, "profile_name", name);
        activity.startActivity(new Intent(activity, Resume_Activity.class));
    }

    /**
     * Copies the source profile's rows of every table to the new profile. Each row gets a new
     * primary key (its first column); extra_table rows, copied last, are pointed at the new keys of
     * the entries they belong to.
     */
    private void copyRows(String fromId, String toId, String lang) {
        Map<String, String> newIds = new HashMap<>();
        for (String table : activity.profileTables) {
            Cursor rows = activity.database.rawQuery("SELECT * FROM " + table + " WHERE profile_id=? AND lang=?", new String[]{fromId, lang});
            while (rows.moveToNext()) {
                ContentValues row = new ContentValues();
                for (int i = 1; i < rows.getColumnCount(); i++) {
                    row.put(rows.getColumnName(i), rows.getString(i));
                }
                row.put("profile_id", toId);
                String entryId = newIds.get(row.getAsString("table_name") + row.getAsString("table_id"));
                if (table.equals("extra_table") && entryId != null) {
                    row.put("table_id", entryId);
                }
                newIds.put(table + rows.getString(0), String.valueOf(activity.database.insert(table, null, row)));
            }
            rows.close();
        }
    }
}
