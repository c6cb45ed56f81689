/*
 * One entry of a transaction history, filled from JSON through the serialized names on its fields,
 * which can be written to and rebuilt from an Android Parcel. writeToParcel and the Parcel
 * constructor handle the same nineteen fields in the same order. Six fields have getters, and
 * itemType is the only one with a setter.
 */
package obvalin.model.payoutModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TransactionHistoryItem implements Parcelable {

    //region VARIABLES
    @SerializedName("date")
    private String orderDate;
    @SerializedName("amount")
    private double amount;
    @SerializedName("orderId")
    private String orderId;
    @SerializedName("total_count")
    private int totalCount;
    @SerializedName("@x:= 0")
    private int counter;
    @SerializedName("tax")
    private int tax;
    @SerializedName("merchant_id")
    private int merchantId;
    @SerializedName("entity_id")
    private int entityId;
    @SerializedName("statusMessage")
    private String statusMessage;
    @SerializedName("entity_type")
    private int entityType;
    @SerializedName("user_id")
    private int userId;
    @SerializedName("job_id")
    private int jobId;
    @SerializedName("paytmOrderId")
    private String paytmOrderId;
    @SerializedName("creation_datetime")
    private String creationDatetime;
    @SerializedName("id")
    private int id;
    @SerializedName("updation_datetime")
    private String updationDatetime;
    @SerializedName("commissionAmount")
    private double commissionAmount;
    @SerializedName("status")
    private int status;
    @SerializedName("itemType")
    private int itemType;
    //endregion

    //region CONSTRUCTORS
    public TransactionHistoryItem() {

    }
    //endregion

    //region GETTERS_SETTERS
    public double getAmount() {
        return amount;
    }

    public String getCreationDatetime() {
        return creationDatetime;
    }

    public int getItemType() {
        return itemType;
    }

    public int getJobId() {
        return jobId;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    /**
     * This is the only setter, so itemType is the one value that can be changed after the object
     * is built, for example after JSON parsing.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    //endregion

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Values are written strictly in field order, with strings, doubles and ints mixed
        // together. A Parcel stores no names, so the constructor below must read the same types in
        // the same sequence.
        parcel.writeString(orderDate);
        parcel.writeDouble(amount);
        parcel.writeString(orderId);
        parcel.writeInt(totalCount);
        parcel.writeInt(counter);
        parcel.writeInt(tax);
        parcel.writeInt(merchantId);
        parcel.writeInt(entityId);
        parcel.writeString(statusMessage);
        parcel.writeInt(entityType);
        parcel.writeInt(userId);
        parcel.writeInt(jobId);
        parcel.writeString(paytmOrderId);
        parcel.writeString(creationDatetime);
        parcel.writeInt(id);
        parcel.writeString(updationDatetime);
        parcel.writeDouble(commissionAmount);
        parcel.writeInt(status);
        parcel.writeInt(itemType);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Rebuilds an item by reading back what writeToParcel wrote. If writeToParcel gains, drops or
     * reorders a field, this constructor must change the same way, or a double read where a string
     * was written would shift every later value.
     */
    public TransactionHistoryItem(Parcel in) {
        orderDate = in.readString();
        amount = in.readDouble();
        orderId = in.readString();
        totalCount = in.readInt();
        counter = in.readInt();
        tax = in.readInt();
        merchantId = in.readInt();
        entityId = in.readInt();
        statusMessage = in.readString();
        entityType = in.readInt();
        userId = in.readInt();
        jobId = in.readInt();
        paytmOrderId = in.readString();
        creationDatetime = in.readString();
        id = in.readInt();
        updationDatetime = in.readString();
        commissionAmount = in.readDouble();
        status = in.readInt();
        itemType = in.readInt();
    }

    /**
     * Lets Android rebuild single items and arrays of items, each through the Parcel constructor.
     */
    public static final Creator<TransactionHistoryItem> CREATOR = new Creator<TransactionHistoryItem>() {
        @Override
        public TransactionHistoryItem createFromParcel(Parcel in) {
            return new TransactionHistoryItem(in);
        }

        @Override
        public TransactionHistoryItem[] newArray(int size) {
            return new TransactionHistoryItem[size];
        }
    };
}
