/*
 * Saves the text of the project fragment's inline input as the section title. It rejects blank
 * input, shows the text in the static titleView, and stores it in title_table for the current
 * profile and language. It then hides the input panel and the keyboard.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.database.Cursor;
import android.view.View;

import brinoria.resume.maker.cvmaker.R;

/** Saves the inline input as the project title (update or insert). */
class SaveTitleClickListener implements View.OnClickListener {
    final ProjectFragment owner;

    SaveTitleClickListener(ProjectFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Blank or whitespace-only input sets an error and returns before anything is shown or
        // saved, so the panel stays open.
        if (owner.titleInput.getText().toString().trim().isEmpty()) {
            owner.titleInput.setError("" + owner.getResources().getString(R.string.enter_title));
            owner.titleInput.requestFocus();
            return;
        }
        ProjectFragment.titleView.setText(owner.titleInput.getText().toString());
        // No row for this profile and language means insert; otherwise every row with that key is
        // updated.
        Cursor cursor = ProjectFragment.database.rawQuery("Select project_title from title_table where profile_id='" + ProjectFragment.prefs.getString(ProjectFragment.activity, "profile_id") + "' and lang='" + ProjectFragment.prefs.getString(ProjectFragment.activity, "app_language") + "'", null);
        if (cursor.getCount() == 0) {
            // The value is read back from titleView so the stored text matches what is shown.
            // Quotes are doubled, so Bob's App becomes 'Bob''s App'.
            ProjectFragment.database.execSQL("INSERT INTO title_table (profile_id, project_title,lang) VALUES ('" + ProjectFragment.prefs.getString(ProjectFragment.activity, "profile_id") + "', '" + ProjectFragment.titleView.getText().toString().replaceAll("'", "''") + "','" + ProjectFragment.prefs.getString(ProjectFragment.activity, "app_language") + "');");
        } else {
            ProjectFragment.database.execSQL("UPDATE title_table SET project_title = '" + ProjectFragment.titleView.getText().toString().replaceAll("'", "''") + "' WHERE profile_id = '" + ProjectFragment.prefs.getString(ProjectFragment.activity, "profile_id") + "' and lang='" + ProjectFragment.prefs.getString(ProjectFragment.activity, "app_language") + "';");
        }
        cursor.close();
        // The panel and keyboard are hidden only after the save.
        owner.inputPanel.setVisibility(View.GONE);
        owner.hideKeyboard();
    }
}
