/*
 * Builds a time picker dialog at the hour and minute set beforehand, using the current time for
 * either one left at -1. It shows the 24-hour form only if set24HourFormat(true) was called before
 * onCreateDialog.
 */
package obvalin.fragment.picker;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

/**
 * Time picker dialog opened at the given time (now by default).
 */
public class TimePickerFragment extends DialogFragment {

    private TimePickerDialog.OnTimeSetListener listener;
    /**
     * Hour of day 0-23, as in Calendar.HOUR_OF_DAY; -1 means unset, so midnight (0) is kept as
     * given.
     */
    private int hour = -1;
    private int minute = -1;
    private boolean is24HourFormat;

    public void setOnTimeSetListener(TimePickerDialog.OnTimeSetListener listener) {
        this.listener = listener;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public void set24HourFormat(boolean is24HourFormat) {
        this.is24HourFormat = is24HourFormat;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar calendar = Calendar.getInstance();
        return new TimePickerDialog(requireActivity(), listener,
                hour >= 0 ? hour : calendar.get(Calendar.HOUR_OF_DAY),
                minute >= 0 ? minute : calendar.get(Calendar.MINUTE), is24HourFormat);
    }
}
