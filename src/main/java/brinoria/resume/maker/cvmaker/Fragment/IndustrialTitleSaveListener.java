/*
 * Saves the custom heading of the achievement fragment's industrial section. An empty title puts
 * an error on the field. Otherwise the title is copied to the hint of the entry field and to the
 * heading text. It is then written to title_table as one row per profile_id and app_language,
 * inserted when no row exists and updated when one does.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.database.Cursor;
import android.view.View;

import brinoria.resume.maker.cvmaker.R;

class IndustrialTitleSaveListener implements View.OnClickListener {
    final AchievementFragment fragment;

    IndustrialTitleSaveListener(AchievementFragment achievementFragment) {
        this.fragment = achievementFragment;
    }

    @Override
    public void onClick(View v) {
        // Only a zero-length string counts as empty, so a title made only of spaces passes and is
        // saved.
        if (this.fragment.titleEdit.getText().toString().isEmpty()) {
            this.fragment.titleEdit.setError("" + this.fragment.getResources().getString(R.string.enter_title));
            this.fragment.titleEdit.requestFocus();
        } else {
            // For example, the title "Projects" gives the hint "Projects 1".
            this.fragment.industrialEdit.setHint(this.fragment.titleEdit.getText().toString() + " 1");
            this.fragment.titleText.setText(this.fragment.titleEdit.getText().toString());
            Cursor cursor = this.fragment.database.rawQuery("Select industrial_title from title_table where profile_id='" + this.fragment.prefs.getString(AchievementFragment.activity, "profile_id") + "' and lang='" + this.fragment.prefs.getString(AchievementFragment.activity, "app_language") + "'", null);
            if (cursor.getCount() == 0) {
                // The value is read from titleText, which was set just above. Each single quote is
                // doubled so that the title stays inside the SQL literal.
                this.fragment.database.execSQL("INSERT INTO title_table (profile_id, industrial_title, lang) VALUES ('" + this.fragment.prefs.getString(AchievementFragment.activity, "profile_id") + "', '" + this.fragment.titleText.getText().toString().replaceAll("'", "''") + "','" + this.fragment.prefs.getString(AchievementFragment.activity, "app_language") + "');");
            } else {
                this.fragment.database.execSQL("UPDATE title_table SET industrial_title = '" + this.fragment.titleText.getText().toString().replaceAll("'", "''") + "' WHERE profile_id = '" + this.fragment.prefs.getString(AchievementFragment.activity, "profile_id") + "' and lang='" + this.fragment.prefs.getString(AchievementFragment.activity, "app_language") + "';");
            }
            cursor.close();

            // The title editor is hidden before the keyboard.
            this.fragment.titleEditLayout.setVisibility(View.GONE);
            this.fragment.hideKeyboard();
        }
    }
}
