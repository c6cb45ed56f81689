/*
 * Parcelable key-value pair for a menu option; the getters turn a null key or value into "", while
 * equals compares the raw fields.
 */
package obvalin.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public final class DynamicMenuOptions implements Parcelable {

    private String key;
    private String value;

    public String getKey() {
        return key != null ? key : "";
    }

    public String getValue() {
        return value != null ? value : "";
    }

    @Override
    public boolean equals(Object obj) {
        // Calls equals on this object's own key and value, so both must be non-null; the other
        // object's fields may be null and then compare unequal.
        return obj instanceof DynamicMenuOptions &&
                key.equals(((DynamicMenuOptions) obj).key) &&
                value.equals(((DynamicMenuOptions) obj).value);
    }

    // -------- Parcelable --------

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(value);
    }

    public static Creator<DynamicMenuOptions> CREATOR = new Creator<DynamicMenuOptions>() {
        @Override
        public DynamicMenuOptions createFromParcel(@NonNull Parcel in) {
            return new DynamicMenuOptions(in);
        }

        @Override
        public DynamicMenuOptions[] newArray(int i) {
            return new DynamicMenuOptions[i];
        }
    };

    private DynamicMenuOptions(@NonNull Parcel in) {
        // Key is read before value, matching writeToParcel.
        this.key = in.readString();
        this.value = in.readString();
    }
}
