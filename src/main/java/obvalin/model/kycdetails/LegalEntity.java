/*
 * Models a person or business for KYC, with names, contact data, addresses, date of birth, tax and
 * id numbers, verification and a list of further owners. Gson maps it from JSON keys, and it is
 * sent between components as a Parcel. Further owners are themselves LegalEntity objects, so the
 * parcel form nests recursively through the same CREATOR. The Parcel constructor and writeToParcel
 * share one fixed field order that differs from the declaration order. Setters let callers edit
 * fields before the object is written out or sent.
 */
package obvalin.model.kycdetails;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import obvalin.utility.Utils;

public class LegalEntity implements Parcelable {

    public static final Creator<LegalEntity> CREATOR = new Creator<LegalEntity>() {
        @Override
        public LegalEntity createFromParcel(Parcel in) {
            return new LegalEntity(in);
        }

        @Override
        public LegalEntity[] newArray(int size) {
            return new LegalEntity[size];
        }
    };
    /**
     * Each owner is a full LegalEntity, so an owner may hold its own additionalOwners. The tree is
     * written and read through writeTypedList and createTypedArrayList.
     */
    @SerializedName("additional_owners")
    @Expose
    private ArrayList<LegalEntity> additionalOwners;
    @SerializedName("address")
    @Expose
    private Address address;
    @SerializedName("business_name")
    @Expose
    private String businessName;
    @SerializedName("business_tax_id")
    @Expose
    private String businessTaxId;
    @SerializedName("dob")
    @Expose
    private Dob dob;
    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    @SerializedName("personal_address")
    @Expose
    private Address personalAddress;
    @SerializedName("personal_id_number")
    @Expose
    private String personalIdNumber;
    @SerializedName("ssn_last_4")
    @Expose
    private String ssnLast4;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("verification")
    @Expose
    private Verification verification;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("company_phone")
    @Expose
    private String companyPhone;

    /**
     * Package-private, so outside code builds instances through CREATOR. Reads must follow
     * writeToParcel exactly: additionalOwners, address, businessName, dob, firstName, lastName,
     * personalAddress, type, verification, then businessTaxId, personalIdNumber, ssnLast4, email,
     * phone, companyPhone. Adding a field means inserting it at the same position on both sides.
     */
    LegalEntity(Parcel in) {
        // A null list written by writeTypedList reads back as null, not as an empty list.
        additionalOwners = in.createTypedArrayList(LegalEntity.CREATOR);
        this.address = in.readParcelable(Address.class.getClassLoader());
        this.businessName = in.readString();
        this.dob = in.readParcelable(Dob.class.getClassLoader());
        this.firstName = in.readString();
        this.lastName = in.readString();
        this.personalAddress = in.readParcelable(Address.class.getClassLoader());
        this.type = in.readString();
        this.verification = in.readParcelable(Verification.class.getClassLoader());
        this.businessTaxId = in.readString();
        this.personalIdNumber = in.readString();
        this.ssnLast4 = in.readString();
        this.email = in.readString();
        this.phone = in.readString();
        this.companyPhone = in.readString();
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVerification(Verification verification) {
        this.verification = verification;
    }

    /**
     * Never returns null: a missing address yields a new empty Address. That object is not stored,
     * so changes made to it are lost and the next call gives another fresh object.
     */
    public Address getAddress() {
        return address == null ? new Address() : address;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getCompanyPhone() {
        return companyPhone;
    }

    public Dob getDob() {
        return dob;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    /**
     * Unlike getAddress, this may return null.
     */
    public Address getPersonalAddress() {
        return personalAddress;
    }

    public String getPersonalIdNumber() {
        return personalIdNumber;
    }

    public String getPhone() {
        return phone;
    }

    public String getSsnLast4() {
        return ssnLast4;
    }

    /**
     * The tax id is kept as a string and converted on each call through Utils.parseIntSafe; the
     * stored string is unchanged.
     */
    public int getBusinessTaxIdValue() {
        return Utils.parseIntSafe(businessTaxId);
    }

    public String getType() {
        return type;
    }

    public Verification getVerification() {
        return verification;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public void setCompanyPhone(String companyPhone) {
        this.companyPhone = companyPhone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPersonalIdNumber(String personalIdNumber) {
        this.personalIdNumber = personalIdNumber;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nested owners are written with their own writeToParcel, recursively.
        dest.writeTypedList(this.additionalOwners);
        dest.writeParcelable(this.address, flags);
        dest.writeString(this.businessName);
        dest.writeParcelable(this.dob, flags);
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeParcelable(this.personalAddress, flags);
        dest.writeString(this.type);
        dest.writeParcelable(this.verification,flags);
        dest.writeString(this.businessTaxId);
        dest.writeString(this.personalIdNumber);
        dest.writeString(this.ssnLast4);
        dest.writeString(this.email);
        dest.writeString(this.phone);
        dest.writeString(this.companyPhone);
    }

    public void setSsnLast4(String ssnLast4) {
        this.ssnLast4 = ssnLast4;
    }

    public void setBusinessTaxId(String businessTaxId) {
        this.businessTaxId = businessTaxId;
    }
}
