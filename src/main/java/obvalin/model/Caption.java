/*
 * Holds a key and its text as a Parcelable pair. The only constructor is private and reads from a
 * Parcel, and it is reached through CREATOR. Both fields are read in the same order that
 * writeToParcel writes them, key then text.
 */
package obvalin.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class Caption implements Parcelable {

    private String key;
    private String text;

    public String getText() {
        return text;
    }

    public String getKey() {
        return key;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(text);
    }

    /**
     * Must read key before text to match writeToParcel.
     */
    private Caption(Parcel in) {
        key = in.readString();
        text = in.readString();
    }

    public static final Creator<Caption> CREATOR = new Creator<Caption>() {
        @Override
        public Caption createFromParcel(Parcel source) {
            return new Caption(source);
        }

        @Override
        public Caption[] newArray(int size) {
            return new Caption[size];
        }
    };

}
