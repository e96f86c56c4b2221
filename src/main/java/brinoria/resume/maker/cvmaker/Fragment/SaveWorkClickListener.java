/*
 * Click handler that checks the work form's organization, designation, joining date and relieved
 * date in that order. The first empty field gets an error message and the focus. Only when all
 * four are filled does it record the status from the radio buttons, show a save or update toast,
 * and call saveWork(). After saving it reloads the work list and notifies the adapter.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.view.View;
import android.widget.EditText;

import brinoria.resume.maker.cvmaker.R;
import brinoria.resume.maker.cvmaker.ToastUtil;

class SaveWorkClickListener implements View.OnClickListener {

    final WorkFragment fragment;

    SaveWorkClickListener(WorkFragment workFragment) {
        fragment = workFragment;
    }

    @Override
    public void onClick(View view) {
        // Emptiness is tested after trim(), so a field holding only spaces, such as "  ", counts
        // as empty.
        String organization = WorkFragment.organizationEdit.getText().toString();
        String designation = WorkFragment.designationEdit.getText().toString();
        String joiningDate = WorkFragment.joiningDateEdit.getText().toString();
        String relievedDate = WorkFragment.relievedDateEdit.getText().toString();
        WorkFragment.descriptionEdit.getText().toString();

        EditText focus;
        // The checks stop at the first empty field, so each click sets at most one new error.
        if (organization.trim().equals("")) {
            WorkFragment.relievedDateEdit.setError(null);
            WorkFragment.joiningDateEdit.setError(null);
            WorkFragment.organizationEdit.setError("" + fragment.getResources().getString(R.string.enter_organization));
            focus = WorkFragment.organizationEdit;
        } else if (designation.trim().equals("")) {
            WorkFragment.relievedDateEdit.setError(null);
            WorkFragment.joiningDateEdit.setError(null);
            WorkFragment.designationEdit.setError("" + fragment.getResources().getString(R.string.enter_designation));
            focus = WorkFragment.designationEdit;
        } else if (joiningDate.trim().equals("")) {
            WorkFragment.joiningDateEdit.setError("" + fragment.getResources().getString(R.string.enter_joining_date));
            focus = WorkFragment.joiningDateEdit;

        } else if (!relievedDate.trim().equals("")) {
            WorkFragment.joiningDateEdit.setError(null);
            WorkFragment.relievedDateEdit.setError(null);
            // If neither radio is checked, workStatus keeps whatever value it already had.
            if (WorkFragment.previousRadio.isChecked()) {
                fragment.workStatus = "previous";
            } else if (WorkFragment.currentRadio.isChecked()) {
                fragment.workStatus = "current";
            }
            // The lookup runs before saveWork(), using the stored work_id, profile_id and
            // app_language. The toast depends on whether that row is found, and the button reads
            // "update" either way.
            if (WorkFragment.database.rawQuery("Select profile_id from work_table where work_id=? and profile_id=? and lang=?",
                    new String[]{"" + WorkFragment.prefs.getInt(WorkFragment.activity, "work_id"),
                            "" + WorkFragment.prefs.getString(WorkFragment.activity, "profile_id"),
                            "" + WorkFragment.prefs.getString(WorkFragment.activity, "app_language")}).getCount() == 0) {
                ToastUtil.showToast(WorkFragment.activity, "" + fragment.getResources().getString(R.string.work_save));
                WorkFragment.saveButton.setText("" + fragment.getResources().getString(R.string.update));
            } else {
                ToastUtil.showToast(WorkFragment.activity, "" + fragment.getResources().getString(R.string.work_update));
                WorkFragment.saveButton.setText("" + fragment.getResources().getString(R.string.update));
            }
            // The row is written only after the lookup, so a new entry is told apart from an update.
            fragment.saveWork();
            // Any existing child views are cleared before the list is loaded again.
            if (WorkFragment.containerLayout.getChildCount() > 0) {
                WorkFragment.containerLayout.removeAllViews();
            }
            // A failure while reloading is printed and swallowed, so the adapter is still notified
            // and the click returns normally.
            try {
                WorkFragment.loadWorkList();
            } catch (Exception e) {
                e.printStackTrace();
            }
            fragment.workAdapter.notifyDataSetChanged();
            // The early return skips the focus step below, because no field has an error here.
            return;
        } else {
            WorkFragment.joiningDateEdit.setError(null);
            WorkFragment.relievedDateEdit.setError("" + fragment.getResources().getString(R.string.enter_relieved_date));
            focus = WorkFragment.relievedDateEdit;
        }
        // Focus moves to the one field that was given an error in the branch taken above.
        focus.requestFocus();
    }

}
