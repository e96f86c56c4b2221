/*
 * Saves the skills title from DetailsFragment's first title editor, then closes that editor and
 * hides the keyboard.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.database.Cursor;
import android.view.View;

import brinoria.resume.maker.cvmaker.R;

/**
 * Saves the skills title of the current profile and language in title_table, as the other three
 * title savers of the screen do for theirs; an empty title is refused.
 */
class SkillTitleSaveClick implements View.OnClickListener {
    final DetailsFragment host;

    SkillTitleSaveClick(DetailsFragment fragment) {
        host = fragment;
    }

    @Override
    public void onClick(View view) {
        String title = host.firstTitleEdit.getText().toString();
        // Only a truly empty string is refused; no trimming is done, so a title of spaces is
        // accepted.
        if (title.isEmpty()) {
            host.firstTitleEdit.setError(host.getResources().getString(R.string.enter_title));
            host.firstTitleEdit.requestFocus();
            return;
        }
        // The shown heading changes before the database write.
        host.firstTitleText.setText(title);
        // profileLang gives profile_id at index 0 and lang at index 1, as the statements below use
        // them.
        String[] args = EntryFragment.profileLang(host.activity);
        Cursor cursor = host.database.rawQuery("Select skill_title from title_table where profile_id=? and lang=?", args);
        if (cursor.getCount() == 0) {
            // A new array is built because the INSERT column order (profile_id, skill_title, lang)
            // differs from the order of args.
            host.database.execSQL("INSERT INTO title_table (profile_id, skill_title, lang) VALUES (?, ?, ?)", new Object[]{args[0], title, args[1]});
        } else {
            host.database.execSQL("UPDATE title_table SET skill_title = ? WHERE profile_id = ? and lang = ?", new Object[]{title, args[0], args[1]});
        }
        cursor.close();
        host.firstTitleLayout.setVisibility(View.GONE);
        host.hideKeyboard();
    }
}
