/*
 * Stores the picked joining date in the work fragment's start calendar and writes it to the
 * joining date field.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;

class DatePickListenerCe implements DatePickerDialog.OnDateSetListener {

    final WorkFragment host;

    DatePickListenerCe(WorkFragment fragment) {
        host = fragment;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        host.startCalendar.set(Calendar.YEAR, year);
        host.startCalendar.set(Calendar.MONTH, month);
        host.startCalendar.set(Calendar.DATE, day);
        // Day 7 of month index 0 formats as "07 - 01 - " then the four-digit year; MM adds 1 to
        // the 0-based month.
        String format = new SimpleDateFormat("dd - MM - yyyy").format(host.startCalendar.getTime());
        WorkFragment.joiningDateEdit.setText(format);
    }
}
