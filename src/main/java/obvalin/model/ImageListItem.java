/*
 * Holds one image entry of a list: its position, local path, uploaded URL, remote image URL and an
 * action-event status, and lets it move between Android components as a Parcelable. An item built
 * from a path starts with that path as its uploaded URL and the SUCCESSFULLY_UPLOADED event.
 * Setters later change the URL, event and position. The parcel carries position, path, event and
 * imageUrl, in that order.
 */
package obvalin.model;

import android.os.Parcel;
import android.os.Parcelable;

import obvalin.appdata.Constants;
import obvalin.utility.Utils;

public final class ImageListItem implements Parcelable {
    public static final Creator<ImageListItem> CREATOR = new Creator<ImageListItem>() {
        @Override
        public ImageListItem createFromParcel(final Parcel in) {
            return new ImageListItem(in);
        }

        @Override
        public ImageListItem[] newArray(final int size) {
            return new ImageListItem[size];
        }
    };
    private int position;
    private String path;
    private Constants.ActionEvent event;
    private String imageUrl;

    private String uploadedUrl;


    ////////////////////////////////////////// Getters //////////////////////////////////////

    public String getImageUrlOrEmpty() {
        // Passes imageUrl through Utils.nullToEmpty, so callers can use it without the null check
        // that getImageUrl needs.
        return Utils.nullToEmpty(imageUrl);
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Constants.ActionEvent getEvent() {
        return event;
    }

    public String getPath() {
        return path;
    }

    public int getPosition() {
        return position;
    }

    public String getUploadedUrl() {
        return uploadedUrl;
    }

    ////////////////////////////////////////// Setters //////////////////////////////////////

    public void setImageUrl(final String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setEvent(final Constants.ActionEvent event) {
        this.event = event;
    }

    public void setPosition(final int position) {
        this.position = position;
    }

    public void setUploadedUrl(final String uploadedUrl) {
        this.uploadedUrl = uploadedUrl;
    }

    public ImageListItem(final String path) {
        this.path = path;
        // Until setUploadedUrl is called, the uploaded URL is the local path itself, and the item
        // is marked as already uploaded.
        this.uploadedUrl = path;
        this.event = Constants.ActionEvent.SUCCESSFULLY_UPLOADED;
    }

    private ImageListItem(final Parcel parcel) {
        this.position = parcel.readInt();
        this.path = parcel.readString();
        // The event enum was written with writeSerializable, so it is read back the same way and
        // cast. The read order must match writeToParcel exactly.
        this.event = (Constants.ActionEvent) parcel.readSerializable();
        this.imageUrl = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        // This order sets the parcel layout that the private Parcel constructor reads back. A new
        // field has to go in at the same place on both sides.
        parcel.writeInt(this.position);
        parcel.writeString(this.path);
        parcel.writeSerializable(this.event);
        parcel.writeString(this.imageUrl);
    }
}
