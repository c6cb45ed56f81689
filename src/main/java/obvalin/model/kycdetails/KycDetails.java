/*
 * Holds KYC data for one account: a legal entity, bank details, the list of fields still needed
 * and an account id. Gson fills it from JSON through the SerializedName keys, and it is passed
 * between components as a Parcel. The parcel order is legalEntity, bankDetails, fieldsNeeded,
 * accountId, and the Parcel constructor reads in exactly that order.
 */
package obvalin.model.kycdetails;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class KycDetails implements Parcelable {

    public static final Creator<KycDetails> CREATOR = new Creator<KycDetails>() {
        @Override
        public KycDetails createFromParcel(Parcel in) {
            return new KycDetails(in);
        }

        @Override
        public KycDetails[] newArray(int size) {
            return new KycDetails[size];
        }
    };
    @SerializedName("legal_entity")
    @Expose
    private LegalEntity legalEntity;
    @SerializedName("bank_details")
    @Expose
    private BankDetails bankDetails;
    @SerializedName("fields_needed")
    @Expose
    private ArrayList<String> fieldsNeeded;
    @SerializedName("account_id")
    @Expose
    private String accountId;

    protected KycDetails(Parcel in) {
        legalEntity = in.readParcelable(LegalEntity.class.getClassLoader());
        bankDetails = in.readParcelable(BankDetails.class.getClassLoader());
        // createStringArrayList pairs with writeStringList. A null list written there comes back
        // as null, not as an empty list, so callers of getFieldsNeeded must handle null.
        fieldsNeeded = in.createStringArrayList();
        accountId = in.readString();
    }

    public String getAccountId() {
        return accountId;
    }

    public BankDetails getBankDetails() {
        return bankDetails;
    }

    public ArrayList<String> getFieldsNeeded() {
        return fieldsNeeded;
    }

    public LegalEntity getLegalEntity() {
        return legalEntity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(legalEntity,flags);
        dest.writeParcelable(bankDetails,flags);
        dest.writeStringList(fieldsNeeded);
        dest.writeString(accountId);
    }
}
