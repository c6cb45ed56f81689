/*
 * An incentive plan: user and plan ids, a name, a list of BulkTaskTarget entries and one
 * PertaskTarget. Gson fills it from JSON. It is carried inside IncentiveData through a Parcel and
 * copies its own nested targets, the list through writeList and the single target through
 * writeValue.
 */
package obvalin.model.incentive;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PlanInfo implements Parcelable {
    @Expose
    @SerializedName("user_id")
    private Integer userId;
    @Expose
    @SerializedName("plan_id")
    private Integer planId;
    @Expose
    @SerializedName("plan_name")
    private String planName;
    @Expose
    @SerializedName("bulk_task_target")
    private List<BulkTaskTarget> bulkTaskTargets = null;
    @Expose
    @SerializedName("pertask_target")
    private PertaskTarget pertaskTarget;

    /**
     * Reads in the order planId, planName, userId, list, target, which matches writeToParcel
     * rather than the field declaration order. Swapping two reads would misassign the ids or fail
     * a cast.
     */
    protected PlanInfo(Parcel in) {
        planId = (Integer) in.readValue(Integer.class.getClassLoader());
        planName = (String) in.readValue(String.class.getClassLoader());
        userId = (Integer) in.readValue(Integer.class.getClassLoader());
        // Creating the list first means bulkTaskTargets is non-null after reading.
        bulkTaskTargets = new ArrayList<>();
        in.readList(bulkTaskTargets, BulkTaskTarget.class.getClassLoader());
        pertaskTarget = (PertaskTarget) in.readValue(PertaskTarget.class.getClassLoader());
    }

    public static final Creator<PlanInfo> CREATOR = new Creator<PlanInfo>() {
        @Override
        public PlanInfo createFromParcel(Parcel in) {
            return new PlanInfo(in);
        }

        @Override
        public PlanInfo[] newArray(int size) {
            return new PlanInfo[size];
        }
    };

    public List<BulkTaskTarget> getBulkTaskTargets() {
        return bulkTaskTargets;
    }

    public PertaskTarget getPertaskTarget() {
        return pertaskTarget;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(planId);
        dest.writeValue(planName);
        dest.writeValue(userId);
        dest.writeList(bulkTaskTargets);
        dest.writeValue(pertaskTarget);
    }

    public PlanInfo() {}
}
