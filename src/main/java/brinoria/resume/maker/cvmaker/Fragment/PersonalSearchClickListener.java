/*
 * Handles the add button of the personal-info title suggestion dialog. A blank title puts an error
 * on the dialog's edit field. Otherwise the title is recorded once in search_table, matched
 * case-insensitively for the profile_id, app_language and table_name 'personal_info'. It is then
 * checked in extra_table against the fragment's personalId. With no match it fills the title
 * field, sets the subtitle hint and closes the dialog; otherwise a toast reports it as already
 * added.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.database.Cursor;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import brinoria.resume.maker.cvmaker.ProfileItem.ResumeItem;
import brinoria.resume.maker.cvmaker.R;
import brinoria.resume.maker.cvmaker.ToastUtil;

class PersonalSearchClickListener implements View.OnClickListener {
    final PersonalInfoFragment fragment;
    final AppCompatEditText dialogTitle;
    /**
     * The text read as the chosen title. dialogTitle only receives the error.
     */
    final AppCompatTextView titleText;

    PersonalSearchClickListener(PersonalInfoFragment personalInfoFragment, AppCompatTextView appCompatTextView, AppCompatEditText appCompatEditText) {
        this.fragment = personalInfoFragment;
        this.titleText = appCompatTextView;
        this.dialogTitle = appCompatEditText;
    }

    @Override
    public void onClick(View v) {
        new ResumeItem().setValue(this.titleText.getText().toString());
        // trim() makes a title of only spaces count as blank.
        if (!this.titleText.getText().toString().trim().equals("")) {

            // Both sides are upper-cased, so "Email" and "EMAIL" match the same row. Single quotes
            // are doubled so that a title like "Mother's name" stays inside the SQL literal.
            Cursor cursore = this.fragment.database.rawQuery("Select upper(title) as title from search_table where profile_id='" + this.fragment.prefs.getString(PersonalInfoFragment.activity, "profile_id") + "' and  upper(title)='" + this.titleText.getText().toString().toUpperCase().replaceAll("'", "''") + "' and table_name='personal_info' and lang='" + this.fragment.prefs.getString(PersonalInfoFragment.activity, "app_language") + "'", null);
            if (cursore.getCount() == 0) {
                // The title is stored as typed, while the lookup above compares it in upper case.
                this.fragment.database.execSQL("INSERT INTO search_table (profile_id, table_name, title,lang) VALUES ('" + this.fragment.prefs.getString(PersonalInfoFragment.activity, "profile_id") + "','personal_info','" + this.titleText.getText().toString().replaceAll("'", "''") + "','" + this.fragment.prefs.getString(PersonalInfoFragment.activity, "app_language") + "');");

                // The duplicate check applies to this entry only. table_id ties the match to
                // personalId, so the same title under another entry does not block it.
                Cursor eCursor = this.fragment.database.rawQuery("Select upper(title) as title from extra_table where profile_id='" + this.fragment.prefs.getString(PersonalInfoFragment.activity, "profile_id") + "' and  upper(title)='" + this.titleText.getText().toString().toUpperCase().replaceAll("'", "''") + "' and table_name='personal_info' and table_id='" + this.fragment.personalId + "' and lang='" + this.fragment.prefs.getString(PersonalInfoFragment.activity, "app_language") + "'", null);
                if (eCursor.getCount() == 0) {
                    this.fragment.titleEdit.setText(this.titleText.getText().toString());
                    this.fragment.subtitleEdit.setHint("" + this.fragment.getResources().getString(R.string.your) + this.titleText.getText().toString());

                    // The dialog closes only on success; on a duplicate it stays open.
                    this.fragment.suggestionDialog.dismiss();
                } else {
                    // The message is the title followed directly by the already_added string, with
                    // no separator added here.
                    ToastUtil.showToast(PersonalInfoFragment.activity, "" + this.titleText.getText().toString() + "" + this.fragment.getResources().getString(R.string.already_added));
                }
                eCursor.close();
            } else {
                // The title is already in search_table, so nothing is inserted; the extra_table
                // check and its outcome match the branch above.
                Cursor eCursor = this.fragment.database.rawQuery("Select upper(title) as title from extra_table where profile_id='" + this.fragment.prefs.getString(PersonalInfoFragment.activity, "profile_id") + "' and  upper(title)='" + this.titleText.getText().toString().toUpperCase().replaceAll("'", "''") + "' and table_name='personal_info' and table_id='" + this.fragment.personalId + "' and lang='" + this.fragment.prefs.getString(PersonalInfoFragment.activity, "app_language") + "'", null);
                if (eCursor.getCount() == 0) {
                    this.fragment.titleEdit.setText(this.titleText.getText().toString());
                    this.fragment.subtitleEdit.setHint("" + this.fragment.getResources().getString(R.string.your) + this.titleText.getText().toString());

                    this.fragment.suggestionDialog.dismiss();
                } else {
                    ToastUtil.showToast(PersonalInfoFragment.activity, "" + this.titleText.getText().toString() + "" + this.fragment.getResources().getString(R.string.already_added));
                }
                eCursor.close();
            }
            // The outer cursor is closed after either branch, once the inner cursor is done.
            cursore.close();
        } else {
            this.dialogTitle.setError("" + this.fragment.getResources().getString(R.string.enter_title));
            this.dialogTitle.requestFocus();
        }
    }
}
