/*
 * Saves the strength_title text for the current profile and language. An empty input gets an error
 * and keeps focus; otherwise the text is copied to the title label, then inserted into title_table
 * when no row exists for this profile and language or updated when one does.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.database.Cursor;
import android.view.View;

import brinoria.resume.maker.cvmaker.R;

class TitleSaveClick implements View.OnClickListener {
    final DetailsFragment fragment;

    TitleSaveClick(DetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // An input of only spaces is not empty, so it passes this check and is saved.
        if (fragment.thirdTitleEdit.getText().toString().isEmpty()) {
            fragment.thirdTitleEdit.setError("" + fragment.getResources().getString(R.string.enter_title));
            fragment.thirdTitleEdit.requestFocus();
        } else {
            fragment.thirdTitleText.setText(fragment.thirdTitleEdit.getText().toString());
            // Only the row count matters: zero rows means insert, any other count means an update
            // of every matching row.
            Cursor cursor = fragment.database.rawQuery("Select strength_title from title_table where profile_id='" + fragment.prefs.getString(fragment.activity, "profile_id")+"' and lang='"+fragment.prefs.getString(fragment.activity,"app_language")+"'", null);
            if (cursor.getCount() == 0) {
                // The value is read back from thirdTitleText, just set above, with single quotes
                // doubled, e.g. Team's Strengths becomes Team''s Strengths.
                fragment.database.execSQL("INSERT INTO title_table (profile_id, strength_title,lang) VALUES ('" + fragment.prefs.getString(fragment.activity, "profile_id") + "', '" + fragment.thirdTitleText.getText().toString().replaceAll("'", "''") + "','"+fragment.prefs.getString(fragment.activity,"app_language")+"');");
            } else {
                fragment.database.execSQL("UPDATE title_table SET strength_title = '" + fragment.thirdTitleText.getText().toString().replaceAll("'", "''") + "'" + " WHERE profile_id = '" + fragment.prefs.getString(fragment.activity, "profile_id") + "' and lang='"+fragment.prefs.getString(fragment.activity,"app_language")+"';");
            }
            cursor.close();
            // Hidden only after the write, so the title editor stays up on the empty-title path.
            fragment.thirdTitleLayout.setVisibility(View.GONE);
            fragment.hideKeyboard();
        }
    }
}
