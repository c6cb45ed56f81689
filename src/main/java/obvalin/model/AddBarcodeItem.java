/*
 * Barcode entry in a task's history, built either from a freshly scanned code or from a stored
 * TaskHistory record, and turned back into a TaskHistory of type barcode_added by toTaskHistory.
 * Both constructors fill date and time as separate display strings. The scan constructor also
 * takes the current position from LocationUtils and sets the status text Uploading.... The item
 * travels between components as a Parcelable.
 */
package obvalin.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import obvalin.location.LocationUtils;
import obvalin.utility.DateUtils;
import obvalin.utility.Log;
import obvalin.utility.Utils;

public final class AddBarcodeItem implements Parcelable {
    private String barcode, title, date, time, statusText;
    private double latitude;
    private DateUtils dateUtils = DateUtils.getInstance();
    private double longitude;
    private boolean local, pending, fromHistory;


    public AddBarcodeItem(String barcode) {
        this.barcode = barcode;

        latitude = LocationUtils.latitude;
        longitude = LocationUtils.longitude;

        local = true;
        // Expects three space-separated tokens: date, time and day-period marker. The marker is
        // lowercased and rejoined to the time. Fewer tokens make dateTime[2] throw
        // ArrayIndexOutOfBoundsException.
        String[] dateTime = dateUtils.getCurrentDateTime().split(" ");
        date = dateTime[0];
        time = dateTime[1] + " " + dateTime[2].toLowerCase();
        pending = false;
        fromHistory = false;
        statusText = "Uploading...";
    }

    public AddBarcodeItem(TaskHistory taskHistory, Context context) {
        title = taskHistory.getTitle();

        latitude = Utils.parseDoubleSafe(taskHistory.getLatitude());
        longitude = Utils.parseDoubleSafe(taskHistory.getLongitude());

        barcode = Utils.nullToEmpty(taskHistory.getDescription());

        // The output pattern places a literal T between the date part and the time part, so
        // splitting on T separates them, and the time half keeps its hh:mm aa form.
        String dateTime = dateUtils.convertFormat(dateUtils.fromHistoryDate(taskHistory.getDate()), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd MMM, yyyy'T'hh:mm aa");
        String[] datetimearray = dateTime.split("T");
        date = datetimearray[0];
        time = datetimearray[1];

        pending = false;
        fromHistory = true;
    }

    public String getTitle() {
        return title;
    }


    public String getBarcode() {
        return barcode;
    }

    public void setTitle(String Title) {
        title = Title;
    }

    public void setStatusText(String text) {
        statusText = text;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public void setFromHistory(boolean fromHistory) {
        this.fromHistory = fromHistory;
    }

    public TaskHistory toTaskHistory() {
        TaskHistory taskHistory = new TaskHistory();
        taskHistory.setTitle(title);
        taskHistory.setLatitude(String.valueOf(latitude));
        taskHistory.setLongitude(String.valueOf(longitude));
        taskHistory.setDescription(barcode);
        // Reparses date and time with the pattern yyyy-MM-dd hh:mm aa and renders them in the
        // ISO-like server form before toHistoryDate converts them for storage.
        String historyServerDateTime = dateUtils.convertFormat(date + " " + time, "yyyy-MM-dd hh:mm aa",
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        taskHistory.setDate(dateUtils.toHistoryDate(historyServerDateTime));
        taskHistory.setType("barcode_added");
        Log.debug("history created", "" + taskHistory.getDate());
        return taskHistory;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.barcode);
        dest.writeString(this.date);
        dest.writeString(this.time);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeString(this.statusText);
        // Each boolean is written as one byte, 1 or 0. local and the DateUtils instance are not
        // written, so after a round trip local is false and dateUtils comes from the field
        // initializer again.
        dest.writeByte(this.pending ? (byte) 1 : (byte) 0);
        dest.writeByte(this.fromHistory ? (byte) 1 : (byte) 0);

    }


    private AddBarcodeItem(Parcel in) {
        this.title = in.readString();
        this.barcode = in.readString();
        this.date = in.readString();
        this.time = in.readString();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.statusText = in.readString();
        this.pending = in.readByte() == 1;
        this.fromHistory = in.readByte() == 1;

    }

    public static final Parcelable.Creator<AddBarcodeItem> CREATOR = new Parcelable.Creator<AddBarcodeItem>() {
        public AddBarcodeItem createFromParcel(Parcel source) {
            return new AddBarcodeItem(source);
        }

        public AddBarcodeItem[] newArray(int size) {
            return new AddBarcodeItem[size];
        }
    };
}
