/*
 * Saves the work section heading from the host's title box. Trimmed-blank input gets an error and
 * focus, then returns. Otherwise the static heading label is set, and title_table is queried for
 * the current profile and language. work_title is then inserted or updated, and finally the panel
 * is hidden and the keyboard closed.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import brinoria.resume.maker.cvmaker.R;

class SaveWorkTitleListener implements View.OnClickListener {
    final WorkFragment host;

    SaveWorkTitleListener(WorkFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        // Whitespace-only input counts as blank, and nothing is written when it fails.
        if (host.titleEdit.getText().toString().trim().isEmpty()) {
            this.host.titleEdit.setError("" + this.host.getResources().getString(R.string.enter_title));
            this.host.titleEdit.requestFocus();
            return;
        }
        // The label is set before the SQL so that the query text comes from it and the stored
        // heading equals the shown one.
        WorkFragment.titleView.setText(this.host.titleEdit.getText().toString());
        Cursor cursor = WorkFragment.database.rawQuery("Select work_title from title_table where profile_id='" + WorkFragment.prefs.getString(WorkFragment.activity, "profile_id") + "' and lang='" + WorkFragment.prefs.getString(WorkFragment.activity, "app_language") + "'", null);
        // No row for this profile and language means an insert. An existing row has only
        // work_title replaced, and its other title columns keep their values.
        if (cursor.getCount() == 0) {
            SQLiteDatabase sQLiteDatabase = WorkFragment.database;
            StringBuilder sb = new StringBuilder();
            sb.append("INSERT INTO title_table (profile_id, work_title,lang) VALUES ('");
            sb.append(WorkFragment.prefs.getString(WorkFragment.activity, "profile_id"));
            sb.append("', '");
            // Single quotes are doubled for the SQL literal, e.g. O'Brien Ltd becomes O''Brien
            // Ltd.
            sb.append(WorkFragment.titleView.getText().toString().replaceAll("'", "''"));
            sb.append("','");
            sb.append(WorkFragment.prefs.getString(WorkFragment.activity, "app_language"));
            sb.append("');");
            sQLiteDatabase.execSQL(sb.toString());
        } else {
            SQLiteDatabase sQLiteDatabase2 = WorkFragment.database;
            StringBuilder sb2 = new StringBuilder();
            sb2.append("UPDATE title_table SET work_title = '");
            sb2.append(WorkFragment.titleView.getText().toString().replaceAll("'", "''"));
            sb2.append("' WHERE profile_id = '");
            sb2.append(WorkFragment.prefs.getString(WorkFragment.activity, "profile_id"));
            sb2.append("' and lang='");
            sb2.append(WorkFragment.prefs.getString(WorkFragment.activity, "app_language"));
            sb2.append("';");
            sQLiteDatabase2.execSQL(sb2.toString());
        }
        // Only the count was needed, so the cursor closes here after the write.
        cursor.close();
        this.host.titleLayout.setVisibility(View.GONE);
        this.host.hideKeyboard();
    }
}
