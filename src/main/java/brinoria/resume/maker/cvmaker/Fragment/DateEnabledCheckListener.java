package brinoria.resume.maker.cvmaker.Fragment;

import android.widget.CompoundButton;

import brinoria.resume.maker.cvmaker.R;

/**
 * Works like StillWorkingCheckListener with the meaning reversed. When the box is checked, the end
 * date shows the still_date text and is locked. currentDateCheck is always set to the opposite.
 */
class DateEnabledCheckListener implements CompoundButton.OnCheckedChangeListener {
    final WorkFragment fragment;

    DateEnabledCheckListener(WorkFragment workFragment) {
        this.fragment = workFragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            WorkFragment.currentDateCheck.setChecked(false);
            WorkFragment.relievedDateEdit.setText(this.fragment.getString(R.string.still_date));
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
