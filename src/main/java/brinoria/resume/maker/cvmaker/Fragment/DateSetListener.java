/*
 * Receives the date picked in the dialog that ObjectiveFragment opens. It stores the date in the
 * fragment's shared calendar and writes it into the date input, formatted in the default locale's
 * date style.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.app.DatePickerDialog;
import android.text.format.DateFormat;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;

class DateSetListener implements DatePickerDialog.OnDateSetListener {
    final ObjectiveFragment fragment;

    DateSetListener(ObjectiveFragment objectiveFragment) {
        this.fragment = objectiveFragment;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH; monthOfYear is zero-based,
        // as Calendar expects.
        this.fragment.calendar.set(1, year);
        this.fragment.calendar.set(2, monthOfYear);
        this.fragment.calendar.set(5, dayOfMonth);
        ((SimpleDateFormat) DateFormat.getDateFormat(ObjectiveFragment.activity)).toLocalizedPattern();
        new SimpleDateFormat("dd - MM - yyyy").format(this.fragment.calendar.getTime());
        // getDateInstance uses the default locale's medium style, so the text shown depends on the
        // device locale.
        String dateFormat = SimpleDateFormat.getDateInstance().format(this.fragment.calendar.getTime());
        this.fragment.dateInput.setText(dateFormat);
        // Places the cursor at the end of the new text.
        this.fragment.dateInput.setSelection(dateFormat.length());
    }
}
