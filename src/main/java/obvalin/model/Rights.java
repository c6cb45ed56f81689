/*
 * Holds an access level number and a role name and moves them through a Parcel. The constructor is
 * private, so instances are created only through CREATOR.
 */
package obvalin.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Rights implements Parcelable {
    public static final Creator<Rights> CREATOR = new Creator<Rights>() {
        @Override
        public Rights createFromParcel(final Parcel in) {
            return new Rights(in);
        }

        @Override
        public Rights[] newArray(final int size) {
            return new Rights[size];
        }
    };

    private int accessLevel;
    private String roleName;

    public String getRoleName() {
        return this.roleName;
    }

    public int getAccessLevel() {
        return this.accessLevel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // accessLevel as an int comes first, then roleName as a string. The private constructor
        // reads them in that order.
        dest.writeInt(this.accessLevel);
        dest.writeString(this.roleName);
    }

    private Rights(final Parcel parcel) {
        this.accessLevel = parcel.readInt();
        this.roleName = parcel.readString();
    }
}
