package obvalin.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable pair of an int show flag and a string of data; the int is written before the string,
 * and the Parcel constructor reads them back in that order.
 */
public class Popup implements Parcelable {

    public static final Creator<Popup> CREATOR = new Creator<Popup>() {
        @Override
        public Popup createFromParcel(Parcel in) {
            return new Popup(in);
        }

        @Override
        public Popup[] newArray(int size) {
            return new Popup[size];
        }
    };

    private int show;
    private String data;

    public Popup() {
    }

    /**
     * readInt must come before readString here, because writeToParcel writes show first.
     */
    protected Popup(Parcel in) {
        show = in.readInt();
        data = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(show);
        dest.writeString(data);
    }

    /**
     * Returns the raw int rather than a boolean test, so the caller decides which values count as
     * showing.
     */
    public int show() {
        return show;
    }

    public String getData() {
        return data;
    }

}
