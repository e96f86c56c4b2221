/*
 * Handles confirming a project title chosen or typed in the search dialog. A blank title puts an
 * error on the title input. Otherwise the title is added to search_table for this profile and
 * language if no case-insensitive match is there yet. Then extra_table is checked for the same
 * title under the current project id. With no match, the title fills the project form and the
 * dialog closes. With a match, an already-added toast is shown and the dialog stays open.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.database.Cursor;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import brinoria.resume.maker.cvmaker.ProfileItem.ResumeItem;
import brinoria.resume.maker.cvmaker.R;
import brinoria.resume.maker.cvmaker.ToastUtil;

class ProjectSearchClickListener implements View.OnClickListener {
    public void onClick(View e) {
        ResumeItem item = new ResumeItem();
        item.setValue(txtvaluechange.getText().toString());
        int id = ProjectFragment.prefs.getInt(ProjectFragment.activity, "project_id");
        // Whitespace-only text counts as blank, but non-blank text is stored and shown untrimmed,
        // so any leading or trailing spaces are kept.
        if (!txtvaluechange.getText().toString().trim().equals("")) {
            // Titles are compared in upper case on both sides, so Java and JAVA match. Single
            // quotes are doubled to stay inside the SQL literal, for example it's becomes IT''S.
            Cursor c = ProjectFragment.database.rawQuery("Select upper(title) as title from search_table where profile_id='" + ProjectFragment.prefs.getString(ProjectFragment.activity, "profile_id") + "' and  upper(title)='" + txtvaluechange.getText().toString().toUpperCase().replaceAll("'", "''") + "' and table_name='project_table' and lang='" + ProjectFragment.prefs.getString(ProjectFragment.activity, "app_language") + "'", null);
            Cursor titleCursor;
            // search_table gains the title only when no match exists, so each title is recorded
            // once per profile, table and language. The extra_table check that follows runs in
            // both branches.
            if (c.getCount() == 0) {
                ProjectFragment.database.execSQL("INSERT INTO search_table (profile_id, table_name, title,lang) VALUES ('" + ProjectFragment.prefs.getString(ProjectFragment.activity, "profile_id") + "','" + "project_table" + "','" + txtvaluechange.getText().toString().replaceAll("'", "''") + "','" + ProjectFragment.prefs.getString(ProjectFragment.activity, "app_language") + "');");
                // The duplicate check is scoped to the current project_id, so the same title saved
                // under another project does not block it.
                titleCursor = ProjectFragment.database.rawQuery("Select upper(title) as title from extra_table where profile_id='" + ProjectFragment.prefs.getString(ProjectFragment.activity, "profile_id") + "' and  upper(title)='" + txtvaluechange.getText().toString().toUpperCase().replaceAll("'", "''") + "' and table_name='project_table' and table_id='" + id + "' and lang='" + ProjectFragment.prefs.getString(ProjectFragment.activity, "app_language") + "'", null);
                if (titleCursor.getCount() == 0) {
                    fragment.projectTitleInput.setText(txtvaluechange.getText().toString());
                    // The detail hint is the your string followed directly by the title, with no
                    // space added between them.
                    fragment.projectDetailInput.setHint("" + fragment.getResources().getString(R.string.your) + txtvaluechange.getText().toString());
                    fragment.searchDialog.dismiss();
                } else {
                    ToastUtil.showToast(ProjectFragment.activity, "" + txtvaluechange.getText().toString() + "" + fragment.getResources().getString(R.string.already_added));
                }
            } else {
                titleCursor = ProjectFragment.database.rawQuery("Select upper(title) as title from extra_table where profile_id='" + ProjectFragment.prefs.getString(ProjectFragment.activity, "profile_id") + "' and  upper(title)='" + txtvaluechange.getText().toString().toUpperCase().replaceAll("'", "''") + "' and table_name='project_table' and table_id='" + id + "' and lang='" + ProjectFragment.prefs.getString(ProjectFragment.activity, "app_language") + "'", null);
                if (titleCursor.getCount() == 0) {
                    fragment.projectTitleInput.setText(txtvaluechange.getText().toString());
                    fragment.projectDetailInput.setHint("" + fragment.getResources().getString(R.string.your) + txtvaluechange.getText().toString());
                    fragment.searchDialog.dismiss();
                } else {
                    ToastUtil.showToast(ProjectFragment.activity, "" + txtvaluechange.getText().toString() + "" + fragment.getResources().getString(R.string.already_added));
                }
            }
            // Both cursors are closed. titleCursor is always assigned by one of the two branches above.
            titleCursor.close();
            c.close();
        } else {
            titleInput.setError("" + fragment.getResources().getString(R.string.enter_title));
            titleInput.requestFocus();
        }
    }

    ProjectSearchClickListener(ProjectFragment fragment, AppCompatTextView txtvaluechange, AppCompatEditText titleInput) {
        this.fragment = fragment;
        this.txtvaluechange = txtvaluechange;
        this.titleInput = titleInput;
    }

    final ProjectFragment fragment;

    final AppCompatTextView txtvaluechange;

    final AppCompatEditText titleInput;

}
