/*
 * Runs when the project dialog closes and may clean up project_table. It counts extra_table rows
 * for the current profile, language and stored project_id. Only when that count is zero does it
 * delete. The profile id, project id and language are read from preferences through the fragment's
 * static fields.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.content.DialogInterface;

class ProjectDialogDismissListener implements DialogInterface.OnDismissListener {
    ProjectDialogDismissListener(ProjectFragment fragment) {
        this.fragment = fragment;
    }

    final ProjectFragment fragment;

    public void onDismiss(DialogInterface dialog) {
        // Drop the empty placeholder project row when nothing was saved for it
        if (ProjectFragment.database.rawQuery("Select table_id from extra_table where profile_id='" + ProjectFragment.prefs.getString(ProjectFragment.activity, "profile_id")
                + "' and table_id='" + ProjectFragment.prefs.getInt(ProjectFragment.activity, "project_id") + "' and table_name='project_table' and lang='"
                + ProjectFragment.prefs.getString(ProjectFragment.activity, "app_language") + "'", null).getCount() == 0) {
            // The delete matches every row of this profile and language whose title is empty, not
            // only rows for the current project id.
            ProjectFragment.database.execSQL("delete from project_table where profile_id='" + ProjectFragment.prefs.getString(ProjectFragment.activity, "profile_id")
                    + "' and title = '' and lang='" + ProjectFragment.prefs.getString(ProjectFragment.activity, "app_language") + "';");
        }
    }
}
