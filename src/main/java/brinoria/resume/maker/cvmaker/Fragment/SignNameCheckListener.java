/*
 * Toggles the signature-name checkbox on click and stores its state under sign_name_check in
 * preferences.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.view.View;
import android.widget.CheckBox;

import brinoria.resume.maker.cvmaker.R;
import brinoria.resume.maker.cvmaker.ToastUtil;

class SignNameCheckListener implements View.OnClickListener {
    final PhotoFragment fragment;
    final CheckBox signNameCheckBox;


    SignNameCheckListener(PhotoFragment photofragment, CheckBox checkbox) {
        fragment = photofragment;
        signNameCheckBox = checkbox;
    }

    @Override
    public void onClick(View view) {
        // Unchecking is always allowed; checking requires a stored signature name.
        if (signNameCheckBox.isChecked()) {
            signNameCheckBox.setChecked(false);
        } else
        if (fragment.signName.equals("") || fragment.signName.equals("null")) {
            ToastUtil.showToast(PhotoFragment.activity, "" + fragment.getResources().getString(R.string.no_name));
            return;
        }
        else
            signNameCheckBox.setChecked(true);
        // Reached on both uncheck and check, so the saved flag matches the box.
        fragment.preferences.putBoolean(PhotoFragment.activity,"sign_name_check", Boolean.valueOf(signNameCheckBox.isChecked()));
    }
}
