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
        // An empty title is rejected and focus returns to the field, so nothing is written.
        if (this.fragment.titleInput.getText().toString().isEmpty()) {
            this.fragment.titleInput.setError("" + this.fragment.y().getString(R.string.enter_title));
            this.fragment.titleInput.requestFocus();
            return;
        }
        // This is set first because the insert and update below read the title back from
        // titleText.
        this.fragment.titleText.setText(this.fragment.titleInput.getText().toString());
        // There is one title row per profile_id and lang pair. The cursor is used only for its
        // count.
        Cursor rawQuery = this.fragment.db.rawQuery("Select interest_title from title_table where profile_id='" + this.fragment.prefs.getString(this.fragment.activity, "profile_id") + "' and lang='" + this.fragment.prefs.getString(this.fragment.activity, "app_language") + "'", null);
        // Insert the title the first time, update it afterwards
        if (rawQuery.getCount() == 0) {
            // Apostrophes are doubled for the SQL literal, for example it's becomes it''s.
            this.fragment.db.execSQL("INSERT INTO title_table (profile_id, interest_title,lang) VALUES ('" + this.fragment.prefs.getString(this.fragment.activity, "profile_id") + "', '" + this.fragment.titleText.getText().toString().replaceAll("'", "''") + "','" + this.fragment.prefs.getString(this.fragment.activity, "app_language") + "');");
        } else {
            this.fragment.db.execSQL("UPDATE title_table SET interest_title = '" + this.fragment.titleText.getText().toString().replaceAll("'", "''") + "' WHERE profile_id = '" + this.fragment.prefs.getString(this.fragment.activity, "profile_id") + "' and lang='" + this.fragment.prefs.getString(this.fragment.activity, "app_language") + "';");
        }
        rawQuery.close();
        // 8 is View.GONE. The edit layout is hidden before editing is finished.
        this.fragment.titleEditLayout.setVisibility(8);
        this.fragment.finishEditing();
    }
}
