/*
 * Parcelable record of one history entry, with every field kept as a string, including coordinates
 * and both date values. writeToParcel and the Parcel constructor move the nine fields in one fixed
 * order, and CREATOR rebuilds the object from that stream. Getters and setters give plain access
 * to each field.
 */
package obvalin.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of a task's history: a status change, note, image or barcode added by the agent.
 */
public class TaskHistory implements Parcelable {

    public static final Creator<TaskHistory> CREATOR = new Creator<TaskHistory>() {
        @Override
        public TaskHistory createFromParcel(Parcel in) {
            return new TaskHistory(in);
        }

        @Override
        public TaskHistory[] newArray(int size) {
            return new TaskHistory[size];
        }
    };

    private String id;
    /**
     * The entry kind is free text here; nothing in this class limits which values it may hold.
     */
    private String type;
    private String title;
    private String description;
    /**
     * Latitude and longitude are strings, so any map use has to parse them and cope with null or
     * empty values first.
     */
    private String latitude;
    private String longitude;
    private String imageUrl;
    /**
     * Two separate date strings are stored, date and creationDatetime; this class neither parses
     * nor relates them.
     */
    private String date;
    private String creationDatetime;

    public TaskHistory() {
    }

    /**
     * Reads the nine strings in the same order writeToParcel writes them. Because every field is a
     * String, adding, dropping or reordering a line on only one side would not throw but would
     * shift every later value into the wrong field.
     */
    protected TaskHistory(Parcel in) {
        id = in.readString();
        type = in.readString();
        title = in.readString();
        description = in.readString();
        latitude = in.readString();
        longitude = in.readString();
        imageUrl = in.readString();
        date = in.readString();
        creationDatetime = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here, id through creationDatetime, is the contract the Parcel
        // constructor depends on; keep both lists in step.
        dest.writeString(id);
        dest.writeString(type);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeString(imageUrl);
        dest.writeString(date);
        dest.writeString(creationDatetime);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getCreationDatetime() {
        return creationDatetime;
    }

    public void setCreationDatetime(String creationDatetime) {
        this.creationDatetime = creationDatetime;
    }
}
