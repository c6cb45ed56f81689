/*
 * Image attachment in a task's history, built empty for a new capture or from a TaskHistory
 * record, and converted back into a TaskHistory of type image_added. The local file path travels
 * in the history description and the remote image in imageUrl. The ActionEvent status follows the
 * item: NONE when new, LOADING when rebuilt from history, and UPLOADING once a path is set.
 */
package obvalin.model;

import android.os.Parcel;
import android.os.Parcelable;

import obvalin.appdata.Constants.ActionEvent;
import obvalin.location.LocationUtils;
import obvalin.utility.Utils;

public class AddImageItem implements Parcelable {
    private String title;
    private String path;
    private String imageUrl;
    private double latitude, longitude;
    private ActionEvent status;

    public AddImageItem() {
        status = ActionEvent.NONE;
    }

    public AddImageItem(TaskHistory taskHistory) {
        title = taskHistory.getTitle();
        path = Utils.nullToEmpty(taskHistory.getDescription());
        latitude = Utils.parseDoubleSafe(taskHistory.getLatitude());
        longitude = Utils.parseDoubleSafe(taskHistory.getLongitude());
        imageUrl = taskHistory.getImageUrl();
        status = ActionEvent.LOADING;
    }

    public String getFormattedImageUrl() {
        return Utils.nullToEmpty(imageUrl);
    }

    public ActionEvent getStatus() {
        return status;
    }

    public String getTitle() {
        // A null title is shown as an empty string, but toTaskHistory still passes the raw field.
        return title == null ? "" : title;
    }

    public String getPath() {
        return path;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setStatus(ActionEvent status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPath(String path) {
        this.path = path;
        // Setting a path stamps the item with the position held in LocationUtils at the moment of
        // this call.
        latitude = LocationUtils.latitude;
        longitude = LocationUtils.longitude;
        status = ActionEvent.UPLOADING;
    }

    public TaskHistory toTaskHistory() {
        TaskHistory taskHistory = new TaskHistory();
        taskHistory.setTitle(title);

        taskHistory.setType("image_added");
        taskHistory.setDescription(path);
        taskHistory.setLatitude(String.valueOf(latitude));
        taskHistory.setLongitude(String.valueOf(longitude));

        taskHistory.setImageUrl(imageUrl);

        return taskHistory;
    }

    @Override public int describeContents() {
        return 0;
    }

    /**
     * Parcel order is title, path, imageUrl, latitude, longitude, status, and the private
     * constructor must read the fields in exactly that order.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.path);
        dest.writeString(this.imageUrl);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeSerializable(this.status);
    }

    private AddImageItem(Parcel in) {
        this.title = in.readString();
        this.path = in.readString();
        this.imageUrl = in.readString();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.status = (ActionEvent) in.readSerializable();
    }

    public static final Parcelable.Creator<AddImageItem> CREATOR = new Parcelable.Creator<AddImageItem>() {
        public AddImageItem createFromParcel(Parcel source) {
            return new AddImageItem(source);
        }

        public AddImageItem[] newArray(int size) {
            return new AddImageItem[size];
        }
    };
}
