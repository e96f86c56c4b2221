/*
 * Saves a custom heading for the extracurricular section of an AchievementFragment. On click it
 * checks that the title edit field is not empty, copies its text into the entry field's hint and
 * the displayed title, and then inserts or updates the title in title_table. The row is keyed by
 * the profile_id and app_language values read from preferences, so each profile has its own title
 * per language. It finishes by hiding the editor layout and the keyboard.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.database.Cursor;
import android.view.View;

import brinoria.resume.maker.cvmaker.R;

class ExtracurricularTitleSaveListener implements View.OnClickListener {

    final AchievementFragment fragment;
    ExtracurricularTitleSaveListener(AchievementFragment achievementfragment)
    {
        fragment = achievementfragment;
    }

    public void onClick(View view)
    {
        // An empty field gets the enter-title error and keeps focus, and nothing is written to the
        // database.
        if (fragment.extracurricularTitleEdit.getText().toString().isEmpty())
        {
            fragment.extracurricularTitleEdit.setError((new StringBuilder()).append("").append(fragment.getResources().getString(R.string.enter_title)).toString());
            fragment.extracurricularTitleEdit.requestFocus();
        } else
        {
            // The hint is the new title followed by " 1"; for example, a title Hobbies gives the
            // hint Hobbies 1.
            fragment.extracurricularEdit.setHint((new StringBuilder()).append(fragment.extracurricularTitleEdit.getText().toString()).append(" 1").toString());
            fragment.extracurricularTitleText.setText(fragment.extracurricularTitleEdit.getText().toString());
            Cursor cursor = fragment.database.rawQuery((new StringBuilder()).append("Select extracurricular_title from title_table where profile_id='").append(fragment.prefs.getString(AchievementFragment.activity, "profile_id")).append("' and lang='").append(fragment.prefs.getString(AchievementFragment.activity, "app_language")).append("'").toString(), null);
            // With no row for this profile and language it runs an INSERT; otherwise it updates
            // the existing row's extracurricular_title, so this path never adds a second row for
            // the same pair.
            if (cursor.getCount() == 0)
            {
                // Single quotes in the title are doubled so they stay inside the SQL string
                // literal; for example, Kid's becomes Kid''s.
                fragment.database.execSQL((new StringBuilder()).append("INSERT INTO title_table (profile_id, extracurricular_title,lang) VALUES ('").append(fragment.prefs.getString(AchievementFragment.activity, "profile_id")).append("', '").append(fragment.extracurricularTitleText.getText().toString().replaceAll("'", "''")).append("','").append(fragment.prefs.getString(AchievementFragment.activity, "app_language")).append("');").toString());

            } else
            {
                fragment.database.execSQL((new StringBuilder()).append("UPDATE title_table SET extracurricular_title = '").append(fragment.extracurricularTitleText.getText().toString().replaceAll("'", "''")).append("' WHERE profile_id = '").append(fragment.prefs.getString(AchievementFragment.activity, "profile_id")).append("' and lang='").append(fragment.prefs.getString(AchievementFragment.activity, "app_language")).append("';").toString());
            }
            cursor.close();
            fragment.extracurricularTitleEditLayout.setVisibility(View.GONE);
            fragment.hideKeyboard();
        }
    }


}
