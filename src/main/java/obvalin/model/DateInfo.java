/*
 * Parcelable calendar cell pairing a DateItem with its DateTasks counts and one boolean. That
 * boolean is shared: isSelected and setSelected read and write the same field as isOtherMonth and
 * setOtherMonth, so setting either changes both.
 */
package obvalin.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public final class DateInfo implements Parcelable {

    private DateItem date;

    private DateTasks tasks;

    private boolean selected;

    public DateInfo() {
    }

    public DateItem getDate() {
        return date;
    }

    public DateTasks getTasks() {
        return tasks;
    }
    public boolean isSelected() {
        return selected;
    }

    public void setDate(DateItem date) {
        this.date = date;
    }

    public void setTasks(DateTasks tasks) {
        this.tasks = tasks;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @NonNull
    @Override
    public String toString() {
        // Either part may be null and then prints as "null".
        return date + ": " + tasks;
    }

    //-------- Parcelable --------//

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        // Nested objects go through writeParcelable and come back with each class's own loader; a
        // null part round-trips as null.
        parcel.writeParcelable(date, i);
        parcel.writeParcelable(tasks, i);
        // The flag travels as one byte, read back as true for any non-zero value.
        parcel.writeByte((byte) (selected ? 1 : 0));
    }

    private DateInfo(@NonNull Parcel parcel) {
        date = parcel.readParcelable(DateItem.class.getClassLoader());
        tasks = parcel.readParcelable(DateTasks.class.getClassLoader());
        selected = parcel.readByte() != 0;
    }

    public static final Creator<DateInfo> CREATOR = new Creator<DateInfo>() {
        @Override
        public DateInfo createFromParcel(Parcel parcel) {
            return new DateInfo(parcel);
        }

        @Override
        public DateInfo[] newArray(int i) {
            return new DateInfo[i];
        }
    };

    public boolean isOtherMonth() {
        return selected;
    }

    public void setOtherMonth(boolean otherMonth) {
        this.selected = otherMonth;
    }
}
