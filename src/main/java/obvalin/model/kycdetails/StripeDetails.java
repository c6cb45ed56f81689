/*
 * Carries a country, a currency and an integer status as a Parcelable, so they can be passed in an
 * Intent or a Bundle. CREATOR builds instances through the protected Parcel constructor, which
 * mirrors writeToParcel.
 */
package obvalin.model.kycdetails;

import android.os.Parcel;
import android.os.Parcelable;

public class StripeDetails implements Parcelable {

    public static final Creator<StripeDetails> CREATOR = new Creator<StripeDetails>() {
        @Override
        public StripeDetails createFromParcel(Parcel in) {
            return new StripeDetails(in);
        }

        @Override
        public StripeDetails[] newArray(int size) {
            return new StripeDetails[size];
        }
    };

    private String country;
    private String currency;
    private int status;

    public StripeDetails() {
    }

    /**
     * The read order must match writeToParcel: two strings, then one int. A null written by
     * writeString comes back as null from readString, so country and currency may be null after
     * unparceling.
     */
    protected StripeDetails(Parcel in) {
        country = in.readString();
        currency = in.readString();
        status = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(country);
        dest.writeString(currency);
        dest.writeInt(status);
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
