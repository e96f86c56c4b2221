/*
 * Same flow for the end date: the picked day goes into the work fragment's end calendar and the
 * relieved date field.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;

class DatePickListenerCeAlt implements DatePickerDialog.OnDateSetListener {

    final WorkFragment host;

    DatePickListenerCeAlt(WorkFragment fragment) {
        host = fragment;
    }

    @Override
    public void onDateSet(DatePicker view, int year,
                          int monthOfYear, int dayOfMonth) {
        host.endCalendar.set(Calendar.YEAR, year);
        host.endCalendar.set(Calendar.MONTH, monthOfYear);
        host.endCalendar.set(Calendar.DATE, dayOfMonth);
        // dd and MM pad with zeros, so day 3 of month index 10 reads "03 - 11 - " followed by the
        // year.
        String format = new SimpleDateFormat("dd - MM - yyyy").format(host.endCalendar.getTime());
        WorkFragment.relievedDateEdit.setText(format);
    }
}
