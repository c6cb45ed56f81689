/*
 * Text note in a task's history, created either from text typed now or from a TaskHistory record,
 * and converted back into a TaskHistory of type text_added. Unlike the barcode item it carries the
 * record id, so a rebuilt note keeps its id through toTaskHistory and parceling. A newly typed
 * note has a null id until setId is called. The fromHistory flag records which constructor filled
 * date and time, because the two write different date layouts.
 */
package obvalin.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import obvalin.location.LocationUtils;
import obvalin.utility.DateUtils;
import obvalin.utility.Log;
import obvalin.utility.Utils;

public final class AddNoteItem implements Parcelable {
    private String title, text, date, time, statusText;
    private double latitude;
    private DateUtils dateUtils = DateUtils.getInstance();
    private double longitude;
    private boolean local, pending, fromHistory;


    public AddNoteItem(String text) {
        this.text = text;

        latitude = LocationUtils.latitude;
        longitude = LocationUtils.longitude;

        local = true;
        // Splits the current date-time into date, time and day-period marker, then rejoins the
        // time with the lowercased marker. Fewer than three space-separated tokens throw
        // ArrayIndexOutOfBoundsException.
        String[] dateTime = dateUtils.getCurrentDateTime().split(" ");
        date = dateTime[0];
        time = dateTime[1] + " " + dateTime[2].toLowerCase();
        pending = false;
        fromHistory = false;
        statusText = "Uploading...";
    }

    public AddNoteItem(TaskHistory taskHistory, Context context) {
        title = taskHistory.getTitle();

        latitude = Utils.parseDoubleSafe(taskHistory.getLatitude());
        longitude = Utils.parseDoubleSafe(taskHistory.getLongitude());

        text = Utils.nullToEmpty(taskHistory.getDescription());
        id = taskHistory.getId();

        // The output pattern puts a literal T between the dd MMM, yyyy date and the hh:mm aa time.
        // Splitting on T yields those two halves, which toTaskHistory later reparses with the
        // fromHistory pattern.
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


    public String getText() {
        return text;
    }

    public void setTitle(String Title) {
        title = Title;
    }

    public void setStatusText(String text) {
        statusText = text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setFromHistory(boolean fromHistory) {
        this.fromHistory = fromHistory;
    }

    public TaskHistory toTaskHistory() {
        TaskHistory taskHistory = new TaskHistory();
        taskHistory.setId(id);
        taskHistory.setTitle(title);
        taskHistory.setLatitude(String.valueOf(latitude));
        taskHistory.setLongitude(String.valueOf(longitude));
        taskHistory.setDescription(text);
        // History-built notes hold date in dd MMM, yyyy form; live notes hold yyyy-MM-dd.
        String historyServerDateTime = dateUtils.convertFormat(date + " " + time,
                fromHistory ? "dd MMM, yyyy hh:mm aa" : "yyyy-MM-dd hh:mm aa",
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        taskHistory.setDate(dateUtils.toHistoryDate(historyServerDateTime));
        taskHistory.setType("text_added");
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
        dest.writeString(this.text);
        dest.writeString(this.date);
        dest.writeString(this.time);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeString(this.statusText);
        dest.writeByte(this.pending ? (byte) 1 : (byte) 0);
        dest.writeByte(this.fromHistory ? (byte) 1 : (byte) 0);
        // The id is written last, after the two flag bytes, and the Parcel constructor reads it
        // last too. local, saved and the DateUtils instance are not parceled.
        dest.writeString(this.id);

    }


    private AddNoteItem(Parcel in) {
        this.title = in.readString();
        this.text = in.readString();
        this.date = in.readString();
        this.time = in.readString();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.statusText = in.readString();
        this.pending = in.readByte() == 1;
        this.fromHistory = in.readByte() == 1;
        this.id = in.readString();

    }

    public static final Parcelable.Creator<AddNoteItem> CREATOR = new Parcelable.Creator<AddNoteItem>() {
        public AddNoteItem createFromParcel(Parcel source) {
            return new AddNoteItem(source);
        }

        public AddNoteItem[] newArray(int size) {
            return new AddNoteItem[size];
        }
    };

    private String id;
    private boolean saved;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSaved(boolean saved) {
        this.saved = saved;
    }
}
