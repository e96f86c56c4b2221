/*
 * Saves the academic section heading typed in the host's title box. Blank input gets an error and
 * stops there. Otherwise the heading label is updated, and title_table is checked for a row with
 * the current profile and language. The heading is then inserted or updated, after which the edit
 * panel hides and the keyboard closes.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import brinoria.resume.maker.cvmaker.R;

class SaveAcademicTitleListener implements View.OnClickListener {
    final AcademicFragment host;

    SaveAcademicTitleListener(AcademicFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        // Trimming makes whitespace-only input count as blank, and this branch returns before the
        // label or the database is touched.
        if (host.titleEdit.getText().toString().trim().isEmpty()) {
            this.host.titleEdit.setError("" + this.host.getResources().getString(R.string.enter_title));
            this.host.titleEdit.requestFocus();
            return;
        }
        // The label is set first and the SQL reads from it, so the stored text matches what is
        // shown, including any outer spaces.
        AcademicFragment.titleView.setText(this.host.titleEdit.getText().toString());
        Cursor cursor = AcademicFragment.database.rawQuery("Select academic_title from title_table where profile_id='" + AcademicFragment.prefs.getString(AcademicFragment.activity, "profile_id") + "' and lang='" + AcademicFragment.prefs.getString(AcademicFragment.activity, "app_language") + "'", null);
        // No row for this profile and language means an insert is needed. An existing row gets
        // only academic_title changed, and its other columns stay as they were.
        if (cursor.getCount() == 0) {
            SQLiteDatabase sQLiteDatabase = AcademicFragment.database;
            StringBuilder sb = new StringBuilder();
            sb.append("INSERT INTO title_table (profile_id, academic_title,lang) VALUES ('");
            sb.append(AcademicFragment.prefs.getString(AcademicFragment.activity, "profile_id"));
            sb.append("', '");
            // Single quotes are doubled to fit inside the SQL literal, e.g. Master's becomes
            // Master''s.
            sb.append(AcademicFragment.titleView.getText().toString().replaceAll("'", "''"));
            sb.append("','");
            sb.append(AcademicFragment.prefs.getString(AcademicFragment.activity, "app_language"));
            sb.append("');");
            sQLiteDatabase.execSQL(sb.toString());
        } else {
            SQLiteDatabase sQLiteDatabase2 = AcademicFragment.database;
            StringBuilder sb2 = new StringBuilder();
            sb2.append("UPDATE title_table SET academic_title = '");
            sb2.append(AcademicFragment.titleView.getText().toString().replaceAll("'", "''"));
            sb2.append("' WHERE profile_id = '");
            sb2.append(AcademicFragment.prefs.getString(AcademicFragment.activity, "profile_id"));
            sb2.append("' and lang='");
            sb2.append(AcademicFragment.prefs.getString(AcademicFragment.activity, "app_language"));
            sb2.append("';");
            sQLiteDatabase2.execSQL(sb2.toString());
        }
        // The cursor is only needed for its count, so it is closed once the write is done.
        cursor.close();
        // The panel is hidden only after a successful write.
        this.host.titleLayout.setVisibility(View.GONE);
        this.host.hideKeyboard();
    }
}
