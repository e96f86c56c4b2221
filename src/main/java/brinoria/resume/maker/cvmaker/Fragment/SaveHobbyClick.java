/*
 * Saves the hobbies section title from its editor into title_table, keyed by the current profile
 * id and app language from prefs, then closes the editor.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.database.Cursor;
import android.view.View;

import brinoria.resume.maker.cvmaker.R;

class SaveHobbyClick implements View.OnClickListener {
    final DetailsFragment host;

    SaveHobbyClick(DetailsFragment fragment) {
        host = fragment;
    }

    // Stores the hobbies title, inserting a title row for the profile if none exists yet.
    @Override
    public void onClick(View view) {
        // Only an empty string is rejected; a title made of spaces passes and is saved.
        if (host.hobbiesTitleEdit.getText().toString().isEmpty()) {
            host.hobbiesTitleEdit.setError("" + host.getResources().getString(R.string.enter_title));
            host.hobbiesTitleEdit.requestFocus();
        } else {
            // The shown title is set first because the SQL below reads its text rather than the
            // editor's.
            host.hobbiesTitleText.setText(host.hobbiesTitleEdit.getText().toString());
            Cursor cursor = null;
            cursor = host.database.rawQuery("Select hobbies_title from title_table where profile_id='" + host.prefs.getString(host.activity, "profile_id") + "' and lang='" + host.prefs.getString(host.activity, "app_language") + "'", null);
            if (cursor.getCount() == 0) {
                // replaceAll doubles each single quote so it stays inside the SQL literal: Bob's
                // becomes Bob''s.
                host.database.execSQL("INSERT INTO title_table (profile_id, hobbies_title,lang) VALUES ('" +
                        host.prefs.getString(host.activity, "profile_id") + "', '" +
                        host.hobbiesTitleText.getText().toString().replaceAll("'", "''") + "','" + host.prefs.getString(host.activity, "app_language") + "');");
            } else {
                host.database.execSQL("UPDATE title_table SET hobbies_title = '" +
                        host.hobbiesTitleText.getText().toString().replaceAll("'", "''") + "' WHERE profile_id = '" +
                        host.prefs.getString(host.activity, "profile_id") + "' and lang='" + host.prefs.getString(host.activity, "app_language") + "';");
            }
            // The cursor is used only for its row count and is closed once the write is done.
            cursor.close();
            host.hobbiesTitleLayout.setVisibility(View.GONE);
            host.hideKeyboard();
        }
    }
}
