/*
 * Parcelable holder for an audio attachment's title, file path and ActionEvent status, which
 * starts as NONE. writeToParcel and the Parcel constructor must keep the same field order: title,
 * path, status.
 */
package obvalin.model;

import android.os.Parcel;
import android.os.Parcelable;

import obvalin.appdata.Constants.ActionEvent;

public class AddAudioItem implements Parcelable {
    private String title;
    private String path;
    private ActionEvent status;

    public AddAudioItem() {
        status = ActionEvent.NONE;
    }

    public ActionEvent getStatus() {
        return status;
    }

    public String getPath() {
        return path;
    }

    public void setStatus(ActionEvent status) {
        this.status = status;
    }

    public void setPath(String path) {
        this.path = path;
        // Assigning a path also marks the item UPLOADING, so any other state must be set after
        // setPath.
        status = ActionEvent.UPLOADING;
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.path);
        dest.writeSerializable(this.status);
    }

    private AddAudioItem(Parcel in) {
        this.title = in.readString();
        this.path = in.readString();
        this.status = (ActionEvent) in.readSerializable();
    }

    public static final Parcelable.Creator<AddAudioItem> CREATOR = new Parcelable.Creator<AddAudioItem>() {
        public AddAudioItem createFromParcel(Parcel source) {
            return new AddAudioItem(source);
        }

        public AddAudioItem[] newArray(int size) {
            return new AddAudioItem[size];
        }
    };
}
