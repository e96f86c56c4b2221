/*
 * Validates the dialog's title and description, then either appends a new academic item or edits
 * the item at position in AcademicFragment's static academicList. After a change it refreshes the
 * adapter and the fragment view, hides the keyboard, closes the dialog and scrolls to the bottom.
 * An empty savedText selects the add path; otherwise the current title and description are
 * compared with savedText and originalText. Duplicate titles are checked in extra_table, ignoring
 * case, for the current profile, language and ac_id. Every click, including one that fails
 * validation, then checks whether to show the drag hint.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.app.Dialog;
import android.database.Cursor;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import brinoria.resume.maker.cvmaker.ProfileItem;
import brinoria.resume.maker.cvmaker.R;

/** Validates and saves an academic entry (add or update), then refreshes. */
class SaveAcademicEntryClickListener implements View.OnClickListener {
    final AcademicFragment owner;
    /**
     * Compared with the current title. An empty string means a new entry; an equal title skips the
     * duplicate query.
     */
    final String savedText;
    final Dialog dialog;
    /**
     * Compared with the current description to tell whether an edit that keeps the title changed
     * anything.
     */
    final String originalText;
    /**
     * Index of the edited item in academicList. It is read only on the edit paths.
     */
    final int position;

    SaveAcademicEntryClickListener(AcademicFragment owner, String savedText, Dialog dialog,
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
        // input counts as blank. Each failure sets an error, focuses the field and leaves the
        // dialog open.
        if (owner.titleInput.getText().toString().trim().equals("")) {
            owner.titleInput.setError("" + owner.getResources().getString(R.string.title_require));
            owner.titleInput.requestFocus();
        } else if (owner.descriptionInput.getText().toString().trim().equals("")) {
            // The error wraps the typed title, for example enter_ur + "GPA" + here.
            owner.descriptionInput.setError(owner.getResources().getString(R.string.enter_ur) + owner.titleInput.getText().toString() + owner.getResources().getString(R.string.here));
            owner.descriptionInput.requestFocus();
        } else {
            // ac_id limits the duplicate check to the current academic record's rows in
            // extra_table.
            int tableId = AcademicFragment.prefs.getInt(AcademicFragment.activity, "ac_id");
            if (savedText.equals("")) {
                // The title is upper-cased and its quotes doubled, so Dean's List is searched as
                // 'DEAN''S LIST'.
                String sql = "Select upper(title) as title from extra_table where profile_id='"
                        + AcademicFragment.prefs.getString(AcademicFragment.activity, "profile_id")
                        + "' and  upper(title)='"
                        + owner.titleInput.getText().toString().toUpperCase().replaceAll("'", "''")
                        + "' and table_name='academic_table' and table_id='" + tableId
                        + "' and lang='" + AcademicFragment.prefs.getString(AcademicFragment.activity, "app_language") + "'";
                // Zero rows means no stored field has this title, so the item can be added.
                if (AcademicFragment.database.rawQuery(sql, null).getCount() == 0) {
                    ProfileItem.ResumeItem item = new ProfileItem.ResumeItem();
                    item.setTitle(owner.titleInput.getText().toString());
                    item.setValue(owner.descriptionInput.getText().toString());
                    // The new item is appended to the end of the shared static list, which the
                    // adapter then redraws.
                    AcademicFragment.academicList.add(item);
                    AcademicFragment.adapter.notifyDataSetChanged();
                    owner.updateView();
                    owner.hideKeyboard();
                    dialog.dismiss();
                    // 130 is View.FOCUS_DOWN, so fullScroll moves the scroll view to its bottom.
                    AcademicFragment.scrollView.fullScroll(130);
                } else {
                    duplicateCheck = owner.titleInput;
                    duplicateCheck.setError("" + owner.getResources().getString(R.string.already_exist));
                    owner.titleInput.requestFocus();
                }
            } else if (owner.titleInput.getText().toString().equals(savedText)) {
                // If the description is also unchanged, nothing is written; the list is only
                // refreshed and the dialog closed.
                if (owner.descriptionInput.getText().toString().equals(originalText)) {
                    AcademicFragment.adapter.notifyDataSetChanged();
                    owner.updateView();
                    owner.hideKeyboard();
                    dialog.dismiss();
                    AcademicFragment.scrollView.fullScroll(130);
                } else {
                    // The item at position is edited in place, so position must still point to the
                    // same entry.
                    AcademicFragment.academicList.get(position).setTitle(owner.titleInput.getText().toString());
                    AcademicFragment.academicList.get(position).setValue(owner.descriptionInput.getText().toString());
                    AcademicFragment.adapter.notifyDataSetChanged();
                    owner.updateView();
                    // The keyboard hides along with the dialog.
                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    owner.hideKeyboard();
                    dialog.dismiss();
                    AcademicFragment.scrollView.fullScroll(130);
                }
            } else {
                // The title was renamed, so it is checked for duplicates the same way as a new
                // entry before the item is overwritten.
                String sql = "Select upper(title) as title from extra_table where profile_id='"
                        + AcademicFragment.prefs.getString(AcademicFragment.activity, "profile_id")
                        + "' and  upper(title)='"
                        + owner.titleInput.getText().toString().toUpperCase().replaceAll("'", "''")
                        + "' and table_name='academic_table' and table_id='" + tableId
                        + "' and lang='" + AcademicFragment.prefs.getString(AcademicFragment.activity, "app_language") + "'";
                if (AcademicFragment.database.rawQuery(sql, null).getCount() == 0) {
                    AcademicFragment.academicList.get(position).setTitle(owner.titleInput.getText().toString());
                    AcademicFragment.academicList.get(position).setValue(owner.descriptionInput.getText().toString());
                    AcademicFragment.adapter.notifyDataSetChanged();
                    owner.updateView();
                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    owner.hideKeyboard();
                    dialog.dismiss();
                    AcademicFragment.scrollView.fullScroll(130);
                } else {
                    // A duplicate on rename leaves the item unchanged and keeps the dialog open
                    // with an error on the title.
                    duplicateCheck = owner.titleInput;
                    StringBuilder sb = new StringBuilder();
                    sb.append("");
                    sb.append(owner.getResources().getString(R.string.already_exist));
                    duplicateCheck.setError(sb.toString());
                    owner.titleInput.requestFocus();
                }
            }
        }
        // Runs after every click, even when validation failed above, until "draged" has been
        // stored under "drag".
        if (!AcademicFragment.prefs.getString(AcademicFragment.activity, "drag").equals("draged")) {
            int tableId = AcademicFragment.prefs.getInt(AcademicFragment.activity, "ac_id");
            // Counts the stored custom fields for this profile, ac_id and language.
            Cursor cursor = AcademicFragment.database.rawQuery("Select table_id from extra_table where profile_id='" + AcademicFragment.prefs.getString(AcademicFragment.activity, "profile_id") + "' and table_id='" + tableId + "' and table_name='academic_table' and lang='" + AcademicFragment.prefs.getString(AcademicFragment.activity, "app_language") + "'", null);
            // With more than one custom field, the hint that they can be reordered by dragging is
            // shown.
            if (cursor.getCount() > 1) {
                AcademicFragment.showDragHint();
            }
            cursor.close();
        }
    }
}
