/*
 * Validates the dialog's title and description, then either appends a new work item or edits the
 * item at position in WorkFragment's static workList, refreshing the adapter and the fragment
 * view. An empty savedText selects the add path; otherwise the current title and description are
 * compared with savedText and originalText. Duplicate titles are checked in extra_table, ignoring
 * case, for the current profile, language and work_id. The view scrolls to the bottom only on the
 * path where the title is unchanged. Every click then checks whether to show the drag hint.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.app.Dialog;
import android.database.Cursor;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import brinoria.resume.maker.cvmaker.ProfileItem;
import brinoria.resume.maker.cvmaker.R;

/** Validates and saves a work entry (add or update), then refreshes. */
class SaveWorkEntryClickListener implements View.OnClickListener {
    final WorkFragment owner;
    /**
     * Compared with the current title. An empty string means a new entry; an equal title skips the
     * duplicate query.
     */
    final String savedText;
    final Dialog dialog;
    /**
     * Compared with the description to tell whether an edit that keeps the title changed anything.
     */
    final String originalText;
    /**
     * Index of the edited item in workList. It is read only on the edit paths.
     */
    final int position;

    SaveWorkEntryClickListener(WorkFragment owner, String savedText, Dialog dialog,
                               String originalText, int position) {
        this.owner = owner;
        this.savedText = savedText;
        this.dialog = dialog;
        this.originalText = originalText;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        TextView duplicateCheck;
        // Blank title is checked first, then blank description. Because of trim, whitespace-only
        // counts as blank. Each failure sets an error, focuses the field and keeps the dialog
        // open.
        if (owner.titleInput.getText().toString().trim().equals("")) {
            owner.titleInput.setError("" + owner.getResources().getString(R.string.title_require));
            owner.titleInput.requestFocus();
        } else if (owner.descriptionInput.getText().toString().trim().equals("")) {
            owner.descriptionInput.setError(owner.getResources().getString(R.string.enter_ur) + owner.titleInput.getText().toString() + owner.getResources().getString(R.string.here));
            owner.descriptionInput.requestFocus();
        } else {
            // work_id limits the duplicate check to the current work record's rows in extra_table.
            int tableId = WorkFragment.prefs.getInt(WorkFragment.activity, "work_id");
            if (savedText.equals("")) {
                // The title is upper-cased and its quotes doubled, so Team's Lead is searched as
                // 'TEAM''S LEAD'.
                String sql = "Select upper(title) as title from extra_table where profile_id='"
                        + WorkFragment.prefs.getString(WorkFragment.activity, "profile_id")
                        + "' and  upper(title)='"
                        + owner.titleInput.getText().toString().toUpperCase().replaceAll("'", "''")
                        + "' and table_name='work_table' and table_id='" + tableId
                        + "' and lang='" + WorkFragment.prefs.getString(WorkFragment.activity, "app_language") + "'";
                // Zero rows means no stored field has this title, so the new item is appended to
                // the end of the shared list.
                if (WorkFragment.database.rawQuery(sql, null).getCount() == 0) {
                    ProfileItem.ResumeItem item = new ProfileItem.ResumeItem();
                    item.setTitle(owner.titleInput.getText().toString());
                    item.setValue(owner.descriptionInput.getText().toString());
                    WorkFragment.workList.add(item);
                    WorkFragment.adapter.notifyDataSetChanged();
                    owner.updateView();
                    // Sets the dialog window's soft input mode to hidden before the keyboard is
                    // hidden and the dialog closed.
                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    owner.hideKeyboard();
                    dialog.dismiss();
                } else {
                    duplicateCheck = owner.titleInput;
                    duplicateCheck.setError("" + owner.getResources().getString(R.string.already_exist));
                    owner.titleInput.requestFocus();
                }
            } else if (owner.titleInput.getText().toString().equals(savedText)) {
                // Only a changed description writes the title and value into the item at position;
                // otherwise the list is just refreshed.
                if (!owner.descriptionInput.getText().toString().equals(originalText)) {
                    WorkFragment.workList.get(position).setTitle(owner.titleInput.getText().toString());
                    WorkFragment.workList.get(position).setValue(owner.descriptionInput.getText().toString());
                    WorkFragment.adapter.notifyDataSetChanged();
                    owner.updateView();
                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                } else {
                    WorkFragment.adapter.notifyDataSetChanged();
                    owner.updateView();
                }
                // Both unchanged-title branches end here: keyboard hidden, dialog closed, and a
                // scroll to the bottom (130 is View.FOCUS_DOWN).
                owner.hideKeyboard();
                dialog.dismiss();
                WorkFragment.scrollView.fullScroll(130);
            } else {
                // The title was renamed, so it is checked for duplicates like a new entry before
                // the item at position is overwritten.
                String sql = "Select upper(title) as title from extra_table where profile_id='"
                        + WorkFragment.prefs.getString(WorkFragment.activity, "profile_id")
                        + "' and  upper(title)='"
                        + owner.titleInput.getText().toString().toUpperCase().replaceAll("'", "''")
                        + "' and table_name='work_table' and table_id='" + tableId
                        + "' and lang='" + WorkFragment.prefs.getString(WorkFragment.activity, "app_language") + "'";
                if (WorkFragment.database.rawQuery(sql, null).getCount() == 0) {
                    WorkFragment.workList.get(position).setTitle(owner.titleInput.getText().toString());
                    WorkFragment.workList.get(position).setValue(owner.descriptionInput.getText().toString());
                    WorkFragment.adapter.notifyDataSetChanged();
                    owner.updateView();
                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    owner.hideKeyboard();
                    dialog.dismiss();
                } else {
                    // A duplicate on rename leaves the item unchanged and the dialog open with an
                    // error on the title.
                    duplicateCheck = owner.titleInput;
                    StringBuilder sb = new StringBuilder();
                    sb.append("");
                    sb.append(owner.getResources().getString(R.string.already_exist));
                    duplicateCheck.setError(sb.toString());
                    owner.titleInput.requestFocus();
                }
            }
        }
        // Runs after every click, even when validation failed, until "draged" has been stored
        // under "drag".
        if (!WorkFragment.prefs.getString(WorkFragment.activity, "drag").equals("draged")) {
            int tableId = WorkFragment.prefs.getInt(WorkFragment.activity, "work_id");
            // Counts the stored custom fields for this profile, work_id and language.
            Cursor cursor = WorkFragment.database.rawQuery("Select table_id from extra_table where profile_id='" + WorkFragment.prefs.getString(WorkFragment.activity, "profile_id") + "' and table_id='" + tableId + "' and table_name='work_table' and lang='" + WorkFragment.prefs.getString(WorkFragment.activity, "app_language") + "'", null);
            // Once the entry has more than one custom field, the hint that they can be reordered
            // by dragging is shown.
            if (cursor.getCount() > 1) {
                WorkFragment.showDragHint();
            }
            cursor.close();
        }
    }
}
