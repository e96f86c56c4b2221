/*
 * Validates one custom field of the open project from the field dialog and stores it. onClick
 * reads the dialog's title and detail inputs held on ProjectFragment and picks one of three cases:
 * a new field, the same title edited, or a renamed title. For the new and renamed cases it checks
 * extra_table for a clashing title before touching ProjectFragment.projects. A successful change
 * notifies the shared adapter, stores the whole list through saveProjects and closes the dialog;
 * afterwards the drag hint may be shown whether or not the save succeeded.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.app.Dialog;
import android.database.Cursor;
import android.view.View;
import android.view.WindowManager;
import android.widget.ScrollView;

import brinoria.resume.maker.cvmaker.ProfileItem.ResumeItem;
import brinoria.resume.maker.cvmaker.R;

/**
 * Saves the project entered in the dialog. An empty hint means a new entry, and position is
 * ignored. Otherwise hint and detailHint are the title and detail being edited at position in
 * ProjectFragment.projects.
 */
class ProjectFieldSaveClickListener implements View.OnClickListener {
    /**
     * Captures the dialog's starting values; hint and detailHint are later compared with the
     * current input to choose the case.
     */
    ProjectFieldSaveClickListener(ProjectFragment fragment, String hint, Dialog d, String detailHint, int position) {
        this.fragment = fragment;
        this.hint = hint;
        this.d = d;
        this.detailHint = detailHint;
        this.position = position;
    }

    final ProjectFragment fragment;

    final String hint;

    final Dialog d;

    final String detailHint;

    /**
     * An index into ProjectFragment.projects, used only when hint is not empty.
     */
    final int position;

    public void onClick(View v) {
        Cursor c;
        // Checks run in order: title first, then detail, so only the first empty field gets an
        // error and the focus.
        if (fragment.projectTitleInput.getText().toString().trim().equals("")) {
            fragment.projectTitleInput.setError("" + fragment.getResources().getString(R.string.title_require));
            fragment.projectTitleInput.requestFocus();
        } else if (fragment.projectDetailInput.getText().toString().trim().equals("")) {
            // The error message names the entered title, so the detail prompt matches the project
            // being described.
            fragment.projectDetailInput.setError("" + fragment.getResources().getString(R.string.enter_ur) + fragment.projectTitleInput.getText().toString() + fragment.getResources().getString(R.string.here));
            fragment.projectDetailInput.requestFocus();
        } else {
            // The duplicate check is limited to the current project_id, profile and language. The
            // same title under another project does not count as a clash.
            int id = ProjectFragment.prefs.getInt(ProjectFragment.activity, "project_id");
            // For example, a new field titled Portal makes the query below count the rows whose
            // upper(title) is PORTAL under this profile, project and language.
            if (hint.equals("")) {
                // The match ignores case because both sides are upper-cased. Single quotes are
                // doubled so a title like O'Neil stays inside the SQL string literal.
                c = ProjectFragment.database.rawQuery("Select upper(title) as title from extra_table where profile_id='" + ProjectFragment.prefs.getString(ProjectFragment.activity,
                        "profile_id") + "' and  upper(title)='" + fragment.projectTitleInput.getText().toString().toUpperCase().replaceAll("'", "''") + "' and table_name='project_table' and table_id='" + id + "' and" +
                        " lang='" + ProjectFragment.prefs.getString(ProjectFragment.activity, "app_language") + "'", null);
                // A new item is added only when no stored row has this title.
                if (c.getCount() == 0) {
                    // The new item goes to the end of the list, so it is the last entry that
                    // saveProjects receives.
                    ResumeItem item = new ResumeItem();
                    item.setTitle(fragment.projectTitleInput.getText().toString());
                    item.setValue(fragment.projectDetailInput.getText().toString());
                    ProjectFragment.projects.add(item);
                    ProjectFragment.adapter.notifyDataSetChanged();
                    // The list and adapter are updated before saving, so saveProjects sees the new
                    // item.
                    fragment.saveProjects();
                    fragment.hideKeyboard();
                    // The dialog closes only on success. On a clash it stays open, with the error
                    // shown on the title.
                    d.dismiss();
                } else {
                    // Because both titles are upper-cased, a new "web app" clashes with a stored
                    // "WEB APP".
                    fragment.projectTitleInput.setError("" + fragment.getResources().getString(R.string.already_exist));
                    fragment.projectTitleInput.requestFocus();
                }
            } else if (fragment.projectTitleInput.getText().toString().equals(hint)) {

                // The item is rewritten only if the detail text actually changed. It is saved and
                // refreshed either way.
                if (!fragment.projectDetailInput.getText().toString().equals(detailHint)) {
                    // The title is set to the same text it already had, so only the detail really
                    // changes here.
                    ProjectFragment.projects.get(position).setTitle(fragment.projectTitleInput.getText().toString());
                    ProjectFragment.projects.get(position).setValue(fragment.projectDetailInput.getText().toString());
                }
                ProjectFragment.adapter.notifyDataSetChanged();
                fragment.saveProjects();
                // Hides the soft keyboard before the dialog closes, so it does not stay over the
                // fragment.
                d.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                fragment.hideKeyboard();
                d.dismiss();
                // Only this branch scrolls the screen to the bottom after saving.
                ProjectFragment.scrollView.fullScroll(ScrollView.FOCUS_DOWN);

            } else {
                // The title was renamed, so it must not clash with any other stored title under
                // this project.
                c = ProjectFragment.database.rawQuery("Select upper(title) as title from extra_table where profile_id='" + ProjectFragment.prefs.getString(ProjectFragment.activity,
                        "profile_id") + "' and  upper(title)='" + fragment.projectTitleInput.getText().toString().toUpperCase().replaceAll("'","''") + "' and table_name='project_table' and table_id='" + id + "' and" +
                        " lang='" + ProjectFragment.prefs.getString(ProjectFragment.activity, "app_language") + "'", null);
                // The query counts rows that have the new title, and the field's own old row does
                // not match a different title. A change of letter case only, for example Portal to
                // PORTAL, does match its own stored row and is rejected as already existing.
                if (c.getCount() == 0) {
                    ProjectFragment.projects.get(position).setTitle(fragment.projectTitleInput.getText().toString());
                    ProjectFragment.projects.get(position).setValue(fragment.projectDetailInput.getText().toString());
                    ProjectFragment.adapter.notifyDataSetChanged();
                    fragment.saveProjects();
                    d.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    fragment.hideKeyboard();
                    d.dismiss();
                } else {
                    fragment.projectTitleInput.setError("" + fragment.getResources().getString(R.string.already_exist));
                    fragment.projectTitleInput.requestFocus();
                }
            }
        }
        // Until the drag hint was seen once ("drag" is "draged"), it is offered again
        if (!ProjectFragment.prefs.getString(ProjectFragment.activity, "drag").equals("draged")) {
            // The id is read again because the earlier one is scoped to the else block above.
            int id = ProjectFragment.prefs.getInt(ProjectFragment.activity, "project_id");
            // Counts every stored field of this project, not only the one just saved.
            c = ProjectFragment.database.rawQuery("Select table_id from extra_table where profile_id='" + ProjectFragment.prefs.getString(ProjectFragment.activity,
                    "profile_id") + "' and table_id='" + id + "' and table_name='project_table' and lang='" + ProjectFragment.prefs.getString(ProjectFragment.activity, "app_language") + "'", null);
            // With more than one custom field, the hint that they can be reordered by dragging is
            // shown.
            if (c.getCount() > 1) {
                // showDragHint is static and builds its dialog on ProjectFragment.activity.
                ProjectFragment.showDragHint();
            }
            // Only this last cursor is closed. Cursors from the earlier title checks are
            // reassigned without being closed.
            c.close();
        }
    }

}
