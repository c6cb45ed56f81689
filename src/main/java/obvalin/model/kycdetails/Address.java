/*
 * Parcelable postal address of five strings: two street lines, city, state and postal code.
 * writeToParcel and the Parcel constructor move them in that fixed order. Every field has a getter
 * and setter.
 */
package obvalin.model.kycdetails;

import android.os.Parcel;
import android.os.Parcelable;

public class Address implements Parcelable {

    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel in) {
            return new Address(in);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };

    /**
     * Every field, postal code included, is text; a postal code kept as a string keeps any leading
     * zeros or letters.
     */
    private String line1;
    private String line2;
    private String city;
    private String state;
    private String postalCode;

    public Address() {
    }

    /**
     * Reads the five strings in the order writeToParcel writes them. With all fields sharing one
     * type, reordering one side would put, say, the city into state without failing.
     */
    protected Address(Parcel in) {
        line1 = in.readString();
        line2 = in.readString();
        city = in.readString();
        state = in.readString();
        postalCode = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(line1);
        dest.writeString(line2);
        dest.writeString(city);
        dest.writeString(state);
        dest.writeString(postalCode);
    }

    public String getLine1() {
        return line1;
    }

    public void setLine1(String line1) {
        this.line1 = line1;
    }

    public String getLine2() {
        return line2;
    }

    public void setLine2(String line2) {
        this.line2 = line2;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }
}
