/*
 * Saves a custom heading for the reference section. An empty edit field gets an error and focus.
 * Otherwise the text is shown in the static title view and inserted or updated in the
 * reference_title column of title_table for the profile_id and app_language stored in preferences,
 * and then the editor layout and keyboard are hidden.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.database.Cursor;
import android.view.View;

import brinoria.resume.maker.cvmaker.R;

class TitleSaveClickListener implements View.OnClickListener {

    final ReferenceFragment fragment;
    TitleSaveClickListener(ReferenceFragment referencefragment)
    {
        fragment = referencefragment;
    }

    public void onClick(View view)
    {
        if (fragment.titleEdit.getText().toString().isEmpty())
        {
            fragment.titleEdit.setError((new StringBuilder()).append("").append(fragment.getResources().getString(R.string.enter_title)).toString());
            fragment.titleEdit.requestFocus();
        } else
        {
            // The display is set first and the SQL below reads its text back, so the stored value
            // is exactly what the title view shows.
            ReferenceFragment.titleText.setText(fragment.titleEdit.getText().toString());
            Cursor cursor = ReferenceFragment.database.rawQuery((new StringBuilder()).append("Select reference_title from title_table where profile_id='").append(ReferenceFragment.prefs.getString(ReferenceFragment.activity, "profile_id")).append("' and lang='").append(ReferenceFragment.prefs.getString(ReferenceFragment.activity, "app_language")).append("'").toString(), null);
            // Zero rows for this profile and language inserts a new row; otherwise the existing
            // row's reference_title is updated. Quotes are doubled in both statements; for
            // example, Lead's becomes Lead''s.
            if (cursor.getCount() == 0)
            {
                ReferenceFragment.database.execSQL((new StringBuilder()).append("INSERT INTO title_table (profile_id, reference_title,lang) VALUES ('").append(ReferenceFragment.prefs.getString(ReferenceFragment.activity, "profile_id")).append("', '").append(ReferenceFragment.titleText.getText().toString().replaceAll("'", "''")).append("','").append(ReferenceFragment.prefs.getString(ReferenceFragment.activity, "app_language")).append("');").toString());
            } else
            {
                ReferenceFragment.database.execSQL((new StringBuilder()).append("UPDATE title_table SET reference_title = '").append(ReferenceFragment.titleText.getText().toString().replaceAll("'", "''")).append("' WHERE profile_id = '").append(ReferenceFragment.prefs.getString(ReferenceFragment.activity, "profile_id")).append("' and lang='").append(ReferenceFragment.prefs.getString(ReferenceFragment.activity, "app_language")).append("';").toString());
            }
            fragment.titleEditLayout.setVisibility(View.GONE);
            fragment.hideKeyboard();
        }
    }
}
