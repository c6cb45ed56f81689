/*
 * Holds the beneficiary details of a payout (IFSC, VPA, account, name, email and phone) together
 * with transfer mode, entity type and id, payout id, and creation and update times. Gson maps the
 * JSON keys through @SerializedName, and the record moves between components as a Parcelable. The
 * public no-argument constructor gives an empty record for the setters to fill. Setters exist only
 * for the beneficiary fields and transfer mode, so the ids, entity type and timestamps come only
 * from JSON or a parcel. writeToParcel and the protected constructor share one fixed field order.
 */
package obvalin.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PayoutDetails implements Parcelable {

    public final static Creator<PayoutDetails> CREATOR = new Creator<PayoutDetails>() {
        @Override
        public PayoutDetails createFromParcel(final Parcel source) {
            return new PayoutDetails(source);
        }

        @Override
        public PayoutDetails[] newArray(final int size) {
            return new PayoutDetails[size];
        }
    };


    @SerializedName("beneficiaryIFSC")
    private String ifsc;

    @SerializedName("beneficiaryEmail")
    private String email;

    @SerializedName("entity_type")
    private int entityType;

    @SerializedName("beneficiaryName")
    private String name;

    @SerializedName("beneficiaryVPA")
    private String vpa;

    @SerializedName("beneficiaryPhoneNo")
    private String phoneNo;

    @SerializedName("beneficiaryAccount")
    private String account;

    @SerializedName("transferMode")
    private int transferMode;

    @SerializedName("creation_datetime")
    private String creationDatetime;

    /**
     * The JSON key id is stored as payoutId, not as a field named id.
     */
    @SerializedName("id")
    private int payoutId;

    @SerializedName("updation_datetime")
    private String updationDatetime;

    @SerializedName("entity_id")
    private int entityId;

    ////////////////////////////// User Defined Methods /////////////////////////////////////

    public PayoutDetails() {
    }

    protected PayoutDetails(final Parcel in) {
        // Reads the twelve values as strings and ints in exactly the sequence writeToParcel uses.
        // Any mismatch in order or type shifts every later value.
        this.ifsc = in.readString();
        this.email = in.readString();
        this.entityType = in.readInt();
        this.name = in.readString();
        this.vpa = in.readString();
        this.phoneNo = in.readString();
        this.account = in.readString();
        this.transferMode = in.readInt();
        this.creationDatetime = in.readString();
        this.payoutId = in.readInt();
        this.updationDatetime = in.readString();
        this.entityId = in.readInt();
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        // The layout order is ifsc, email, entityType, name, vpa, phoneNo, account, transferMode,
        // creationDatetime, payoutId, updationDatetime, entityId. Keep it in step with the
        // protected constructor.
        parcel.writeString(this.ifsc);
        parcel.writeString(this.email);
        parcel.writeInt(this.entityType);
        parcel.writeString(this.name);
        parcel.writeString(this.vpa);
        parcel.writeString(this.phoneNo);
        parcel.writeString(this.account);
        parcel.writeInt(this.transferMode);
        parcel.writeString(this.creationDatetime);
        parcel.writeInt(this.payoutId);
        parcel.writeString(this.updationDatetime);
        parcel.writeInt(this.entityId);
    }

    ////////////////////////////////////// Getters ///////////////////////////////////////////

    public int getTransferMode() {
        return transferMode;
    }

    public String getVpa() {
        return vpa;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getName() {
        return name;
    }

    public String getIfsc() {
        return ifsc;
    }

    public String getEmail() {
        return email;
    }

    public String getAccount() {
        return account;
    }

    //////////////////////////////////////// Setters ////////////////////////////////////////////////

    public void setIfsc(final String ifsc) {
        this.ifsc = ifsc;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setEmail(final String email) {
        this.email = email;
    }

    public void setAccount(final String account) {
        this.account = account;
    }

    public void setVpa(final String vpa) {
        this.vpa = vpa;
    }

    public void setPhoneNo(final String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setTransferMode(final int transferMode) {
        this.transferMode = transferMode;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
