/*
 * A table of header definitions and body rows, sent through a Parcel as two typed lists.
 */
package obvalin.model.subtask;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import obvalin.model.BodyList;

public final class TableData implements Parcelable {
    private List<Head> headers;
    private List<BodyList> rows;

    public List<BodyList> getRows() {
        return rows;
    }


    public List<Head> getHeaders() {
        return headers;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Headers are written before rows, and the Parcel constructor must read them in that order
        // with Head.CREATOR and BodyList.CREATOR, because a typed list carries no type marker.
        dest.writeTypedList(this.headers);
        dest.writeTypedList(this.rows);
    }

    protected TableData(Parcel in) {
        // The lists come back as ArrayLists, and a list that was null when written comes back as
        // null.
        this.headers = in.createTypedArrayList(Head.CREATOR);
        this.rows = in.createTypedArrayList(BodyList.CREATOR);
    }

    public static final Parcelable.Creator<TableData> CREATOR = new Parcelable.Creator<TableData>() {
        @Override
        public TableData createFromParcel(Parcel source) {
            return new TableData(source);
        }

        @Override
        public TableData[] newArray(int size) {
            return new TableData[size];
        }
    };
}
