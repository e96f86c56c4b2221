/*
 * Handles the add button of the reference title dialog. A blank title puts an error on
 * dialogTitle. Otherwise the title is saved once to search_table for the profile_id and
 * app_language, matched case-insensitively. It is then checked in extra_table against the entry id
 * read from preferences. With no match it fills titleInput, sets the descriptionInput hint and
 * closes referenceDialog; otherwise a toast reports it as already added. database and prefs are
 * static on ReferenceFragment, while the inputs and the dialog belong to the instance passed in.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.database.Cursor;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import brinoria.resume.maker.cvmaker.ProfileItem.ResumeItem;
import brinoria.resume.maker.cvmaker.R;
import brinoria.resume.maker.cvmaker.ToastUtil;

class ReferenceAddClickListener implements View.OnClickListener {
    final ReferenceFragment fragment;
    final AppCompatEditText dialogTitle;
    final AppCompatTextView titleText;

    ReferenceAddClickListener(ReferenceFragment referenceFragment, AppCompatTextView appCompatTextView, AppCompatEditText appCompatEditText) {
        this.fragment = referenceFragment;
        this.titleText = appCompatTextView;
        this.dialogTitle = appCompatEditText;
    }

    @Override
    public void onClick(View v) {
        new ResumeItem().setValue(this.titleText.getText().toString());
        // The entry id comes from the "reference_id" preference, not from a fragment field, and it
        // is read even when the title turns out to be blank.
        int typePersonal = ReferenceFragment.prefs.getInt(ReferenceFragment.activity, "reference_id");

        // A title made only of spaces is blank after trim().
        if (!this.titleText.getText().toString().trim().equals("")) {
            // Upper-casing both sides makes "Manager" and "MANAGER" the same row. Single quotes
            // are doubled so that the title stays inside the SQL literal.
            Cursor cursores = ReferenceFragment.database.rawQuery("Select upper(title) as title from search_table where profile_id='" + ReferenceFragment.prefs.getString(ReferenceFragment.activity, "profile_id") + "' and  upper(title)='" + this.titleText.getText().toString().toUpperCase().replaceAll("'", "''") + "' and table_name='reference_table' and lang='" + ReferenceFragment.prefs.getString(ReferenceFragment.activity, "app_language") + "'", null);
            if (cursores.getCount() == 0) {
                ReferenceFragment.database.execSQL("INSERT INTO search_table (profile_id, table_name, title,lang) VALUES ('" + ReferenceFragment.prefs.getString(ReferenceFragment.activity, "profile_id") + "','reference_table','" + this.titleText.getText().toString().replaceAll("'", "''") + "','" + ReferenceFragment.prefs.getString(ReferenceFragment.activity, "app_language") + "');");

                // table_id limits the duplicate check to the current reference entry. For example,
                // with reference_id 3, a title saved only for entry 2 passes.
                Cursor eCursor = ReferenceFragment.database.rawQuery("Select upper(title) as title from extra_table where profile_id='" + ReferenceFragment.prefs.getString(ReferenceFragment.activity, "profile_id") + "' and  upper(title)='" + this.titleText.getText().toString().toUpperCase().replaceAll("'", "''") + "' and table_name='reference_table' and table_id='" + typePersonal + "' and lang='" + ReferenceFragment.prefs.getString(ReferenceFragment.activity, "app_language") + "'", null);
                if (eCursor.getCount() == 0) {
                    this.fragment.titleInput.setText(this.titleText.getText().toString());
                    this.fragment.descriptionInput.setHint("" + this.fragment.getResources().getString(R.string.your) + this.titleText.getText().toString());

                    // Dismissed only when the title is new for this entry, so on a duplicate the
                    // dialog stays open.
                    this.fragment.referenceDialog.dismiss();
                } else {
                    ToastUtil.showToast(ReferenceFragment.activity, "" + this.titleText.getText().toString() + "" + this.fragment.getResources().getString(R.string.already_added));
                }
                eCursor.close();
            } else {
                // The title is already suggested, so no second search_table row is added; the
                // extra_table check is the same as above.
                Cursor eCursor = ReferenceFragment.database.rawQuery("Select upper(title) as title from extra_table where profile_id='" + ReferenceFragment.prefs.getString(ReferenceFragment.activity, "profile_id") + "' and  upper(title)='" + this.titleText.getText().toString().toUpperCase().replaceAll("'", "''") + "' and table_name='reference_table' and table_id='" + typePersonal + "' and lang='" + ReferenceFragment.prefs.getString(ReferenceFragment.activity, "app_language") + "'", null);
                if (eCursor.getCount() == 0) {
                    this.fragment.titleInput.setText(this.titleText.getText().toString());
                    this.fragment.descriptionInput.setHint("" + this.fragment.getResources().getString(R.string.your) + this.titleText.getText().toString());

                    this.fragment.referenceDialog.dismiss();
                } else {
                    ToastUtil.showToast(ReferenceFragment.activity, "" + this.titleText.getText().toString() + "" + this.fragment.getResources().getString(R.string.already_added));
                }
                eCursor.close();
            }
            cursores.close();
        } else {
            this.dialogTitle.setError("" + this.fragment.getResources().getString(R.string.enter_title));
            this.dialogTitle.requestFocus();
        }
    }
}
