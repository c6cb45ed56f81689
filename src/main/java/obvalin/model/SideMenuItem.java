/*
 * Parcelable with no fields. Its Parcel constructor reads nothing and writeToParcel writes
 * nothing, so parcelling it leaves the stream position unchanged for the values that follow.
 */
package obvalin.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SideMenuItem implements Parcelable {

    public static final Creator<SideMenuItem> CREATOR = new Creator<SideMenuItem>() {
        @Override
        public SideMenuItem createFromParcel(Parcel in) {
            return new SideMenuItem(in);
        }

        @Override
        public SideMenuItem[] newArray(int size) {
            return new SideMenuItem[size];
        }
    };


    public SideMenuItem() {
    }

    protected SideMenuItem(Parcel in) {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
