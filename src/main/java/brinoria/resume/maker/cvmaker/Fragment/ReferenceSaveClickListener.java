/*
 * Handles the save button of the dialog that adds or edits one reference field, using state kept
 * in ReferenceFragment statics. The title is validated first, then the description, and an error
 * is shown on the first empty one. A new field, or an edited title, is checked against extra_table
 * for the same title in any letter case, then appended to or updated in the references list,
 * stored through storeReferences, and the dialog is closed. A change to the description alone
 * updates in place without that check. After every click, while the drag preference is not draged,
 * removeDuplicates is called when the reference has more than one stored row.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.app.Dialog;
import android.database.Cursor;
import android.view.View;
import android.view.WindowManager;

import brinoria.resume.maker.cvmaker.R;
import brinoria.resume.maker.cvmaker.ProfileItem.ResumeItem;

class ReferenceSaveClickListener implements View.OnClickListener {
    final ReferenceFragment fragment;
    /**
     * Blank means the dialog is adding a new field; otherwise it holds the title being edited.
     */
    final String originalTitle;
    final Dialog dialog;
    final String originalDescription;
    /**
     * Index in ReferenceFragment.references of the edited item; the add path does not read it.
     */
    final int position;

    ReferenceSaveClickListener(ReferenceFragment fragment, String originalTitle, Dialog dialog, String originalDescription, int position) {
        this.fragment = fragment;
        this.originalTitle = originalTitle;
        this.dialog = dialog;
        this.originalDescription = originalDescription;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Trimmed, so a title of only spaces counts as empty; checking the title first means one
        // click shows at most one of the two errors.
        if (fragment.titleInput.getText().toString().trim().equals("")) {
            fragment.titleInput.setError("" + fragment.getResources().getString(R.string.title_require));
            fragment.titleInput.requestFocus();
        } else if (fragment.descriptionInput.getText().toString().trim().equals("")) {
            fragment.descriptionInput.setError("" + fragment.getResources().getString(R.string.enter_ur) + fragment.titleInput.getText().toString() + fragment.getResources().getString(R.string.here));
            fragment.descriptionInput.requestFocus();
        } else {
            // reference_id limits the duplicate checks below to the fields of the current
            // reference.
            int referenceId = ReferenceFragment.prefs.getInt(ReferenceFragment.activity, "reference_id");
            if (originalTitle.trim().equals("")) {
                // Both sides are upper-cased and single quotes are doubled for the SQL literal, so
                // typing Phone matches a stored PHONE or phone, and O'Neil is sent as O''NEIL.
                Cursor cursor = ReferenceFragment.database.rawQuery("Select upper(title) as title from extra_table where profile_id='" + ReferenceFragment.prefs.getString(ReferenceFragment.activity, "profile_id") + "' and  upper(title)='" + fragment.titleInput.getText().toString().toUpperCase().replaceAll("'", "''") + "' and table_name='reference_table' and table_id='" + referenceId + "' and lang='" + ReferenceFragment.prefs.getString(ReferenceFragment.activity, "app_language") + "'", null);
                if (cursor.getCount() == 0) {
                    ResumeItem resumeItem = new ResumeItem();
                    resumeItem.setTitle(fragment.titleInput.getText().toString());
                    resumeItem.setValue(fragment.descriptionInput.getText().toString());
                    ReferenceFragment.references.add(resumeItem);
                    ReferenceFragment.referenceAdapter.notifyDataSetChanged();
                    fragment.storeReferences();
                    fragment.hideKeyboard();
                    dialog.dismiss();
                } else {
                    fragment.titleInput.setError("" + fragment.getResources().getString(R.string.already_exist));
                    fragment.titleInput.requestFocus();
                }
            } else if (!fragment.titleInput.getText().toString().equals(originalTitle)) {
                Cursor cursor = ReferenceFragment.database.rawQuery("Select upper(title) as title from extra_table where profile_id='" + ReferenceFragment.prefs.getString(ReferenceFragment.activity, "profile_id") + "' and  upper(title)='" + fragment.titleInput.getText().toString().toUpperCase().replaceAll("'", "''") + "' and table_name='reference_table' and table_id='" + referenceId + "' and lang='" + ReferenceFragment.prefs.getString(ReferenceFragment.activity, "app_language") + "'", null);
                if (cursor.getCount() == 0) {
                    ReferenceFragment.references.get(position).setTitle(fragment.titleInput.getText().toString());
                    ReferenceFragment.references.get(position).setValue(fragment.descriptionInput.getText().toString());
                    ReferenceFragment.referenceAdapter.notifyDataSetChanged();
                    fragment.storeReferences();
                    // Sets the window to keep the soft keyboard hidden before the dialog is
                    // dismissed.
                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    fragment.hideKeyboard();
                    dialog.dismiss();
                } else {
                    fragment.titleInput.setError("" + fragment.getResources().getString(R.string.already_exist));
                    fragment.titleInput.requestFocus();
                }
            } else if (!fragment.descriptionInput.getText().toString().equals(originalDescription)) {
                ReferenceFragment.references.get(position).setTitle(fragment.titleInput.getText().toString());
                ReferenceFragment.references.get(position).setValue(fragment.descriptionInput.getText().toString());
                ReferenceFragment.referenceAdapter.notifyDataSetChanged();
                fragment.storeReferences();
                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                fragment.hideKeyboard();
                dialog.dismiss();
                ReferenceFragment.formScrollView.fullScroll(View.FOCUS_DOWN);
            } else {
                ReferenceFragment.referenceAdapter.notifyDataSetChanged();
                fragment.storeReferences();
                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                fragment.hideKeyboard();
                dialog.dismiss();
                ReferenceFragment.formScrollView.fullScroll(View.FOCUS_DOWN);
            }
        }
        // Until the drag tip was dismissed with OK, a reference with more than one field shows it,
        // since its fields can then be reordered.
        if (!ReferenceFragment.prefs.getString(ReferenceFragment.activity, "drag").equals("draged")) {
            // Runs after every click, including clicks stopped by a validation error, and only
            // while the drag preference is not draged.
            int referenceId = ReferenceFragment.prefs.getInt(ReferenceFragment.activity, "reference_id");
            Cursor cursor = ReferenceFragment.database.rawQuery("Select table_id from extra_table where profile_id='" + ReferenceFragment.prefs.getString(ReferenceFragment.activity, "profile_id") + "' and table_id='" + referenceId + "' and table_name='reference_table' and lang='" + ReferenceFragment.prefs.getString(ReferenceFragment.activity, "app_language") + "'", null);
            // At least two stored rows of this reference in extra_table are required before
            // removeDuplicates is called.
            if (cursor.getCount() > 1) {
                ReferenceFragment.removeDuplicates();
            }
            cursor.close();
        }
    }
}
