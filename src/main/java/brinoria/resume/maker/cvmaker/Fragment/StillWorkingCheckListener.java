package brinoria.resume.maker.cvmaker.Fragment;

import android.widget.CompoundButton;

import brinoria.resume.maker.cvmaker.R;

/**
 * stillWorkingCheck is always set to the opposite. When the box is checked, the end date is
 * cleared and its picker unlocked; when it is not, the end date shows the still_date text and is
 * locked.
 */
class StillWorkingCheckListener implements CompoundButton.OnCheckedChangeListener {
    final WorkFragment fragment;

    StillWorkingCheckListener(WorkFragment workFragment) {
        this.fragment = workFragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            WorkFragment.stillWorkingCheck.setChecked(false);
            WorkFragment.relievedDateEdit.setText("");
            WorkFragment.endDatePicker.setEnabled(true);
            WorkFragment.relievedDateEdit.setClickable(true);
            return;
        }
        WorkFragment.stillWorkingCheck.setChecked(true);
        WorkFragment.relievedDateEdit.setText("" + this.fragment.getString(R.string.still_date));
        WorkFragment.endDatePicker.setEnabled(false);
        WorkFragment.relievedDateEdit.setClickable(false);
    }
}
