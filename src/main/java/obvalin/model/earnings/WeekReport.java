/*
 * One labelled row of an earnings report, with a label, a display value and a numeric amount,
 * parcelled in the order label, value, amount.
 */
package obvalin.model.earnings;

import android.os.Parcel;
import android.os.Parcelable;

public final class WeekReport implements Parcelable {

    private String label;
    private String value;
    private double amount;

    public static final Creator<WeekReport> CREATOR = new Creator<WeekReport>() {
        @Override
        public WeekReport createFromParcel(Parcel in) {
            return new WeekReport(in);
        }

        @Override
        public WeekReport[] newArray(int size) {
            return new WeekReport[size];
        }
    };

    public String getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }

    public double getAmount() {
        return amount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeString(value);
        dest.writeDouble(amount);
    }

    /**
     * Private, so instances come only from CREATOR. It reads fields in the order writeToParcel
     * writes them, so any change must be made in both places.
     */
    private WeekReport(Parcel in) {
        label = in.readString();
        value = in.readString();
        amount = in.readDouble();
    }

}
