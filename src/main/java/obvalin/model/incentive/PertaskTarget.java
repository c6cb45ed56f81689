/*
 * Per-task incentive target: a task range given by start and end task numbers, plus an incentive
 * value, filled from JSON by Gson. It is copied through a Parcel as three boxed ints in the order
 * start, end, incentive.
 */
package obvalin.model.incentive;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PertaskTarget implements Parcelable {
    @Expose
    @SerializedName("start_from_task")
    private int startFromTask;

    public int getStartFromTask() {
        return startFromTask;
    }

    @Expose
    @SerializedName("end_on_task")
    private int endOnTask;

    @Expose
    @SerializedName("incentive")
    private int incentive;

    /**
     * The values were written from primitive ints, so the casts and unboxing never meet null.
     * Reading must stay in the same order as writeToParcel.
     */
    protected PertaskTarget(Parcel in) {
        startFromTask = (Integer) in.readValue(Integer.class.getClassLoader());
        endOnTask = (Integer) in.readValue(Integer.class.getClassLoader());
        incentive = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Creator<PertaskTarget> CREATOR = new Creator<PertaskTarget>() {
        @Override
        public PertaskTarget createFromParcel(Parcel in) {
            return new PertaskTarget(in);
        }

        @Override
        public PertaskTarget[] newArray(int size) {
            return new PertaskTarget[size];
        }
    };

    public int getIncentive() {
        return incentive;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(startFromTask);
        dest.writeValue(endOnTask);
        dest.writeValue(incentive);
    }

    /**
     * Gson can use this constructor, and int fields stay 0 when the JSON lacks them.
     */
    public PertaskTarget() {}
}
