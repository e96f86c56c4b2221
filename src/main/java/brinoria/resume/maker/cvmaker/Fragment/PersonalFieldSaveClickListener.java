/*
 * Save handler of the custom-field dialog opened by PersonalInfoFragment.populateFields. It
 * validates the title and value and checks extra_table for a title already used in this
 * personal_info row. It then appends a new ResumeItem or rewrites the one at position, notifies
 * the adapter and calls refreshList to store the list. The dialog closes unless a duplicate was
 * found. Finally, whatever the outcome, it counts this row's extra_table entries and, unless the
 * drag pref equals draged, shows the reordering tip when there is more than one.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.app.Dialog;
import android.database.Cursor;
import android.view.View;
import android.view.WindowManager;

import brinoria.resume.maker.cvmaker.ProfileItem.ResumeItem;
import brinoria.resume.maker.cvmaker.R;

/**
 * Save button of the personal-info title dialog. An empty original title means a new item is being
 * added; otherwise the item at position is edited in place.
 */
class PersonalFieldSaveClickListener implements View.OnClickListener {
    final PersonalInfoFragment fragment;
    final String title;
    final Dialog dialog;
    /**
     * The value the dialog opened with; compared with the edited value to tell whether an
     * unchanged title still needs an update.
     */
    final String finalSubtitle;
    /**
     * Index into fragment.items of the field being edited; read only when title is non-empty, that
     * is, in edit mode.
     */
    final int position;

    PersonalFieldSaveClickListener(PersonalInfoFragment personalInfoFragment, String title, Dialog dialog, String subtitle, int position) {
        this.fragment = personalInfoFragment;
        this.title = title;
        this.dialog = dialog;
        this.finalSubtitle = subtitle;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Both fields are required, and whitespace-only input counts as empty. The title is
        // checked first, so only one error shows per click.
        if (this.fragment.titleEdit.getText().toString().trim().equals("")) {
            this.fragment.titleEdit.setError("" + this.fragment.getResources().getString(R.string.title_require));
            this.fragment.titleEdit.requestFocus();
        } else if (this.fragment.subtitleEdit.getText().toString().trim().equals("")) {
            // For example, a title of Email gives an error made of the enter_ur string, then
            // Email, then the here string.
            this.fragment.subtitleEdit.setError(this.fragment.getResources().getString(R.string.enter_ur) + this.fragment.titleEdit.getText().toString() + this.fragment.getResources().getString(R.string.here));
            this.fragment.subtitleEdit.requestFocus();
        } else {
            // a title that already exists keeps the dialog open
            boolean duplicate = false;
            if (this.title.equals("")) {
                // Only add mode reloads personalId from prefs. Edit mode uses the value the
                // fragment already holds.
                this.fragment.personalId = this.fragment.prefs.getInt(PersonalInfoFragment.activity, "personal_id");
                // The duplicate check ignores case because both sides are upper-cased. Single
                // quotes are doubled so a title like O'Neil stays inside the SQL literal. Matches
                // are limited to this profile, table_name, table_id and language.
                Cursor cursors1 = this.fragment.database.rawQuery("Select upper(title) as title from extra_table where profile_id='" + this.fragment.prefs.getString(PersonalInfoFragment.activity, "profile_id") + "' and  upper(title)='" + this.fragment.titleEdit.getText().toString().toUpperCase().replaceAll("'", "''") + "' and table_name='personal_info' and table_id='" + this.fragment.personalId + "' and lang='" + this.fragment.prefs.getString(PersonalInfoFragment.activity, "app_language") + "'", null);
                if (cursors1.getCount() == 0) {
                    ResumeItem ri = new ResumeItem();
                    ri.setTitle(this.fragment.titleEdit.getText().toString());
                    ri.setValue(this.fragment.subtitleEdit.getText().toString());
                    // The new field goes to the end of the list, and refreshList then writes the
                    // whole list to extra_table in that order.
                    this.fragment.items.add(ri);
                    this.fragment.adapter.notifyDataSetChanged();
                    this.fragment.refreshList();
                    // Keeps the keyboard hidden once the dialog closes.
                    this.dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                } else {
                    // The item is not added, and duplicate keeps the dialog open with the typed
                    // text intact.
                    this.fragment.titleEdit.setError("" + this.fragment.getResources().getString(R.string.already_exist));
                    this.fragment.titleEdit.requestFocus();
                    duplicate = true;
                }
            } else {
                // The database is queried only when the title text differs exactly from the
                // original. Keeping the same title skips the lookup.
                if (!this.fragment.titleEdit.getText().toString().equals(this.title)) {
                    // Uses the personalId the fragment already holds. A match means a stored field
                    // of this row already has the new title, compared without regard to case.
                    Cursor cursor = this.fragment.database.rawQuery("Select upper(title) as title from extra_table where profile_id='" + this.fragment.prefs.getString(PersonalInfoFragment.activity, "profile_id") + "' and  upper(title)='" + this.fragment.titleEdit.getText().toString().toUpperCase().replaceAll("'", "''") + "' and table_name='personal_info' and table_id='" + this.fragment.personalId + "' and lang='" + this.fragment.prefs.getString(PersonalInfoFragment.activity, "app_language") + "'", null);
                    if (cursor.getCount() != 0) {
                        this.fragment.titleEdit.setError("" + this.fragment.getResources().getString(R.string.already_exist));
                        this.fragment.titleEdit.requestFocus();
                        duplicate = true;
                    } else {
                        // Title and value are both rewritten on the existing ResumeItem, so the
                        // field keeps its index in the list.
                        this.fragment.items.get(this.position).setTitle(this.fragment.titleEdit.getText().toString());
                        this.fragment.items.get(this.position).setValue(this.fragment.subtitleEdit.getText().toString());
                        this.fragment.adapter.notifyDataSetChanged();
                        this.fragment.refreshList();
                        this.dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                        // notifyEdited shows the updated toast only on edit paths; adding a field
                        // shows none.
                        this.fragment.notifyEdited();
                    }
                } else if (!this.fragment.subtitleEdit.getText().toString().equals(this.finalSubtitle)) {
                    this.fragment.items.get(this.position).setTitle(this.fragment.titleEdit.getText().toString());
                    this.fragment.items.get(this.position).setValue(this.fragment.subtitleEdit.getText().toString());
                    this.fragment.adapter.notifyDataSetChanged();
                    this.fragment.refreshList();
                    this.dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    this.fragment.notifyEdited();
                } else {
                    // Nothing changed. The list is still refreshed, but the keyboard mode is left
                    // alone.
                    this.fragment.adapter.notifyDataSetChanged();
                    this.fragment.refreshList();
                    this.fragment.notifyEdited();
                }
            }
            // Every path closes the dialog except a duplicate title.
            if (!duplicate) {
                this.dialog.dismiss();
                // 130 is View.FOCUS_DOWN, which scrolls to the bottom.
                this.fragment.scrollView.fullScroll(130);
            }
        }
        // This runs on every click, even after a validation error, unless the "drag" pref equals
        // "draged". More than one matching extra_table row triggers removeDuplicates.
        if (!this.fragment.prefs.getString(PersonalInfoFragment.activity, "drag").equals("draged")) {
            Cursor cursor3 = this.fragment.database.rawQuery("Select table_id from extra_table where profile_id='" + this.fragment.prefs.getString(PersonalInfoFragment.activity, "profile_id") + "' and table_id='" + this.fragment.personalId + "' and table_name='personal_info' and lang='" + this.fragment.prefs.getString(PersonalInfoFragment.activity, "app_language") + "'", null);
            // For example, two stored fields for this personal_id give a count of 2 and open the
            // tip; one field or none does not.
            if (cursor3.getCount() > 1) {
                this.fragment.removeDuplicates();
            }
            cursor3.close();
        }
    }
}
