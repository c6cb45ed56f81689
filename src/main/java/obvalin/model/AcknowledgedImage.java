/*
 * Parcelable with no state: writing adds nothing to the parcel and reading consumes nothing, so it
 * leaves the order of neighbouring values in a parcel unchanged.
 */
package obvalin.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AcknowledgedImage implements Parcelable {

    /**
     * CREATOR lets Android rebuild the object from a parcel, here as an empty instance.
     */
    public static final Creator<AcknowledgedImage> CREATOR = new Creator<AcknowledgedImage>() {
        @Override
        public AcknowledgedImage createFromParcel(Parcel in) {
            return new AcknowledgedImage(in);
        }

        @Override
        public AcknowledgedImage[] newArray(int size) {
            return new AcknowledgedImage[size];
        }
    };


    public AcknowledgedImage() {
    }

    protected AcknowledgedImage(Parcel in) {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
