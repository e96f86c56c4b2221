/*
 * Validates and saves the personal info form. Name, email, phone and address are trimmed and
 * checked in that order. The first empty one gets an error message and focus, and nothing is
 * saved. When all four are filled, the data is saved, the button is relabelled as update, and a
 * per-profile preference decides whether the first-save or the update toast appears.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.util.Log;
import android.view.View;
import android.widget.EditText;

import brinoria.resume.maker.cvmaker.R;
import brinoria.resume.maker.cvmaker.ToastUtil;

class PersonalSaveClickListener implements View.OnClickListener {
    public void onClick(View v) {
        EditText fv;
        String name = fragment.nameInput.getText().toString().trim();
        String email = fragment.emailInput.getText().toString().trim();
        String phone = fragment.phoneInput.getText().toString().trim();
        String adress = fragment.addressInput.getText().toString().trim();

        Log.e("adresss", adress);

        // Checks stop at the first empty field. With name and phone both empty, only the name gets
        // an error and focus.
        if (name.equals("")) {
            fragment.nameInput.setError("" + fragment.getResources().getString(R.string.enter_ur_name));
            fv = fragment.nameInput;
        } else if (email.equals("")) {
            fragment.emailInput.setError("" + fragment.getResources().getString(R.string.enter_ur_mail));
            fv = fragment.emailInput;
        } else if (phone.equals("")) {
            fragment.phoneInput.setError("" + fragment.getResources().getString(R.string.enter_ur_phone));
            fv = fragment.phoneInput;
        } else if (adress.equals("")) {
            fragment.addressInput.setError("" + fragment.getResources().getString(R.string.enter_ur_address));
            fv = fragment.addressInput;
        } else {
            fragment.saveButton.requestFocus();
            fragment.hideKeyboard();
            // The flag key is toast_check followed by the current profile id, so each profile
            // shows the save message once. After that the value is no, and later saves show the
            // update message.
            if (!fragment.prefs.getString(PersonalInfoFragment.activity, "toast_check" + fragment.prefs.getString(PersonalInfoFragment.activity, "profile_id")).equals("no")) {
                ToastUtil.showToast(PersonalInfoFragment.activity, "" + fragment.getResources().getString(R.string.personal_save));
                fragment.prefs.putString(PersonalInfoFragment.activity, "toast_check" + fragment.prefs.getString(PersonalInfoFragment.activity, "profile_id"), "no");
            } else {
                ToastUtil.showToast(PersonalInfoFragment.activity, "" + fragment.getResources().getString(R.string.personal_update));

            }
            fragment.saveData();
            fragment.saveButton.setText("" + fragment.getResources().getString(R.string.update));
            return;
        }
        // Only the error branches reach this line, because the success branch returns early.
        fv.requestFocus();
    }

    PersonalSaveClickListener(PersonalInfoFragment fragment) {
        this.fragment = fragment;
    }

    final PersonalInfoFragment fragment;
}
