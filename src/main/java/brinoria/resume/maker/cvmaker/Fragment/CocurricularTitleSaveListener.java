/*
 * Saves the co-curricular section's renamed title. It checks that the title is not empty, then
 * shows it in the section and in the first entry's hint. It writes the title to title_table for
 * the current profile and language, then closes the editor panel and the keyboard.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.database.Cursor;
import android.view.View;

import brinoria.resume.maker.cvmaker.R;

class CocurricularTitleSaveListener implements View.OnClickListener {
    final AchievementFragment owner;

    CocurricularTitleSaveListener(AchievementFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // An empty title is rejected with an error on the field, and nothing is saved or hidden.
        if (owner.secondInput.getText().toString().isEmpty()) {
            owner.secondInput.setError("" + owner.getResources().getString(R.string.enter_title));
            owner.secondInput.requestFocus();
        } else {
            // The first item hint follows the title, e.g. title "Awards" gives hint "Awards 1".
            owner.firstItemInput.setHint(owner.secondInput.getText().toString() + " 1");
            // Set before the database write because both the insert and the update take the title
            // from secondValue.
            owner.secondValue.setText(owner.secondInput.getText().toString());
            // Only the row count is used: title_table keeps one row per profile and language
            // holding the titles of all sections.
            String query = "Select cocurricular_title from title_table where profile_id=? and lang=?";
            Cursor cursor = owner.database.rawQuery(query, new String[]{String.valueOf(owner.prefs.getString(AchievementFragment.activity, "profile_id")), String.valueOf(owner.prefs.getString(AchievementFragment.activity, "app_language"))});
            if (cursor.getCount() == 0) {
                // A new row sets only cocurricular_title; this statement leaves the other title
                // columns of that row unset.
                owner.database.execSQL("INSERT INTO title_table (profile_id, cocurricular_title,lang) VALUES (?, ?, ?);", new Object[]{String.valueOf(owner.prefs.getString(AchievementFragment.activity, "profile_id")), owner.secondValue.getText().toString(), String.valueOf(owner.prefs.getString(AchievementFragment.activity, "app_language"))});

            } else {
                // The update touches only this column, so the other sections' titles in the same
                // row are kept.
                owner.database.execSQL("UPDATE title_table SET cocurricular_title = ? WHERE profile_id = ? and lang=?;", new Object[]{owner.secondValue.getText().toString(), String.valueOf(owner.prefs.getString(AchievementFragment.activity, "profile_id")), String.valueOf(owner.prefs.getString(AchievementFragment.activity, "app_language"))});

            }
            // Closed only after the insert or update, since the count decides which one runs.
            cursor.close();
            owner.secondPanel.setVisibility(View.GONE);
            // The edit layout is hidden before editing ends, and only after a successful save.
            owner.hideKeyboard();
        }
    }
}
