/*
 * Parcelable holder with no fields. Writing it puts nothing into the Parcel and reading it back
 * consumes nothing, so it can travel in a Bundle or Intent next to other parcelled values without
 * shifting where those values are read from.
 */
package obvalin.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AppointmentDetails implements Parcelable {

    public static final Creator<AppointmentDetails> CREATOR = new Creator<AppointmentDetails>() {
        @Override
        public AppointmentDetails createFromParcel(Parcel in) {
            return new AppointmentDetails(in);
        }

        @Override
        public AppointmentDetails[] newArray(int size) {
            return new AppointmentDetails[size];
        }
    };


    public AppointmentDetails() {
    }

    protected AppointmentDetails(Parcel in) {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
