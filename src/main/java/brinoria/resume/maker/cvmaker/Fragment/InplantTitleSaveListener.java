/*
 * Click handler for the inplant title save button on AchievementFragment. It validates the typed
 * title and copies it to the label and to the first entry's hint. It then writes the title to
 * title_table.inplant_title for the profile_id and app_language read from prefs, and hides the
 * editor panel and keyboard. A select first decides between insert and update, so this path
 * inserts only when no row exists yet.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.database.Cursor;
import android.view.View;

import brinoria.resume.maker.cvmaker.R;

/**
 * Saves the inplant section title for the current profile and language, or rejects an empty
 * title.
 */
class InplantTitleSaveListener implements View.OnClickListener {
    final AchievementFragment fragment;

    InplantTitleSaveListener(AchievementFragment achievementfragment) {
        fragment = achievementfragment;
    }

    @Override
    public void onClick(View view) {
        // Only a zero-length title is rejected; whitespace alone passes.
        if (fragment.thirdInput.getText().toString().isEmpty()) {
            // On error, nothing is written and the panel stays open for correction.
            fragment.thirdInput.setError(fragment.getResources().getString(R.string.enter_title));
            fragment.thirdInput.requestFocus();
            return;
        } else {
            // For example, the title "Awards" gives the first entry the hint "Awards 1".
            fragment.firstEntryInput.setHint(fragment.thirdInput.getText().toString() + " 1");
            // thirdValue is written before the SQL because both statements read the title back
            // from it, not from thirdInput.
            fragment.thirdValue.setText(fragment.thirdInput.getText().toString());
            // One title row per profile and language: a row is inserted if none exists, otherwise
            // updated. Single quotes in the title are doubled for the SQL literal.
            Cursor cursor = fragment.database.rawQuery("Select inplant_title from title_table where profile_id='" + fragment.prefs.getString(AchievementFragment.activity, "profile_id") + "' and lang='" + fragment.prefs.getString(AchievementFragment.activity, "app_language") + "'", null);
            // A count of 0 means no title row yet for this profile and language; any existing row
            // leads to an update, even one holding only other sections' titles.
            if (cursor.getCount() == 0)
                fragment.database.execSQL("INSERT INTO title_table (profile_id, inplant_title,lang) VALUES ('" + fragment.prefs.getString(AchievementFragment.activity, "profile_id") + "', '" + fragment.thirdValue.getText().toString().replaceAll("'", "''") + "','" + fragment.prefs.getString(AchievementFragment.activity, "app_language") + "');");
            else
                fragment.database.execSQL("UPDATE title_table SET inplant_title = '" + fragment.thirdValue.getText().toString().replaceAll("'", "''") + "' WHERE profile_id = '" + fragment.prefs.getString(AchievementFragment.activity, "profile_id") + "' and lang='" + fragment.prefs.getString(AchievementFragment.activity, "app_language") + "';");
            cursor.close();
            // The title editor is hidden only after a successful save.
            fragment.thirdPanel.setVisibility(View.GONE);
            fragment.hideKeyboard();
            return;
        }
    }
}
