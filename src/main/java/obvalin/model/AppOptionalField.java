/*
 * Parcelable triple of key, label and value, where the string value switches the field on and
 * isChecked reads it as a flag. Reading from a parcel follows writing in the same order: key,
 * label, value.
 */
package obvalin.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An optional field of a task template (images, notes, signature ...), switched on by its value.
 */
public class AppOptionalField implements Parcelable {

    public static final Creator<AppOptionalField> CREATOR = new Creator<AppOptionalField>() {
        @Override
        public AppOptionalField createFromParcel(Parcel in) {
            return new AppOptionalField(in);
        }

        @Override
        public AppOptionalField[] newArray(int size) {
            return new AppOptionalField[size];
        }
    };

    private String key;
    private String label;
    /**
     * Kept as text and never parsed, so setValue accepts any string; only isChecked interprets it.
     */
    private String value;

    public AppOptionalField() {
    }

    protected AppOptionalField(Parcel in) {
        key = in.readString();
        label = in.readString();
        value = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(label);
        dest.writeString(value);
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isChecked() {
        // True only for "1" or "true" in any letter case; null, "0", "yes" and anything else give
        // false, and calling equals on the constant keeps a null value from throwing.
        return "1".equals(value) || "true".equalsIgnoreCase(value);
    }
}
