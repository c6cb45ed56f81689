/*
 * Parcelable dropdown option pairing a numeric id with a display label; neither has a setter, and
 * the only constructor shown reads both from a parcel.
 */
package obvalin.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public final class CustomFieldDropDownItem implements Parcelable {


    private int optionId;

    private String optionLabel;

    public int getOptionId() {
        return optionId;
    }

    public String getOptionLabel() {
        return optionLabel;
    }

    //-------- Parcelable --------//

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        parcel.writeInt(optionId);
        parcel.writeString(optionLabel);
    }

    public static final Creator<CustomFieldDropDownItem> CREATOR = new Creator<CustomFieldDropDownItem>() {
        @Override
        public CustomFieldDropDownItem createFromParcel(Parcel parcel) {
            return new CustomFieldDropDownItem(parcel);
        }

        @Override
        public CustomFieldDropDownItem[] newArray(int i) {
            return new CustomFieldDropDownItem[i];
        }
    };

    private CustomFieldDropDownItem(@NonNull Parcel parcel) {
        // Reads the id before the label, matching writeToParcel.
        this.optionId = parcel.readInt();
        this.optionLabel = parcel.readString();
    }
}
