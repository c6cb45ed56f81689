/*
 * Holds one transfer record: amount, currency, description, creation time, job and fleet ids, a
 * transferred flag and a stored response string. Gson fills it from JSON through the
 * SerializedName keys, and it is passed between components as a Parcel. itemType can also be set
 * locally after parsing. writeToParcel and the private Parcel constructor must handle the twelve
 * fields in the same order and with the same read and write types.
 */
package obvalin.model.kycdetails;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class Transfer implements Parcelable {

    public static final Creator<Transfer> CREATOR = new Creator<Transfer>() {
        @Override
        public Transfer createFromParcel(Parcel source) {
            return new Transfer(source);
        }

        @Override
        public Transfer[] newArray(int size) {
            return new Transfer[size];
        }
    };

    public double getAmount() {
        return amount;
    }

    @SerializedName("amount")
    private double amount;

    public String getCreationDatetime() {
        return creationDatetime;
    }

    @SerializedName("description")
    private String description;

    @SerializedName("creation_datetime")
    private String creationDatetime;

    public String getCurrency() {
        return currency;
    }

    @SerializedName("currency")
    private String currency;

    @SerializedName("total_count")
    private int totalCount;

    /**
     * The flag arrives as an int, and only 1 counts as transferred, so 0, 2 or a missing key
     * (default 0) all give false.
     */
    public boolean isTransfered() {
        return transfered == 1;
    }

    @SerializedName("is_transfered")
    private int transfered;

    @SerializedName("id")
    private int id;

    public int getItemType() {
        return itemType;
    }

    public int getJobId() {
        return jobId;
    }

    @SerializedName("job_id")
    private int jobId;

    @SerializedName("fleet_id")
    private int fleetId;

    @SerializedName("username")
    private String username;

    public String getStripeResponse() {
        return stripeResponse;
    }

    @SerializedName("stripe_response")
    private String stripeResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Unlike the other keys, this one is camel case, and setItemType lets a caller mark the record
     * after parsing.
     */
    @SerializedName("itemType")
    private int itemType;

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.amount);
        dest.writeInt(this.jobId);
        dest.writeInt(this.totalCount);
        dest.writeString(this.description);
        dest.writeString(this.creationDatetime);
        dest.writeString(this.stripeResponse);
        dest.writeInt(this.id);
        dest.writeInt(this.fleetId);
        dest.writeInt(this.transfered);
        dest.writeString(this.username);
        dest.writeInt(this.itemType);
        dest.writeString(this.currency);
    }

    public Transfer() {
    }

    /**
     * Types must match by position: amount is read as a double, then jobId and totalCount as ints,
     * before the three strings. Reading a double where an int was written would shift every later
     * value.
     */
    private Transfer(Parcel in) {
        this.amount = in.readDouble();
        this.jobId = in.readInt();
        this.totalCount = in.readInt();
        this.description = in.readString();
        this.creationDatetime = in.readString();
        this.stripeResponse = in.readString();
        this.id = in.readInt();
        this.fleetId = in.readInt();
        this.transfered = in.readInt();
        this.username = in.readString();
        this.itemType = in.readInt();
        this.currency = in.readString();
    }
}
