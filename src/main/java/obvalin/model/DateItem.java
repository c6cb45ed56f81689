/*
 * Value holder for a calendar day using java.util.Calendar's zero-based months, with weekday and
 * month names filled in only by fromDate. ofDay sets just the day, leaving month and year at 0 and
 * both names null, and getDateString formats the stored fields through DateUtils.
 */
package obvalin.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

import obvalin.utility.DateUtils;

public final class DateItem implements Parcelable {

    private int day;
    private int month;
    private int year;
    private String weekdayName;
    private String monthName;

    public DateItem() {
    }

    /**
     * Reads day, month, year and the two names in writeToParcel's order.
     */
    public DateItem(Parcel in) {
        day = in.readInt();
        month = in.readInt();
        year = in.readInt();
        weekdayName = in.readString();
        monthName = in.readString();
    }

    public static DateItem ofDay(int day) {
        DateItem dateItem = new DateItem();
        dateItem.day = day;
        return dateItem;
    }

    /**
     * Names come from one "EEEE MMMM" format in the default locale split on the space, so output
     * like "Monday January" gives the weekday first and the month second; this assumes neither
     * name contains a space, and month must be zero-based.
     */
    public static DateItem fromDate(int day, int month, int year) {
        DateItem item = new DateItem();
        item.day = day;
        item.month = month;
        item.year = year;

        SimpleDateFormat format = new SimpleDateFormat("EEEE MMMM");
        Calendar calendar = new GregorianCalendar(year, month, day);
        String date = format.format(calendar.getTime());
        String[] dates = date.split(" ");
        item.weekdayName = dates[0];
        item.monthName = dates[1];
        return item;
    }

    public int getDay() {
        return day;
    }

    public int getMonth() {
        return month;
    }

    /**
     * The calendar starts at the current time and only the date is replaced, so hours, minutes and
     * seconds in the result come from the moment of the call.
     */
    public String getDateString(){
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);
        return DateUtils.getInstance().formatDate(calendar.getTime(), "yyyy-MM-dd HH:mm:ss");
    }

    public int getYear() {
        return year;
    }

    @NonNull
    @Override
    public String toString() {
        return day + "(" + weekdayName + "), " + (month + 1/*java month start from 0 so added a 1*/) + "(" + monthName + "), " + year;
    }

    //-------- Parcelable --------//

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        parcel.writeInt(day);
        parcel.writeInt(month);
        parcel.writeInt(year);
        parcel.writeString(weekdayName);
        parcel.writeString(monthName);
    }

    public static Creator<DateItem> CREATOR = new Creator<DateItem>() {
        @Override
        public DateItem createFromParcel(Parcel parcel) {
            return new DateItem(parcel);
        }

        @Override
        public DateItem[] newArray(int i) {
            return new DateItem[i];
        }
    };

}
