/*
 * Parcelable per-day task summary holding a label and pending, total and completed counts, which
 * the getters return as decimal strings, so a pending count of 3 gives "3".
 */
package obvalin.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public final class DateTasks implements Parcelable {

    private String label;
    private int pendingCount;
    private int totalCount;
    private int completedCount;

    public DateTasks() {
    }

    /**
     * Package-private; reads the label and the three counts in writeToParcel's order.
     */
    DateTasks(Parcel in) {
        label = in.readString();
        pendingCount = in.readInt();
        totalCount = in.readInt();
        completedCount = in.readInt();
    }

    public String  getPendingCount() {
        return pendingCount + "";
    }

    public String getTaskCount() {
        return totalCount + "";
    }

    public String getCompletedCount() {
        return completedCount + "";
    }
    @NonNull
    @Override
    public String toString() {
        // Shows pending and total only; the completed count is left out.
        return label + ": " + pendingCount + "(" + totalCount + ")";
    }

    //-------- Parcelable --------//

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        parcel.writeString(label);
        parcel.writeInt(pendingCount);
        parcel.writeInt(totalCount);
        parcel.writeInt(completedCount);
    }

    public static final Creator<DateTasks> CREATOR = new Creator<DateTasks>() {
        @Override
        public DateTasks createFromParcel(Parcel in) {
            return new DateTasks(in);
        }

        @Override
        public DateTasks[] newArray(int size) {
            return new DateTasks[size];
        }
    };
}
