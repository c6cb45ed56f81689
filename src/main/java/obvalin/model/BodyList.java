/*
 * Holds a list of Body entries that can itself be parceled. writeToParcel writes the entries as
 * one typed list, and the Parcel constructor reads them back into this same list through
 * Body.CREATOR.
 */
package obvalin.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import obvalin.model.subtask.Body;

public final class BodyList extends ArrayList<Body> implements Parcelable {

    public BodyList() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this);
    }

    protected BodyList(Parcel in) {
        // Fills this list in place instead of creating a new one, so the order and count of
        // entries match those written by writeTypedList.
        in.readTypedList(this, Body.CREATOR);
    }

    public static final Creator<BodyList> CREATOR = new Creator<BodyList>() {
        @Override
        public BodyList createFromParcel(Parcel source) {
            return new BodyList(source);
        }

        @Override
        public BodyList[] newArray(int size) {
            return new BodyList[size];
        }
    };
}
