/*
 * Parcelable plan record of five strings: name, description, start date, end date and task count.
 * writeToParcel and the Parcel constructor move them in that order. planName and taskCount have
 * getters only and are otherwise filled through the Parcel constructor or the private fields.
 */
package obvalin.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SubscriptionPlan implements Parcelable {

    public static final Creator<SubscriptionPlan> CREATOR = new Creator<SubscriptionPlan>() {
        @Override
        public SubscriptionPlan createFromParcel(Parcel in) {
            return new SubscriptionPlan(in);
        }

        @Override
        public SubscriptionPlan[] newArray(int size) {
            return new SubscriptionPlan[size];
        }
    };

    private String planName;
    private String description;
    private String startDate;
    private String endDate;
    /**
     * The task count is kept as text, not a number, so a caller that compares or sums counts must
     * parse it and handle null or non-numeric input.
     */
    private String taskCount;

    public SubscriptionPlan() {
    }

    /**
     * Reads the five strings in the order writeToParcel writes them; dates and counts are all
     * strings, so a misordered line would shift values between fields without any error.
     */
    protected SubscriptionPlan(Parcel in) {
        planName = in.readString();
        description = in.readString();
        startDate = in.readString();
        endDate = in.readString();
        taskCount = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(planName);
        dest.writeString(description);
        dest.writeString(startDate);
        dest.writeString(endDate);
        dest.writeString(taskCount);
    }

    public String getPlanName() {
        return planName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getTaskCount() {
        return taskCount;
    }

}
