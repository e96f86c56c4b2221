/*
 * Validates the reference form and, when every field is filled, saves the referrer and rebuilds
 * the list of references. The five fields are checked in a fixed order, and only the first blank
 * one gets an error and focus on each click. On success it queries reference_table for the current
 * reference_id, profile and language just to pick between the saved and updated toasts, then calls
 * saveReference, reloads the list and notifies the adapter. The form fields, database, preferences
 * and layouts are all static members of ReferenceFragment.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.database.Cursor;
import android.view.View;
import android.widget.EditText;

import brinoria.resume.maker.cvmaker.R;
import brinoria.resume.maker.cvmaker.ToastUtil;

class ReferrerSaveClickListener implements View.OnClickListener {

    final ReferenceFragment fragment;
    ReferrerSaveClickListener(ReferenceFragment referencefragment)
    {
        fragment=referencefragment;
    }

    public void onClick(View view)
    {
        // Holds the first blank field so that one requestFocus at the end serves every error
        // branch.
        EditText edittext;
        // Each field is trimmed first, so a field of only spaces counts as blank; for example, "
        // " fails the name check.
        if (ReferenceFragment.nameEdit.getText().toString().trim().equals(""))
        {
            ReferenceFragment.nameEdit.setError((new StringBuilder()).append("").append(ReferenceFragment.activity.getResources().getString(R.string.enter_referrer_name)).toString());
            edittext = ReferenceFragment.nameEdit;
        } else
        if (ReferenceFragment.designationEdit.getText().toString().trim().equals(""))
        {
            ReferenceFragment.designationEdit.setError((new StringBuilder()).append("").append(ReferenceFragment.activity.getResources().getString(R.string.enter_referrer_designation)).toString());
            edittext = ReferenceFragment.designationEdit;
        } else
        if (ReferenceFragment.organizationEdit.getText().toString().trim().equals(""))
        {
            ReferenceFragment.organizationEdit.setError((new StringBuilder()).append("").append(ReferenceFragment.activity.getResources().getString(R.string.enter_referrer_organ)).toString());
            edittext = ReferenceFragment.organizationEdit;
        } else
        if (ReferenceFragment.emailEdit.getText().toString().trim().equals(""))
        {
            ReferenceFragment.emailEdit.setError((new StringBuilder()).append("").append(ReferenceFragment.activity.getResources().getString(R.string.enter_referrer_email)).toString());
            edittext = ReferenceFragment.emailEdit;
        } else
        {
            if (ReferenceFragment.phoneEdit.getText().toString().trim().equals(""))
            {
                ReferenceFragment.phoneEdit.setError((new StringBuilder()).append("").append(ReferenceFragment.activity.getResources().getString(R.string.enter_referrer_phone)).toString());
                edittext = ReferenceFragment.phoneEdit;
            } else
            {

                fragment.hideKeyboard();
                // The count is read before saveReference runs. Zero rows for this reference_id,
                // profile and language picks the save toast, and any other count picks the update
                // toast. Both branches set the button label to update.
                Cursor cursor = ReferenceFragment.database.rawQuery((new StringBuilder()).append("Select profile_id from reference_table where reference_id='").append(ReferenceFragment.prefs.getInt(ReferenceFragment.activity, "reference_id")).append("' and profile_id='").append(ReferenceFragment.prefs.getString(ReferenceFragment.activity, "profile_id")).append("' and lang='").append(ReferenceFragment.prefs.getString(ReferenceFragment.activity, "app_language")).append("'").toString(), null);
                if (cursor.getCount() == 0)
                {
                    ToastUtil.showToast(ReferenceFragment.activity,""+ReferenceFragment.activity.getResources().getString(R.string.referrer_save) );
                    ReferenceFragment.saveButton.setText((new StringBuilder()).append("").append(ReferenceFragment.activity.getResources().getString(R.string.update)).append("").toString());
                } else
                {
                    ToastUtil.showToast(ReferenceFragment.activity,""+ReferenceFragment.activity.getResources().getString(R.string.referrer_update) );
                    ReferenceFragment.saveButton.setText((new StringBuilder()).append("").append(ReferenceFragment.activity.getResources().getString(R.string.update)).append("").toString());
                }
                cursor.close();
                // Saving happens only after the existence check has been read and its cursor
                // closed.
                fragment.saveReference();
                ReferenceFragment.formView.setClickable(false);
                // The layout is emptied before loadReferences is called. A failure while loading
                // is only printed, so the adapter is still notified.
                if (ReferenceFragment.referenceLayout.getChildCount() > 0)
                {
                    ReferenceFragment.referenceLayout.removeAllViews();
                }
                try
                {
                    ReferenceFragment.loadReferences();
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                }

                fragment.addButton.notifyDataSetChanged();

                // Returning here skips the requestFocus below, which only the validation branches
                // need.
                return;
            }
        }
        edittext.requestFocus();
    }


}
