/*
 * Parcelable checklist entry with an id, a value and a checked state kept as a string; isChecked
 * treats only "true" in any case as checked, and CustomField.isComplete uses it to decide whether
 * a required checklist has a ticked item.
 */
package obvalin.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public final class CustomFieldCheckListItem implements Parcelable {

    private String itemId;
    private String itemValue;
    /**
     * Kept as text; setChecked accepts any string, and null or any other value reads as unchecked.
     */
    private String checked;

    public boolean isChecked() {
        return "true".equalsIgnoreCase(checked);
    }

    public String getItemValue() {
        return itemValue;
    }

    public void setChecked(final String checked) {
        this.checked = checked;
    }

    @NonNull
    @Override
    public String toString() {
        return "id: " + itemId + ", value: " + itemValue + ", check: " + checked;
    }

    // -------- Parcelable --------

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(itemId);
        dest.writeString(itemValue);
        dest.writeString(checked);
    }

    public static final Creator<CustomFieldCheckListItem> CREATOR = new Creator<CustomFieldCheckListItem>() {
        @Override
        public CustomFieldCheckListItem createFromParcel(Parcel in) {
            return new CustomFieldCheckListItem(in);
        }

        @Override
        public CustomFieldCheckListItem[] newArray(int size) {
            return new CustomFieldCheckListItem[size];
        }
    };

    private CustomFieldCheckListItem(Parcel in) {
        // Reads id, value and checked in the order writeToParcel writes them.
        itemId = in.readString();
        itemValue = in.readString();
        checked = in.readString();

    }
}
