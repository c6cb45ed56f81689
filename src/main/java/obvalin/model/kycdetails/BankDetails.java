/*
 * Parcelable bank account record of four strings: account number, routing number, country and
 * currency. writeToParcel and the Parcel constructor move them in that order. Getters and setters
 * give plain access, and nothing here checks their format.
 */
package obvalin.model.kycdetails;

import android.os.Parcel;
import android.os.Parcelable;

public class BankDetails implements Parcelable {

    public static final Creator<BankDetails> CREATOR = new Creator<BankDetails>() {
        @Override
        public BankDetails createFromParcel(Parcel in) {
            return new BankDetails(in);
        }

        @Override
        public BankDetails[] newArray(int size) {
            return new BankDetails[size];
        }
    };

    /**
     * Account and routing numbers are strings, so leading zeros survive, as they would not in a
     * numeric type.
     */
    private String accountNumber;
    private String routingNumber;
    private String country;
    private String currency;

    public BankDetails() {
    }

    /**
     * Reads the four strings in the order writeToParcel writes them; swapping lines would put, for
     * example, the routing number into the account number field without any error.
     */
    protected BankDetails(Parcel in) {
        accountNumber = in.readString();
        routingNumber = in.readString();
        country = in.readString();
        currency = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(accountNumber);
        dest.writeString(routingNumber);
        dest.writeString(country);
        dest.writeString(currency);
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getRoutingNumber() {
        return routingNumber;
    }

    public void setRoutingNumber(String routingNumber) {
        this.routingNumber = routingNumber;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
