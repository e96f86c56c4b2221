package brinoria.resume.maker.cvmaker.Fragment;

import android.widget.CompoundButton;
import android.widget.EditText;

import brinoria.resume.maker.cvmaker.R;

/**
 * Works like StillWorkingCheckListener with the meaning reversed. When b is true, the end date
 * shows the still_date text and is locked. currentDateCheck is always set to the opposite of b.
 */
class DateEnabledCheckListener implements CompoundButton.OnCheckedChangeListener {
    final WorkFragment fragment;

    DateEnabledCheckListener(WorkFragment workFragment) {
        this.fragment = workFragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // str is empty, so the end date text is just the still_date string.
        String str = "";
        if (b) {
            WorkFragment.currentDateCheck.setChecked(false);
            EditText editText = WorkFragment.relievedDateEdit;
            editText.setText(str + this.fragment.getString(R.string.still_date));
            WorkFragment.endDatePicker.setEnabled(false);
            WorkFragment.relievedDateEdit.setClickable(false);
            return;
        }
        WorkFragment.currentDateCheck.setChecked(true);
        WorkFragment.relievedDateEdit.setText("");
        WorkFragment.endDatePicker.setEnabled(true);
        WorkFragment.relievedDateEdit.setClickable(true);
    }
}
