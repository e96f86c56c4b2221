/*
 * Click handler for a number-picker dialog that writes the picker's chosen value into
 * AcademicFragment's static year field and then closes the dialog.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.app.Dialog;
import android.view.View;
import android.widget.NumberPicker;

class PickerDoneClickListener implements View.OnClickListener {

    final AcademicFragment fragment;
    final NumberPicker numberPicker;
    final Dialog dialog;

    PickerDoneClickListener(AcademicFragment fragment, NumberPicker numberPicker, Dialog dialog) {
        this.fragment = fragment;
        this.numberPicker = numberPicker;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        AcademicFragment.yearEdit.setText(String.valueOf(numberPicker.getValue()));
        // This puts the cursor after the last digit. For a value of 2015 the text is four
        // characters long, so the selection goes to index 4.
        AcademicFragment.yearEdit.setSelection(String.valueOf(numberPicker.getValue()).length());
        dialog.dismiss();
    }
}
