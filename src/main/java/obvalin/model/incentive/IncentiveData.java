/*
 * One incentive record: an amount, a task total, a per-task amount, a currency, the plan it
 * belongs to and its weekly reports. Gson fills it from JSON. The Parcel copies it with the nested
 * PlanInfo and WeeklyReport objects carried through writeValue and writeList, which record class
 * names so the given class loaders can rebuild them. The constructor reads in the order
 * writeToParcel writes: three ints, the plan, the list, then the currency.
 */
package obvalin.model.incentive;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import obvalin.utility.Utils;

public class IncentiveData implements Parcelable {

    @Expose
    @SerializedName("amount")
    private int amount;

    public int getAmount() {
        return amount;
    }

    @Expose
    @SerializedName("total_tasks")
    private int totalTasks;

    public int getTotalTasks() {
        return totalTasks;
    }

    @Expose
    @SerializedName("currency")
    private String currency;

    /**
     * Falls back to "$" when Utils.isBlank reports the stored currency blank, so callers get a
     * symbol instead of blank text.
     */
    public String getCurrency() {
        return Utils.isBlank(currency) ? "$" : currency;
    }

    @Expose
    @SerializedName("perTaskAmount")
    private int perTaskAmount;

    public int getPerTaskAmount() {
        return perTaskAmount;
    }

    @Expose
    @SerializedName("plan_info")
    private PlanInfo planInfo;

    public PlanInfo getPlanInfo() {
        return planInfo;
    }

    @Expose
    @SerializedName("weekly_report")
    private ArrayList<WeeklyReport> weeklyReports = null;

    protected IncentiveData(Parcel in) {
        // The casts unbox values that writeToParcel wrote from primitive ints, so they are never
        // null here.
        amount = (Integer) in.readValue(Integer.class.getClassLoader());
        perTaskAmount = (Integer) in.readValue(Integer.class.getClassLoader());
        totalTasks = (Integer) in.readValue(Integer.class.getClassLoader());
        planInfo = (PlanInfo) in.readValue(PlanInfo.class.getClassLoader());
        // A fresh list is created before readList fills it, so weeklyReports is non-null after
        // unparceling.
        weeklyReports = new ArrayList<>();
        in.readList(weeklyReports, WeeklyReport.class.getClassLoader());
        currency = in.readString();
    }

    public ArrayList<WeeklyReport> getWeeklyReports() {
        return weeklyReports;
    }

    public static final Creator<IncentiveData> CREATOR = new Creator<IncentiveData>() {
        @Override
        public IncentiveData createFromParcel(Parcel in) {
            return new IncentiveData(in);
        }

        @Override
        public IncentiveData[] newArray(int size) {
            return new IncentiveData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(amount);
        dest.writeValue(perTaskAmount);
        dest.writeValue(totalTasks);
        dest.writeValue(planInfo);
        dest.writeList(weeklyReports);
        dest.writeString(currency);
    }

    public IncentiveData() {}


}
