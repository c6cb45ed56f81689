/*
 * Summary of a single task in a week's earnings: text fields, a sequence, a quantity and a numeric
 * status code. The status code is turned into a Constants.TaskStatus on each call, and that status
 * supplies the resource id for the task. The Parcel carries seven strings and then three ints,
 * read back in the same order.
 */
package obvalin.model.earnings;

import android.os.Parcel;
import android.os.Parcelable;

import obvalin.appdata.Constants;

public final class WeekTask implements Parcelable {

    private String title;
    private String description;
    private String startTime;
    private String endTime;
    private String address;
    private String customerName;
    private String notes;
    private int sequence;
    private int quantity;
    /**
     * Raw status value that getTaskStatus maps through Constants.TaskStatus.getTaskStatusByValue
     * each time it is asked; nothing is cached.
     */
    private int statusCode;

    protected WeekTask(Parcel in) {
        title = in.readString();
        description = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        address = in.readString();
        customerName = in.readString();
        notes = in.readString();
        sequence = in.readInt();
        quantity = in.readInt();
        statusCode = in.readInt();
    }

    public static final Creator<WeekTask> CREATOR = new Creator<WeekTask>() {
        @Override
        public WeekTask createFromParcel(Parcel in) {
            return new WeekTask(in);
        }

        @Override
        public WeekTask[] newArray(int size) {
            return new WeekTask[size];
        }
    };

    public String getStartTime() {
        return startTime;
    }

    public String getNotes() {
        return notes;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Boxes the int, so the returned Integer is never null.
     */
    public Integer getQuantity() {
        return quantity;
    }

    public String getTitle() {
        return title;
    }

    public int getSequence() {
        return sequence;
    }

    public String getCustomerName() {
        return customerName;
    }

    public Constants.TaskStatus getTaskStatus() {
        return Constants.TaskStatus.getTaskStatusByValue(statusCode);
    }

    /**
     * Looks up the status again and returns its passiveResourceId field, so two calls cost two
     * lookups.
     */
    public int getPassiveResourceId() {
        return getTaskStatus().passiveResourceId;
    }

    public String getDescription() {
        return description;
    }

    public String getEndTime() {
        return endTime;
    }

    /**
     * The only mutable field, which lets callers renumber the task after it is built.
     */
    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeString(address);
        dest.writeString(customerName);
        dest.writeString(notes);
        dest.writeInt(sequence);
        dest.writeInt(quantity);
        dest.writeInt(statusCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
