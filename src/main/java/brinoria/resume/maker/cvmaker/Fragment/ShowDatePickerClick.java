/*
 * Opens a date picker preset from the fragment's shared calendar, using fields 1, 2 and 5 (year,
 * month, day of month). The chosen date is reported to the fragment's dateListener.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.app.DatePickerDialog;
import android.view.View;

class ShowDatePickerClick implements View.OnClickListener {
    final ObjectiveFragment fragment;

    ShowDatePickerClick(ObjectiveFragment objectiveFragment) {
        this.fragment = objectiveFragment;
    }

    @Override
    public void onClick(View v) {
        new DatePickerDialog(ObjectiveFragment.activity, this.fragment.dateListener, this.fragment.calendar.get(1), this.fragment.calendar.get(2), this.fragment.calendar.get(5)).show();
    }
}
