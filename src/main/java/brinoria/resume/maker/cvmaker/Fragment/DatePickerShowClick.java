/*
 * Opens a date picker for the cover letter, preset to the host calendar's date and reporting the
 * choice to the host's date-set listener.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

class DatePickerShowClick implements View.OnClickListener {
    final CoverLetterFragment host;

    DatePickerShowClick(CoverLetterFragment fragment) {
        host = fragment;
    }

    @Override
    public void onClick(View view) {
        DatePickerDialog dialog = new DatePickerDialog(CoverLetterFragment.context, host.dateSetListener, host.calendar.get(Calendar.YEAR), host.calendar.get(Calendar.MONTH), host.calendar.get(Calendar.DATE));
        Calendar calendar = Calendar.getInstance();
        // The earliest pickable date is 1 Jan 2018; the time of day comes from now.
        calendar.set(2018, Calendar.JANUARY, 1);
        // The minimum is set one second before that instant.
        dialog.getDatePicker().setMinDate(calendar.getTimeInMillis() - 1000);
        dialog.show();
    }
}
