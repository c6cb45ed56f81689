/*
 * Holds an index, a label and a list of CustomField entries as a Parcelable item. The protected
 * Parcel constructor, reached through CREATOR, reads index, label and then the list, in the same
 * order that writeToParcel writes them.
 */
package obvalin.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ChildItem implements Parcelable {


    private int index;
    private String label;
    private ArrayList<CustomField> customFields;

    protected ChildItem(Parcel in) {
        index = in.readInt();
        label = in.readString();
        // The list is rebuilt with CustomField.CREATOR, matching the writeTypedList call in
        // writeToParcel.
        customFields = in.createTypedArrayList(CustomField.CREATOR);
    }

    public static final Creator<ChildItem> CREATOR = new Creator<ChildItem>() {
        @Override
        public ChildItem createFromParcel(Parcel in) {
            return new ChildItem(in);
        }

        @Override
        public ChildItem[] newArray(int size) {
            return new ChildItem[size];
        }
    };

    public int getIndex() {
        return index;
    }

    public ArrayList<CustomField> getCustomFields() {
        return customFields;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(index);
        dest.writeString(label);
        dest.writeTypedList(customFields);
    }

}
