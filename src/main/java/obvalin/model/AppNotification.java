/*
 * Models a job notification and moves it between three forms: fields filled by setters, a Parcel,
 * and a set of Prefs keys. saveToPrefs parses the string fields for flag, accept button, job type,
 * arrival time and validity timer into numbers before storing them. loadFromPrefs turns those
 * numbers back into strings, and clearNotificationPrefs resets the same keys. The availability
 * flag that isNotificationAvailable reads is set by saveToPrefs and cleared by
 * clearNotificationPrefs. The Prefs keys hold only part of the state, while the Parcel carries
 * every field in one fixed order. The display getters choose start or end values from the task
 * type parsed out of jobType.
 */
package obvalin.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import obvalin.appdata.Constants;
import obvalin.appdata.Dependencies;
import obvalin.utility.DateUtils;
import obvalin.utility.Log;
import obvalin.utility.Prefs;
import obvalin.utility.Utils;

public final class AppNotification implements Parcelable {

    private static final String TAG = AppNotification.class.getSimpleName();

    /**
     * Taken from DateUtils.getInstance rather than built per object, and used by formatDate and
     * formatTime.
     */
    private DateUtils dateUtils = DateUtils.getInstance();

    /**
     * Holds the task type's numeric value as text, for example "2"; getTaskType parses it and
     * saveToPrefs stores the parsed enum's value as an int.
     */
    private String jobType;
    private String startTime;
    /**
     * Numeric text read through getFlag, so a value such as "3" is stored in Prefs as the int 3
     * and loaded back as "3".
     */
    private String flag;
    private int jobId = 0;
    private String startAddress = "";
    private String acceptButton;
    private String endTime;
    private String endAddress = "";
    private String message;
    private String customerName;
    private String pickName;
    private String createdTimeStamp;
    private String arrivedTimeStamp;
    /**
     * Kept as text and parsed by getAvailableFlag; loadFromPrefs falls back to "1" when the key is
     * absent, although clearNotificationPrefs writes 0.
     */
    private String isAvailable;

    // Present in parcel
    private String validityTimer;

    private boolean isStarted;
    private boolean isCompleted;

    private String additionalFields;
    private String extraFields;
    private String vertical;

    /**
     * Travels only through the Parcel; none of the Prefs methods store or restore it, so a
     * notification from loadFromPrefs has tasks null.
     */
    private List<NewTask> tasks = null;

    private int priority;


    private String extraInfo;

    private String extraNotes;

    private int[] indexes;

    private int sortOrder;

    public AppNotification() {
    }

    /**
     * Overwrites every key that saveToPrefs writes, so that isNotificationAvailable turns false
     * and a later loadFromPrefs sees empty or zero values. A null context does nothing.
     */
    public static void clearNotificationPrefs(Context context) {
        if (context == null)
            return;

        Prefs.with(context).putBoolean("obvalin_notification_available", false);
        Prefs.with(context).putString("obvalin_notification_additional_fields", "");
        Prefs.with(context).putInt("obvalin_notification_job_type",
                Constants.TaskType.NONE.value);
        Prefs.with(context).putString("obvalin_notification_start_time", "");
        Prefs.with(context).putInt("obvalin_notification_flag", 0);
        Prefs.with(context).putInt("obvalin_notification_job_id", 0);
        Prefs.with(context).putString("obvalin_notification_start_address", "");
        Prefs.with(context).putInt("obvalin_notification_accept_button", 0);
        Prefs.with(context).putString("obvalin_notification_end_time", "");
        Prefs.with(context).putString("obvalin_notification_end_address", "");
        Prefs.with(context).putString("obvalin_notification_message", "");
        Prefs.with(context).putString("obvalin_customer_name", "");
        Prefs.with(context).putString("obvalin_pick_name", "");
        Prefs.with(context).putString("obvalin_notification_created_time_stamp", "");
        Prefs.with(context).putLong("obvalin_notification_arrived_time_stamp", 0L);
        Prefs.with(context).putInt("obvalin_notification_is_available", 0);
        Prefs.with(context).putLong("obvalin_notification_validity_timer", 0L);
        // Resets to "0", the value isVertical reads as false.
        Prefs.with(context).putString("vertical", "0");
        Prefs.with(context).putString("obvalin_notification_additional_fields", "");
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering
     * a field in only one of the two methods shifts every later read.
     */
    protected AppNotification(Parcel in) {
        this.jobType = in.readString();
        this.startTime = in.readString();
        this.flag = in.readString();
        this.jobId = in.readInt();
        this.startAddress = in.readString();
        this.acceptButton = in.readString();
        this.endTime = in.readString();
        this.endAddress = in.readString();
        this.message = in.readString();
        this.customerName = in.readString();
        this.pickName = in.readString();
        this.createdTimeStamp = in.readString();
        this.arrivedTimeStamp = in.readString();
        this.isAvailable = in.readString();
        this.validityTimer = in.readString();
        // The two booleans travel as single bytes, where any nonzero byte reads as true.
        this.isStarted = in.readByte() != 0;
        this.isCompleted = in.readByte() != 0;
        this.additionalFields = in.readString();
        this.extraFields = in.readString();
        this.vertical = in.readString();
        this.tasks = in.createTypedArrayList(NewTask.CREATOR);
        priority = in.readInt();
        extraInfo = in.readString();
        extraNotes = in.readString();
        indexes = in.createIntArray();
        sortOrder = in.readInt();
    }

    /**
     * Rebuilds a notification from the keys saveToPrefs writes, turning the stored ints and longs
     * back into strings with "" +. A null context gives null. Fields kept only in the Parcel, such
     * as tasks, extraFields, priority, indexes and sortOrder, keep their defaults.
     */
    public static AppNotification loadFromPrefs(Context context) {
        if (context == null) {
            return null;
        }
        AppNotification notification = new AppNotification();
        notification.jobType = "" + Prefs.with(context).getInt("obvalin_notification_job_type",
                Constants.TaskType.NONE.value);
        notification.startTime = Prefs.with(context).getString("obvalin_notification_start_time", "");
        notification.flag = "" + Prefs.with(context).getInt("obvalin_notification_flag", 0);
        notification.jobId = Prefs.with(context).getInt("obvalin_notification_job_id", 0);
        notification.startAddress = Prefs.with(context).getString("obvalin_notification_start_address", "");
        notification.acceptButton = "" + Prefs.with(context).getInt("obvalin_notification_accept_button", 0);
        notification.endTime = Prefs.with(context).getString("obvalin_notification_end_time", "");
        notification.endAddress = Prefs.with(context).getString("obvalin_notification_end_address", "");
        notification.message = Prefs.with(context).getString("obvalin_notification_message", "");
        notification.customerName = Prefs.with(context).getString("obvalin_customer_name", "");
        notification.pickName = Prefs.with(context).getString("obvalin_pick_name", "");
        notification.createdTimeStamp = Prefs.with(context).getString("obvalin_notification_created_time_stamp", "");
        // Stored as a long, so an arrival time saved as "1500" comes back as "1500", and a missing
        // key comes back as "0".
        notification.arrivedTimeStamp = "" + Prefs.with(context).getLong("obvalin_notification_arrived_time_stamp", 0L);
        notification.isAvailable = "" + Prefs.with(context).getInt("obvalin_notification_is_available", 1);
        notification.validityTimer = "" + Prefs.with(context).getLong("obvalin_notification_validity_timer", 0L);
        notification.vertical = Prefs.with(context).getString("vertical", "0");
        notification.additionalFields = "" + Prefs.with(context).getString("obvalin_notification_additional_fields", "");
        return notification;
    }

    /**
     * Saves this notification for showPendingNotification, under the keys loadFromPrefs reads.
     */
    public void saveToPrefs(Context context) {
        // Sets the flag first, but the writes are separate Prefs calls. A caller that reads
        // between them may see the flag set before the other fields are stored.
        Prefs.with(context).putBoolean("obvalin_notification_available", true);
        Prefs.with(context).putInt("obvalin_notification_job_type", getTaskType().value);
        Prefs.with(context).putString("obvalin_notification_start_time", startTime);
        Prefs.with(context).putInt("obvalin_notification_flag", getFlag());
        Prefs.with(context).putInt("obvalin_notification_job_id", jobId);
        Prefs.with(context).putString("obvalin_notification_start_address", startAddress);
        Prefs.with(context).putInt("obvalin_notification_accept_button", getAcceptButton());
        Prefs.with(context).putString("obvalin_notification_end_time", endTime);
        Prefs.with(context).putString("obvalin_notification_end_address", endAddress);
        Prefs.with(context).putString("obvalin_notification_message", message);
        Prefs.with(context).putString("obvalin_customer_name", customerName);
        Prefs.with(context).putString("obvalin_pick_name", pickName);
        Prefs.with(context).putString("obvalin_notification_created_time_stamp", createdTimeStamp);
        // The arrival time is kept as a long in Prefs, while loadFromPrefs returns it as text.
        Prefs.with(context).putLong("obvalin_notification_arrived_time_stamp", Utils.parseLongSafe(arrivedTimeStamp));
        Prefs.with(context).putInt("obvalin_notification_is_available", getAvailableFlag());
        Prefs.with(context).putLong("obvalin_notification_validity_timer", getValidityTimer());
        // The vertical flag is stored as "1" or "0", so any value other than a case-insensitive
        // "1" is saved as "0".
        Prefs.with(context).putString("vertical", isVertical() ? "1" : "0");
        Prefs.with(context).putString("obvalin_notification_additional_fields", getAdditionalFields());
    }

    /**
     * Expects input in the "yyyy-MM-dd HH:mm:ss" pattern and returns it converted to the "dd MMM"
     * pattern. A null date is passed through Utils.nullToEmpty before conversion.
     */
    private String formatDate(String date, Context context) {
        Log.debug(TAG, "getDate: " + date);
        date = Utils.nullToEmpty(date);
        String dateFormat = "dd/mm/yyyy";
        switch (Dependencies.getFormattedDate(context)) {
            case "yyyy/mm/dd":
                dateFormat = "dd/mm/yyyy";
                break;
            case "mm/dd/yyyy":
                dateFormat = "mm/dd/yyyy";
                break;
            case "dd mmm yyyy":
                dateFormat = "dd mmm yyyy";
                break;
        }
        return dateUtils.convertDate(date, "yyyy-MM-dd HH:mm:ss", "dd MMM");
    }

    private String formatStartTime(Context context) {
        return formatTime(startTime, context);
    }

    /**
     * Converts from the "yyyy-MM-dd HH:mm:ss" pattern into the time pattern that
     * Dependencies.getTimeFormat returns for the context.
     */
    private String formatTime(String time, Context context) {
        Log.debug(TAG, "getTime: " + time);
        return dateUtils.convertDate(Utils.nullToEmpty(time), "yyyy-MM-dd HH:mm:ss", Dependencies.getTimeFormat(context));
    }

    /**
     * Reads only the flag that saveToPrefs sets to true and clearNotificationPrefs sets to false,
     * and defaults to false. loadFromPrefs never touches it.
     */
    public static boolean isNotificationAvailable(Context context) {
        return Prefs.with(context).getBoolean("obvalin_notification_available", false);
    }

    public boolean isVertical() {
        return vertical != null && vertical.equalsIgnoreCase("1");
    }

    public void setAcceptButton(String acceptButton) {
        this.acceptButton = acceptButton;
    }

    public void setAdditionalFields(String additionalFields) {
        this.additionalFields = additionalFields;
    }

    public void setArrivedTimeStamp(String arrivedTimeStamp) {
        this.arrivedTimeStamp = arrivedTimeStamp;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setCreatedTimeStamp(String createdTimeStamp) {
        this.createdTimeStamp = createdTimeStamp;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setAvailable(String isAvailable) {
        this.isAvailable = isAvailable;
    }

    public void setJobId(int jobId) {
        this.jobId = jobId;
    }

    public void setJobType(String jobType) {
        this.jobType = jobType;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setValidityTimer(String validityTimer) {
        this.validityTimer = validityTimer;
    }

    public int getAcceptButton() {
        return Utils.parseIntSafe(acceptButton);
    }

    /**
     * PICK_UP tasks show the start address and all other task types show the end address, each
     * passed through Utils.nullToEmpty.
     */
    public String getAddress() {
        String address;
        Constants.TaskType taskType = getTaskType();
        switch (taskType) {
            case PICK_UP:
                address = Utils.nullToEmpty(startAddress);
                break;
            default:
                address = Utils.nullToEmpty(endAddress);
        }
        return address;
    }

    /**
     * An empty or null name is replaced with "No-Recipient" before capitalizeWords runs.
     */
    public String getCustomerDisplayName() {
        String customerName = Utils.defaultIfNullOrEmpty(this.customerName, "No-Recipient");
        return Utils.capitalizeWords(customerName);
    }

    /**
     * Uses the same start-or-end choice as getAddress: startTime for PICK_UP, endTime for every
     * other type.
     */
    public String getDisplayDate(Context context) {
        String date = null;
        Constants.TaskType taskType = getTaskType();
        switch (taskType) {
            case PICK_UP:
                date = formatDate(startTime, context);
                break;
            default:
                date = formatDate(endTime, context);
        }

        return date;
    }

    public String getEndTimeText(Context context) {
        return formatTime(endTime, context);
    }

    public String getStartAddress() {
        return startAddress;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public String getEndTimeFormatted() {
        return Utils.nullToEmpty(endTime);
    }

    public int getFlag() {
        return Utils.parseIntSafe(flag);
    }

    public int getAvailableFlag() {
        return Utils.parseIntSafe(isAvailable);
    }

    public int getJobId() {
        return jobId;
    }

    public Constants.TaskType getTaskType() {
        return Constants.TaskType.getTaskByValue(Utils.parseIntSafe(jobType));
    }

    public List<NewTask> getTasks() {
        return tasks;
    }

    public String getAdditionalFields() {
        return additionalFields != null ? additionalFields : "";
    }

    public String getMessage() {
        return message;
    }

    public String getStartTime() {
        return startTime;
    }

    /**
     * Unlike getDisplayDate, this has no default branch. PICK_UP shows the start time and DELIVERY
     * the end time. APPOINTMENT and MOBILE_WORKFORCE show "start - end", and any other task type
     * returns null.
     */
    public String getDisplayTime(Context context) {
        String time = null;
        Constants.TaskType taskType = getTaskType();
        switch (taskType) {
            case PICK_UP:
                time = formatStartTime(context);
                break;
            case DELIVERY:
                time = getEndTimeText(context);
                break;
            case APPOINTMENT:
                time = formatStartTime(context) + " - " + getEndTimeText(context);
                break;
            case MOBILE_WORKFORCE:
                time = formatStartTime(context) + " - " + getEndTimeText(context);
                break;
        }
        return time;
    }

    public String getCreatedTimeStamp() {
        return createdTimeStamp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the read order of the Parcel constructor, and the two must change
     * together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(jobType);
        dest.writeString(startTime);
        dest.writeString(flag);
        dest.writeInt(jobId);
        dest.writeString(startAddress);
        dest.writeString(acceptButton);
        dest.writeString(endTime);
        dest.writeString(endAddress);
        dest.writeString(message);
        dest.writeString(customerName);
        dest.writeString(pickName);
        dest.writeString(createdTimeStamp);
        dest.writeString(arrivedTimeStamp);
        dest.writeString(isAvailable);
        dest.writeString(validityTimer);
        dest.writeByte((byte) (isStarted ? 1 : 0));
        dest.writeByte((byte) (isCompleted ? 1 : 0));
        dest.writeString(additionalFields);
        dest.writeString(extraFields);
        dest.writeString(vertical);
        // Written as a typed list so that the constructor can rebuild it with NewTask.CREATOR
        // through createTypedArrayList.
        dest.writeTypedList(tasks);
        dest.writeInt(priority);
        dest.writeString(extraInfo);
        dest.writeString(extraNotes);
        dest.writeIntArray(indexes);
        dest.writeInt(sortOrder);
    }

    /**
     * Replaces each "-" with "0" before parsing: "-30" becomes "030", which gives 30, and "45"
     * gives 45. When parsing throws for a non-null string, such as "abc" or a value past the int
     * range, the result is 0. A null timer throws inside the try and falls through to
     * Utils.parseLongSafe.
     */
    public long getValidityTimer() {
        try {
            return Integer.valueOf(validityTimer.replace("-", "0"));
        } catch (Exception e) {
            e.printStackTrace();
            if (validityTimer instanceof String) {
                return 0;
            }
            return Utils.parseLongSafe(validityTimer);
        }
    }

    /**
     * Lets Android rebuild instances from a Parcel through the protected constructor.
     */
    public static final Creator<AppNotification> CREATOR = new Creator<AppNotification>() {
        @Override
        public AppNotification createFromParcel(Parcel in) {
            return new AppNotification(in);
        }

        @Override
        public AppNotification[] newArray(int size) {
            return new AppNotification[size];
        }
    };
}
