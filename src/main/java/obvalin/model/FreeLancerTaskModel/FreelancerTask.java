/*
 * Holds a freelancer's task set as two NewTask lists, pickups and deliveries, which Gson fills
 * from the exposed JSON fields, plus a date and a map location that are given through setters. The
 * three has-methods sort the set by which lists hold entries, and getFormattedDate turns the raw
 * date into display text. Only the two lists pass through a Parcel, written and read in the same
 * order.
 */
package obvalin.model.FreeLancerTaskModel;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import obvalin.appdata.Dependencies;
import obvalin.model.NewTask;
import obvalin.utility.DateUtils;
import obvalin.utility.Utils;

public final class FreelancerTask implements Parcelable {

    @Expose
    @SerializedName("pickups")
    private List<NewTask> pickups;

    @Expose
    @SerializedName("deliveries")
    private List<NewTask> deliveries;

    private String date;

    private LatLng location;

    /**
     * Reads pickups before deliveries to match writeToParcel. Date and location are not read, so
     * an instance rebuilt from a parcel has both null.
     */
    protected FreelancerTask(Parcel in) {
        pickups = in.createTypedArrayList(NewTask.CREATOR);
        deliveries = in.createTypedArrayList(NewTask.CREATOR);
    }

    public static final Creator<FreelancerTask> CREATOR = new Creator<FreelancerTask>() {
        @Override
        public FreelancerTask createFromParcel(Parcel in) {
            return new FreelancerTask(in);
        }

        @Override
        public FreelancerTask[] newArray(int size) {
            return new FreelancerTask[size];
        }
    };

    public List<NewTask> getDeliveries() {
        return deliveries;
    }

    public LatLng getLocation() {
        return location;
    }

    public List<NewTask> getPickups() {
        return pickups;
    }

    /**
     * Utils.defaultIfNullOrEmpty swaps in "N/A" for a missing date before formatting, and
     * Dependencies supplies the output pattern for the given context.
     */
    public String getFormattedDate(Context context) {
        return DateUtils.getInstance().format(Utils.defaultIfNullOrEmpty(date, "N/A"), Dependencies.getFormattedDateTime(context), context);
    }

    /**
     * The three checks exclude each other, and when both lists are empty all three return false.
     */
    public boolean hasOnlyDeliveries() {
        return !Utils.isEmptyList(deliveries) && Utils.isEmptyList(pickups);
    }

    public boolean hasOnlyPickups() {
        return !Utils.isEmptyList(pickups) && Utils.isEmptyList(deliveries);
    }

    public boolean hasPickupsAndDeliveries() {
        return !Utils.isEmptyList(pickups) && !Utils.isEmptyList(deliveries);
    }

    public void setLocation(LatLng location) {
        this.location = location;
    }

    public void setDate(String date) {
        this.date = date;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(pickups);
        dest.writeTypedList(deliveries);
    }


}
