/*
 * Saves the achievement section heading from the host's first input. An empty input gets an error
 * and focus, then the method stops. Otherwise the entry box hint and the heading label are set
 * from the input. title_table is then checked for the current profile and language, and
 * achieve_title is inserted or updated before the panel hides and the keyboard closes.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import brinoria.resume.maker.cvmaker.R;

class SaveAchievementListener implements View.OnClickListener {
    final AchievementFragment host;

    SaveAchievementListener(AchievementFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        // Unlike the academic and work handlers, this check does not trim, so input made only of
        // spaces passes.
        if (host.firstInput.getText().toString().isEmpty()) {
            this.host.firstInput.setError("" + this.host.getResources().getString(R.string.enter_title));
            this.host.firstInput.requestFocus();
            return;
        }
        // The hint is the heading followed by " 1", e.g. "Awards" gives "Awards 1".
        this.host.achievementEdit.setHint(this.host.firstInput.getText().toString() + " 1");
        this.host.firstValue.setText(this.host.firstInput.getText().toString());
        Cursor cursor = this.host.database.rawQuery("Select achieve_title from title_table where profile_id='" + this.host.prefs.getString(AchievementFragment.activity, "profile_id") + "' and lang='" + this.host.prefs.getString(AchievementFragment.activity, "app_language") + "'", null);
        // No existing row for this profile and language leads to an insert. Otherwise only
        // achieve_title is updated, and any other titles in that row are left alone.
        if (cursor.getCount() == 0) {
            SQLiteDatabase sQLiteDatabase = this.host.database;
            StringBuilder sb = new StringBuilder();
            sb.append("INSERT INTO title_table (profile_id, achieve_title,lang) VALUES ('");
            sb.append(this.host.prefs.getString(AchievementFragment.activity, "profile_id"));
            sb.append("', '");
            // The SQL reads the label just set, with each single quote doubled for the literal,
            // e.g. it's becomes it''s.
            sb.append(this.host.firstValue.getText().toString().replaceAll("'", "''"));
            sb.append("','");
            sb.append(this.host.prefs.getString(AchievementFragment.activity, "app_language"));
            sb.append("');");
            sQLiteDatabase.execSQL(sb.toString());
        } else {
            SQLiteDatabase sQLiteDatabase2 = this.host.database;
            StringBuilder sb2 = new StringBuilder();
            sb2.append("UPDATE title_table SET achieve_title = '");
            sb2.append(this.host.firstValue.getText().toString().replaceAll("'", "''"));
            sb2.append("' WHERE profile_id = '");
            sb2.append(this.host.prefs.getString(AchievementFragment.activity, "profile_id"));
            sb2.append("' and lang='");
            sb2.append(this.host.prefs.getString(AchievementFragment.activity, "app_language"));
            sb2.append("';");
            sQLiteDatabase2.execSQL(sb2.toString());
        }
        // The cursor is used only for its row count and is closed after the write.
        cursor.close();
        this.host.firstPanel.setVisibility(View.GONE);
        this.host.hideKeyboard();
    }
}
