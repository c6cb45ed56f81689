/*
 * Builds a date picker dialog from values set before it is shown: the chosen year, month and day,
 * with today's value used for any left unset, plus optional lower and upper limits in epoch
 * milliseconds. The setters must run before onCreateDialog, which reads the fields once.
 */
package obvalin.fragment.picker;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

/**
 * Date picker dialog opened on the given day (today by default), optionally bounded by a minimum
 * and maximum date in epoch milliseconds.
 */
public class DatePickerFragment extends DialogFragment {

    private DatePickerDialog.OnDateSetListener listener;
    private int year = -1;
    /**
     * Zero-based as in Calendar, so -1 marks unset while 0 is a real month, January.
     */
    private int month = -1;
    private int day = -1;
    private long minDate;
    private long maxDate;

    public void setOnDateSetListener(DatePickerDialog.OnDateSetListener listener) {
        this.listener = listener;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setMinDate(long minDate) {
        this.minDate = minDate;
    }

    public void setMaxDate(long maxDate) {
        this.maxDate = maxDate;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar calendar = Calendar.getInstance();
        // Day is tested with > 0 because days of the month start at 1, so a day of 0 also falls
        // back to today.
        DatePickerDialog dialog = new DatePickerDialog(requireActivity(), listener,
                year >= 0 ? year : calendar.get(Calendar.YEAR),
                month >= 0 ? month : calendar.get(Calendar.MONTH),
                day > 0 ? day : calendar.get(Calendar.DAY_OF_MONTH));
        // A limit of 0, the default, leaves that side of the picker open.
        if (minDate > 0) dialog.getDatePicker().setMinDate(minDate);
        if (maxDate > 0) dialog.getDatePicker().setMaxDate(maxDate);
        return dialog;
    }
}
