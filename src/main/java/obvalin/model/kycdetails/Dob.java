/*
 * Holds a date of birth as three separate integers (day, month and year) and passes it between
 * Android components as a Parcelable. CREATOR rebuilds an instance through the Parcel constructor,
 * which reads the fields in the same order that writeToParcel writes them.
 */
package obvalin.model.kycdetails;

import android.os.Parcel;
import android.os.Parcelable;

public class Dob implements Parcelable {

    public static final Creator<Dob> CREATOR = new Creator<Dob>() {
        @Override
        public Dob createFromParcel(Parcel in) {
            return new Dob(in);
        }

        @Override
        public Dob[] newArray(int size) {
            return new Dob[size];
        }
    };

    private int day;
    private int month;
    private int year;

    public Dob() {
    }

    /**
     * Reads day, month and year in exactly the order writeToParcel writes them. Reordering one
     * side without the other would silently swap values.
     */
    protected Dob(Parcel in) {
        day = in.readInt();
        month = in.readInt();
        year = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(day);
        dest.writeInt(month);
        dest.writeInt(year);
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
