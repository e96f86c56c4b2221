/*
 * Saves the second section title typed on the details screen. An empty entry shows an error and
 * keeps focus in the edit box. Otherwise the text is copied to the visible title and written to
 * title_table for the current profile and language, then the edit area and keyboard are hidden.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import brinoria.resume.maker.cvmaker.R;

class TitleSaveListener implements View.OnClickListener {
    final DetailsFragment fragment;

    TitleSaveListener(DetailsFragment detailsFragment) {
        this.fragment = detailsFragment;
    }

    @Override
    public void onClick(View view) {
        if (this.fragment.secondTitleEdit.getText().toString().isEmpty()) {
            this.fragment.secondTitleEdit.setError("" + this.fragment.getResources().getString(R.string.enter_title));
            this.fragment.secondTitleEdit.requestFocus();
            return;
        }
        // This is set first because the insert and update below read the title back from
        // the title text.
        this.fragment.secondTitleText.setText(this.fragment.secondTitleEdit.getText().toString());
        // The cursor serves only to count the rows already stored for this profile and language,
        // which decides between insert and update below.
        Cursor cursor = this.fragment.database.rawQuery("Select interest_title from title_table where profile_id='" + this.fragment.prefs.getString(this.fragment.activity, "profile_id") + "' and lang='" + this.fragment.prefs.getString(this.fragment.activity, "app_language") + "'", null);
        // Insert the title the first time, update it afterwards
        if (cursor.getCount() == 0) {
            // Single quotes are doubled for the SQL literal, so a title of it's is sent as 'it''s'
            // and stored as it's.
            this.fragment.database.execSQL("INSERT INTO title_table (profile_id, interest_title,lang) VALUES ('" + this.fragment.prefs.getString(this.fragment.activity, "profile_id") + "', '" + this.fragment.secondTitleText.getText().toString().replaceAll("'", "''") + "','" + this.fragment.prefs.getString(this.fragment.activity, "app_language") + "');");
        } else {
            this.fragment.database.execSQL("UPDATE title_table SET interest_title = '" + this.fragment.secondTitleText.getText().toString().replaceAll("'", "''") + "' WHERE profile_id = '" + this.fragment.prefs.getString(this.fragment.activity, "profile_id") + "' and lang='" + this.fragment.prefs.getString(this.fragment.activity, "app_language") + "';");
        }
        // The cursor is closed after whichever write ran, before the edit area is hidden.
        cursor.close();
        this.fragment.secondTitleLayout.setVisibility(View.GONE);
        this.fragment.hideKeyboard();
    }
}
