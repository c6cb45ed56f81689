/*
 * One bulk incentive target from an incentive plan: an id, plus target_task and incentive values
 * kept as the strings the JSON gives. Gson fills it, and it is copied through a Parcel as three
 * tagged values.
 */
package obvalin.model.incentive;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BulkTaskTarget implements Parcelable {
    @Expose
    @SerializedName("id")
    private Integer targetId;
    @Expose
    @SerializedName("target_task")
    private String targetTask;
    @Expose
    @SerializedName("incentive")
    private String incentive;

    /**
     * writeValue tags each value with its type, so a null id or string is written and read back as
     * null. The casts depend on reading in the same order as writeToParcel.
     */
    protected BulkTaskTarget(Parcel in) {
        targetId = (Integer) in.readValue(Integer.class.getClassLoader());
        targetTask = (String) in.readValue(String.class.getClassLoader());
        incentive = (String) in.readValue(String.class.getClassLoader());
    }

    public static final Creator<BulkTaskTarget> CREATOR = new Creator<BulkTaskTarget>() {
        @Override
        public BulkTaskTarget createFromParcel(Parcel in) {
            return new BulkTaskTarget(in);
        }

        @Override
        public BulkTaskTarget[] newArray(int size) {
            return new BulkTaskTarget[size];
        }
    };

    public String getIncentive() {
        return incentive;
    }

    public String getTargetTask() {
        return targetTask;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(targetId);
        dest.writeValue(targetTask);
        dest.writeValue(incentive);
    }

    /**
     * Gson can use this no-argument constructor when it builds instances from JSON.
     */
    public BulkTaskTarget() {}


}
