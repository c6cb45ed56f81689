/*
 * One entry of an incentive's weekly report: an incentives value, a creation date-time string and
 * a task_completed_today count. Gson fills it from JSON, and it is parcelled within
 * IncentiveData's list, with each field written through writeValue.
 */
package obvalin.model.incentive;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WeeklyReport implements Parcelable {
    public static final Creator<WeeklyReport> CREATOR = new Creator<WeeklyReport>() {
        @Override
        public WeeklyReport createFromParcel(Parcel in) {
            return new WeeklyReport(in);
        }

        @Override
        public WeeklyReport[] newArray(int size) {
            return new WeeklyReport[size];
        }
    };
    @Expose
    @SerializedName("incentives")
    private int incentives;
    @Expose
    @SerializedName("creation_datetime")
    private String creationDatetime;
    @Expose
    @SerializedName("task_completed_today")
    private int taskCompletedToday;

    /**
     * Reads incentives, creationDatetime and taskCompletedToday in the order writeToParcel writes
     * them. The int casts unbox values written from primitives, so they are never null, while the
     * date-time string may be null.
     */
    protected WeeklyReport(Parcel in) {
        incentives = (Integer) in.readValue(Integer.class.getClassLoader());
        creationDatetime = (String) in.readValue(String.class.getClassLoader());
        taskCompletedToday = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public String getCreationDatetime() {
        return creationDatetime;
    }

    public int getIncentives() {
        return incentives;
    }

    public int getTaskCompletedToday() {
        return taskCompletedToday;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(incentives);
        dest.writeValue(creationDatetime);
        dest.writeValue(taskCompletedToday);
    }

    /**
     * Gson can use this constructor, and absent ints stay 0 while the string stays null.
     */
    public WeeklyReport() {}

}
