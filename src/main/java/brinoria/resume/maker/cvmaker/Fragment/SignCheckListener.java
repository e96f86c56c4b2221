/*
 * Toggles the signature checkbox on click and stores its state under sign_check in preferences.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.view.View;
import android.widget.CheckBox;

import brinoria.resume.maker.cvmaker.R;
import brinoria.resume.maker.cvmaker.ToastUtil;

class SignCheckListener implements View.OnClickListener {
    final PhotoFragment fragment;
    final CheckBox signCheckBox;


    SignCheckListener(PhotoFragment photofragment, CheckBox checkbox) {
        fragment = photofragment;
        signCheckBox = checkbox;
    }

    @Override
    public void onClick(View view) {
        // Unchecking is always allowed; checking requires a stored signature image.
        if (signCheckBox.isChecked()) {
            signCheckBox.setChecked(false);
        } else
        if (fragment.signImage.equals("") || fragment.signImage.equals("null")) {
            ToastUtil.showToast(PhotoFragment.activity,  "" + fragment.getResources().getString(R.string.no_sign));
            return;
        }
        else
            signCheckBox.setChecked(true);
        // Reached on both uncheck and check, so the saved flag matches the box.
        fragment.preferences.putBoolean(PhotoFragment.activity,"sign_check", Boolean.valueOf(signCheckBox.isChecked()));
    }
}
