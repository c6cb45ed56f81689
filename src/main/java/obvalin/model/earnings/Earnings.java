/*
 * Earnings summary for a period: a nullable total, a list of WeekReport rows and a list of task
 * lists per week, passed between components as a Parcelable. Only period, total and reports go
 * through the parcel. weeklyTasks has no writer or reader and starts null.
 */
package obvalin.model.earnings;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class Earnings implements Parcelable {

    private String period;

    private Integer total;

    private List<WeekReport> reports;

    private List<List<WeekTask>> weeklyTasks = null;

    protected Earnings(Parcel in) {
        period = in.readString();
        // The byte written ahead of total marks presence: 0 means null and 1 means an int follows.
        // This lets a null total survive the round trip instead of failing on unboxing.
        if (in.readByte() == 0) {
            total = null;
        } else {
            total = in.readInt();
        }
        reports = in.createTypedArrayList(WeekReport.CREATOR);
    }

    public static final Creator<Earnings> CREATOR = new Creator<Earnings>() {
        @Override
        public Earnings createFromParcel(Parcel in) {
            return new Earnings(in);
        }

        @Override
        public Earnings[] newArray(int size) {
            return new Earnings[size];
        }
    };

    public Integer getTotal() {
        return total;
    }

    public List<WeekReport> getReports() {
        return reports;
    }

    public List<List<WeekTask>> getWeeklyTasks() {
        return weeklyTasks;
    }

    public String getPeriod() {
        return period;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(period);
        if (total == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(total);
        }
        dest.writeTypedList(reports);
    }


}
