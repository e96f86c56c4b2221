/*
 * Receives the date picked for the cover letter, stores it in the host's calendar and shows it in
 * the host's date field.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

class DatePickListener implements DatePickerDialog.OnDateSetListener {

    final CoverLetterFragment host;

    DatePickListener(CoverLetterFragment fragment) {
        host = fragment;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        host.calendar.set(Calendar.YEAR, year);
        // The month arrives 0-based, as Calendar.MONTH expects, so index 2 stands for March.
        host.calendar.set(Calendar.MONTH, month);
        host.calendar.set(Calendar.DATE, day);
        String format = new SimpleDateFormat("dd - MM - yyyy").format(host.calendar.getTime());
        // getDateInstance() uses the default locale's medium style, so the shown text varies with
        // device language; the cursor then goes to its end.
        String currentDateString = DateFormat.getDateInstance().format(host.calendar.getTime());
        host.dateEdit.setText(currentDateString);
        host.dateEdit.setSelection(currentDateString.length());
        host.dateEdit.setError(null);
    }
}
