package brinoria.resume.maker.cvmaker.Fragment;

import android.database.Cursor;
import android.view.View;

import brinoria.resume.maker.cvmaker.R;

class TitleSaveClickListener2 implements View.OnClickListener {
    final AchievementFragment owner;

    TitleSaveClickListener2(AchievementFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // An empty title is rejected with an error on the field, and nothing is saved or hidden.
        if (owner.titleInput.getText().toString().isEmpty()) {
            owner.titleInput.setError("" + owner.y().getString(R.string.enter_title));
            owner.titleInput.requestFocus();
        } else {
            // The first item hint follows the title, e.g. title "Awards" gives hint "Awards 1".
            owner.firstItemInput.setHint(owner.titleInput.getText().toString() + " 1");
            owner.titleView.setText(owner.titleInput.getText().toString());
            String query = "Select cocurricular_title from title_table where profile_id=?";
            Cursor cursor = owner.database.rawQuery(query, new String[]{String.valueOf(owner.preferences.getString(AchievementFragment.context, "profile_id"))});
            // The lookup filters only by profile, but the update also matches language, so an
            // existing row in another language makes the update change nothing.
            if (cursor.getCount() == 0) {
                owner.database.execSQL("INSERT INTO title_table (profile_id, cocurricular_title,lang) VALUES (?, ?, ?);", new Object[]{String.valueOf(owner.preferences.getString(AchievementFragment.context, "profile_id")), owner.titleView.getText().toString(), String.valueOf(owner.preferences.getString(AchievementFragment.context, "app_language"))});

            } else {
                owner.database.execSQL("UPDATE title_table SET cocurricular_title = ? WHERE profile_id = ? and lang=?;", new Object[]{owner.titleView.getText().toString(), String.valueOf(owner.preferences.getString(AchievementFragment.context, "profile_id")), String.valueOf(owner.preferences.getString(AchievementFragment.context, "app_language"))});

            }
            // Closed only after the insert or update, since the count decides which one runs.
            cursor.close();
            owner.titleEditLayout.setVisibility(View.GONE);
            // The edit layout is hidden before editing ends, and only after a successful save.
            owner.finishEditing();
        }
    }
}
