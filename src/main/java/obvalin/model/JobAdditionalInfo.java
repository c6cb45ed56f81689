/*
 * Carries a single timestamp for a job and lets it travel in a Parcel. The only constructor reads
 * that long from a parcel, so instances come from CREATOR or from code in the same package.
 */
package obvalin.model;

import android.os.Parcel;
import android.os.Parcelable;

public class JobAdditionalInfo implements Parcelable {
    public static final Creator<JobAdditionalInfo> CREATOR = new Creator<JobAdditionalInfo>() {
        @Override
        public JobAdditionalInfo createFromParcel(final Parcel in) {
            return new JobAdditionalInfo(in);
        }

        @Override
        public JobAdditionalInfo[] newArray(final int size) {
            return new JobAdditionalInfo[size];
        }
    };

    private long timestamp;

    ////////////////////////////////////////// Used Defined //////////////////////////////////////

    JobAdditionalInfo(final Parcel parcel) {
        // Reads the one long written by writeToParcel. Both sides must keep the same single-field
        // layout.
        this.timestamp = parcel.readLong();
    }

    ////////////////////////////////////////// Getters //////////////////////////////////////

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        parcel.writeLong(this.timestamp);
    }
}
