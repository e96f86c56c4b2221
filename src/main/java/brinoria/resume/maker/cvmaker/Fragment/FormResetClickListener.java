/*
 * Clears focus from each personal info input and hides the keyboard, saves the current values,
 * then refills the form through populateFields with two empty strings and zero.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.view.View;

class FormResetClickListener implements View.OnClickListener {
    public void onClick(View v) {
        fragment.hideKeyboard();
        fragment.nameInput.clearFocus();
        fragment.emailInput.clearFocus();
        fragment.phoneInput.clearFocus();
        fragment.addressInput.clearFocus();
        fragment.dobInput.clearFocus();
        fragment.maritalInput.clearFocus();
        fragment.languageInput.clearFocus();
        fragment.nationalityInput.clearFocus();
        // Saving runs before populateFields, so the typed values are stored before the fields are
        // refilled.
        fragment.saveData();
        fragment.populateFields("", "", 0);
    }

    FormResetClickListener(PersonalInfoFragment fragment) {
        this.fragment = fragment;
    }

    final PersonalInfoFragment fragment;
}
