/*
 * Models one task shown to an agent: it is filled by Gson from JSON, passed between components as
 * a Parcelable and compared through equals and hashCode. The task type is derived lazily from
 * taskTypeCode and then decides which address, location, coordinates and schedule text are used.
 * Status codes are mapped to Constants.TaskStatus values, and vehicleType decides whether the task
 * counts as a taxi. Transient fields hold list-display state and the cached type, so Gson skips
 * them and the parcel does not carry them. writeToParcel sets the parcel layout, and the private
 * Parcel constructor must read it in the same order.
 */
package obvalin.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;

import java.util.ArrayList;

import obvalin.agent.sdk.R;
import obvalin.appdata.Constants;
import obvalin.appdata.Dependencies;
import obvalin.appdata.Restring;
import obvalin.structure.ResponsiveList;
import obvalin.utility.DateUtils;
import obvalin.utility.Utils;

public final class NewTask implements Parcelable {
    public static Creator<NewTask> CREATOR = new Creator<NewTask>() {
        @Override
        public NewTask createFromParcel(final Parcel in) {
            return new NewTask(in);
        }

        @Override
        public NewTask[] newArray(final int size) {
            return new NewTask[size];
        }
    };

    public String deliveryDateTime;

    public String deliveryAddress;

    public String pickupDateTime;

    public String fallbackAddress;

    /**
     * Cache filled on the first getTaskType call. Being transient, Gson neither reads nor writes
     * it, and a parcelled copy rebuilds it from taskTypeCode.
     */
    private transient Constants.TaskType taskType;

    /**
     * Ordering value set by callers through setTaskOrder. It is neither parcelled nor serialised
     * by Gson.
     */
    private transient int taskOrder;

    private String notes;

    private long taskId;

    private String customerPhone;

    private String customerEmail;

    private String pickupAddress;

    private String customerName;

    private String deliveryLocation;

    private String customerAddress;

    private String trackingUrl;

    private long createdAt;

    private long updatedAt;

    private int jobStatus;

    private String pickupLatitude;

    private String pickupLongitude;

    private String deliveryLatitude;

    private String deliveryLongitude;

    /**
     * Raw type code as a string. getTaskType parses it to an int to look up the
     * Constants.TaskType.
     */
    private String taskTypeCode;

    private String barcode;

    private long startTime;

    private long endTime;

    private int priority;

    private long dueTime;

    private int completionCode;

    private boolean mandatory;

    private String title;

    private String orderId;

    private String reference;

    private String pickupLocation;

    private String templateName;

    private String teamName;

    private String fleetName;

    private String tag;

    /**
     * Kept as a string: setVehicleType stores the int's decimal form, parseVehicleType turns it
     * back, and 1 means taxi.
     */
    private String vehicleType;

    private String tags;

    private int quantity;

    private boolean trackable;
    private boolean autoAssign;
    private boolean flagged;

    private int position;

    private int sortOrder;

    private ResponsiveList<TaskHistory> history;

    private Fields fields;

    private ArrayList<AppointmentDetails> appointments;


    private ArrayList<AcknowledgedImage> acknowledgedImages;

    public boolean getFlagged() {
        return flagged;
    }

    public boolean isTaxi() {
        // A null vehicleType counts as 0, so only a stored value of 1 makes this true.
        return parseVehicleType() == 1;
    }

    public boolean getMandatory() {
        return mandatory;
    }

    public void setStatusCode(int statusCode) {
        this.jobStatus = statusCode;
    }

    public void setFlagged(final boolean flagged) {
        this.flagged = flagged;
    }

    public void setTaskId(final long taskId) {
        this.taskId = taskId;
    }

    public void setCompletionCode(int completionCode) {
        this.completionCode = completionCode;
    }

    public void setTaskOrder(int order) {
        this.taskOrder = order;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setDueTime(long dueTime) {
        this.dueTime = dueTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setMandatory(boolean mandatory) {
        this.mandatory = mandatory;
    }

    public void setVehicleType(int vehicleType) {
        this.vehicleType = String.valueOf(vehicleType);
    }

    public int getStatusCode() {
        return this.jobStatus;
    }

    public String getLocation() {
        // Picks the place name for the task's type. If the specific location is blank it falls
        // back to fallbackAddress, and if both are blank it returns an empty string.
        switch (this.getTaskType()) {
            case PICK_UP:
                if (Utils.isBlank(this.pickupLocation)) {
                    if (!Utils.isBlank(this.fallbackAddress)) {
                        return this.fallbackAddress;
                    }
                    return "";
                } else {
                    return this.pickupLocation;
                }
            case DELIVERY:
            // DELIVERY and every type other than PICK_UP and NONE share this branch, so for
            // example an APPOINTMENT task shows deliveryLocation.
            default:
                if (Utils.isBlank(this.deliveryLocation)) {
                    if (!Utils.isBlank(this.fallbackAddress)) {
                        return this.fallbackAddress;
                    }
                    return "";
                } else {
                    return this.deliveryLocation;
                }
            // NONE has no specific location, so the result can only be fallbackAddress or an empty
            // string.
            case NONE:
                if (!Utils.isBlank(this.fallbackAddress)) {
                    return this.fallbackAddress;
                }
                return "";
        }
    }

    public String getAddress() {
        // Unlike getLocation, this checks only for null, so a blank but non-null address is
        // returned as is. NONE reaches the delivery branch through default.
        switch (this.getTaskType()) {
            case PICK_UP:
                if (this.pickupAddress != null) {
                    return this.pickupAddress;
                }
                return "";
            case DELIVERY:
            default:
                if (this.deliveryAddress != null) {
                    return this.deliveryAddress;
                }
                return "";

        }
    }

    @Override
    public boolean equals(Object object) {
        // Two tasks are equal when title, order ID, the delivery and pickup fields, customer
        // details, notes, task ID, type code and reference all match. Null counts as an empty
        // string on both sides, so null and "" compare equal. Status, times and flags are not
        // compared, so tasks that differ only there are still equal.
        boolean result = false;
        if (object == null) {
            return false;
        }
        if (object instanceof NewTask) {
            NewTask newTask = (NewTask) object;
            // taskId is a long, and both sides become decimal strings (42 becomes "42"), so this
            // is an exact numeric match.
            result = Utils.nullToEmpty(title).equals(Utils.nullToEmpty(newTask.title))
                    && Utils.nullToEmpty(orderId).equals(Utils.nullToEmpty(newTask.orderId))
                    && Utils.nullToEmpty(deliveryLocation).equals(Utils.nullToEmpty(newTask.deliveryLocation))
                    && Utils.nullToEmpty(deliveryAddress).equals(Utils.nullToEmpty(newTask.deliveryAddress))
                    && Utils.nullToEmpty(deliveryDateTime).equals(Utils.nullToEmpty(newTask.deliveryDateTime))
                    && Utils.nullToEmpty(notes).equals(Utils.nullToEmpty(newTask.notes))
                    && Utils.nullToEmpty("" + taskId).equals(Utils.nullToEmpty(newTask.taskId + ""))
                    && Utils.nullToEmpty(deliveryLatitude).equals(Utils.nullToEmpty(newTask.deliveryLatitude))
                    && Utils.nullToEmpty(deliveryLongitude).equals(Utils.nullToEmpty(newTask.deliveryLongitude))
                    && Utils.nullToEmpty(customerName).equals(Utils.nullToEmpty(newTask.customerName))
                    && Utils.nullToEmpty(pickupAddress).equals(Utils.nullToEmpty(newTask.pickupAddress))
                    && Utils.nullToEmpty(pickupDateTime).equals(Utils.nullToEmpty(newTask.pickupDateTime))
                    && Utils.nullToEmpty(pickupLatitude).equals(Utils.nullToEmpty(newTask.pickupLatitude))
                    && Utils.nullToEmpty(pickupLongitude).equals(Utils.nullToEmpty(newTask.pickupLongitude))
                    && Utils.nullToEmpty(pickupLocation).equals(Utils.nullToEmpty(newTask.pickupLocation))
                    && Utils.nullToEmpty(customerPhone).equals(Utils.nullToEmpty(newTask.customerPhone))
                    && Utils.nullToEmpty(customerEmail).equals(Utils.nullToEmpty(newTask.customerEmail))
                    && Utils.nullToEmpty(customerAddress).equals(Utils.nullToEmpty(newTask.customerAddress))
                    && Utils.nullToEmpty(taskTypeCode).equals(Utils.nullToEmpty(newTask.taskTypeCode))
                    && Utils.nullToEmpty(reference).equals(Utils.nullToEmpty(newTask.reference));

        }
        return result;
    }

    @Override
    public int hashCode() {
        // Uses only title, orderId, taskId, taskTypeCode and reference, all of which equals also
        // compares with the same null-to-empty mapping, so equal tasks always get equal hashes.
        int result = Utils.nullToEmpty(title).hashCode();
        result = 31 * result + Utils.nullToEmpty(orderId).hashCode();
        // Folds the 64-bit id into 32 bits by XOR-ing its high and low halves, the same scheme
        // Long.hashCode uses.
        result = 31 * result + (int) (taskId ^ (taskId >>> 32));
        result = 31 * result + Utils.nullToEmpty(taskTypeCode).hashCode();
        result = 31 * result + Utils.nullToEmpty(reference).hashCode();
        return result;
    }

    public int getTaskOrder() {
        return taskOrder;
    }

    public int getPosition() {
        return position;
    }

    public String getTaskIdAsString() {
        return String.valueOf(taskId);
    }

    public int getCompletionCode() {
        return completionCode;
    }

    public LatLng getLatLng() {
        // Chooses the coordinate strings by task type. Every type other than PICK_UP, NONE
        // included, uses the delivery coordinates.
        String latitude;
        String longitude;
        switch (this.getTaskType()) {
            case DELIVERY:
            default:
                latitude = this.deliveryLatitude;
                longitude = this.deliveryLongitude;
                break;
            case PICK_UP:
                latitude = this.pickupLatitude;
                longitude = this.pickupLongitude;
                break;
        }
        double lat = Utils.parseDoubleSafe(latitude);
        double lon = Utils.parseDoubleSafe(longitude);
        // Exactly 0,0 counts as no location and gives null, so callers must check before plotting.
        // For example "12.5" and "0" still give a LatLng of 12.5, 0.
        if ((lat == 0) && (lon == 0)) {
            return null;
        } else {
            return new LatLng(lat, lon);
        }
    }

    public String getReference() {
        return reference;
    }

    public int getTaskStatus() {
        try {
            // Maps the raw status code: 1 gives DECLINED, 2 gives CANCELED, and any other code, 0
            // included, gives NONE.
            switch (Integer.valueOf(this.getStatusCode())) {
                case 1:
                    return Constants.TaskStatus.DECLINED.value;
                case 2:
                    return Constants.TaskStatus.CANCELED.value;
                default:
                    return Constants.TaskStatus.NONE.value;
            }
        } catch (final Exception e) {
            e.printStackTrace();
            return Constants.TaskStatus.DECLINED.value;
        }
    }

    public int getDisplayStatus() {
        try {
            // This mapping differs from getTaskStatus: 2 gives OK, 0 gives ACKNOWLEDGED, and every
            // other code, 1 included, gives ACCEPTED.
            if (Integer.valueOf(this.getStatusCode()) == 2) {
                return Constants.TaskStatus.OK.value;
            } else if (Integer.valueOf(this.getStatusCode()) == 0) {
                return Constants.TaskStatus.ACKNOWLEDGED.value;

            } else
                return Constants.TaskStatus.ACCEPTED.value;
        } catch (final Exception e) {
            e.printStackTrace();
            return Constants.TaskStatus.ACCEPTED.value;
        }
    }

    public int getPriority() {
        return priority;
    }

    public long getDueTime() {
        return dueTime;
    }

    public String getTrackingUrl() {
        return trackingUrl;
    }

    public long getStartTime() {
        return startTime;
    }

    @Override
    public String toString() {
        // Builds a new Gson on each call and serialises the non-transient fields, so the cached
        // type and list-display fields never appear in the output.
        return (new Gson()).toJson(this);
    }

    public Constants.TaskType getTaskType() {
        // Computed once, after which later calls return the cached value. A parcelled copy
        // computes it again, because the field is transient and not written.
        if (this.taskType == null) {
            this.taskType = Constants.TaskType.getTaskByValue(Utils.parseIntSafe(this.taskTypeCode));
        }
        return this.taskType;
    }

    public String getTaskTypeName(final Context context) {
        // A taxi always shows the taxi label, whatever its task type.
        return Restring.getLocalizedString(context, (isTaxi() ? R.string.taxi : getTaskType().resourceId));
    }

    public String getScheduleText(final Context context) {
        // Joins a short day-month pattern such as "dd MMM" to the configured time format with ", "
        // between them.
        final String dateTimePattern = getDatePattern(context) + ", " + Dependencies.getTimeFormat(context);

        String str = "";
        String requiredDate;
        switch (this.getTaskType()) {
            case PICK_UP:
                requiredDate = this.pickupDateTime;
                break;
            case APPOINTMENT:
            case MOBILE_WORKFORCE:
                // Appointment-style tasks span a period, so the text is the pickup time, the
                // localized "to" word and the delivery time. These use formatDate, not the
                // locale-aware formatter used below.
                str = formatPickupDate(context, dateTimePattern) + " " + Restring.getLocalizedString(context, R.string.to_text) + " " + formatDeliveryDate(context, dateTimePattern);
                return str;
            case DELIVERY:
                requiredDate = this.deliveryDateTime;
                break;
            default:
                // Any other type has no date of its own, so the empty string is replaced with
                // "N/A" before formatting.
                requiredDate = "";
                break;

        }

        // A null or empty date is replaced with "N/A" before formatting with the configured
        // locale.
        return DateUtils.getInstance().formatDateWithLocale(Utils.defaultIfNullOrEmpty(requiredDate, "N/A"), dateTimePattern, Dependencies.getLocale(context), context);
    }

    private String getDatePattern(final Context context) {
        final String datePattern = Dependencies.getFormattedDate(context);
        // Shortens the configured full date pattern to one without the year, ignoring case, so "DD
        // MMM YYYY" also matches. Both the month-first and year-first numeric patterns become
        // "MM/dd", and any unknown pattern falls back to "dd MMM".
        if (datePattern.equalsIgnoreCase("dd mmm yyyy")) {
            return "dd MMM";
        } else if (datePattern.equalsIgnoreCase("mm/dd/yyyy")) {
            return "MM/dd";
        } else if (datePattern.equalsIgnoreCase("yyyy/mm/dd")) {
            return "MM/dd";
        } else {
            return "dd MMM";
        }
    }


    @Override
    public int describeContents() {
        return 0;
    }

    public NewTask() {
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        // The write order defines the parcel layout. The private Parcel constructor must read
        // every value in this same order and with the same type, or all later fields shift.
        parcel.writeString(title);
        parcel.writeString(orderId);
        parcel.writeString(deliveryLocation);
        parcel.writeString(deliveryAddress);
        parcel.writeString(deliveryDateTime);
        parcel.writeString(notes);
        parcel.writeString(reference);
        parcel.writeLong(taskId);
        parcel.writeString(deliveryLatitude);
        parcel.writeString(deliveryLongitude);
        parcel.writeString(customerName);
        parcel.writeString(pickupAddress);
        parcel.writeString(pickupDateTime);
        parcel.writeString(pickupLatitude);
        parcel.writeString(pickupLongitude);
        parcel.writeString(pickupLocation);
        parcel.writeString(customerPhone);
        parcel.writeString(customerEmail);
        parcel.writeString(customerAddress);
        parcel.writeString(taskTypeCode);
        parcel.writeString(tags);
        parcel.writeLong(createdAt);
        parcel.writeLong(updatedAt);
        parcel.writeString(trackingUrl);
        parcel.writeString(barcode);
        parcel.writeString(templateName);
        parcel.writeString(teamName);
        parcel.writeString(fleetName);
        parcel.writeString(tag);
        parcel.writeString(vehicleType);
        parcel.writeInt(sortOrder);
        parcel.writeInt(quantity);
        parcel.writeLong(endTime);
        parcel.writeLong(startTime);
        parcel.writeInt(priority);
        parcel.writeLong(dueTime);
        parcel.writeInt(completionCode);
        parcel.writeInt(jobStatus);
        // Typed lists are written element by element through each item's own writeToParcel.
        parcel.writeTypedList(appointments);
        parcel.writeTypedList(acknowledgedImages);
        parcel.writeParcelable(fields, flags);
        parcel.writeTypedList(history);
        // Booleans go as single bytes, 1 for true and 0 for false, and are read back by comparing
        // with 1.
        parcel.writeByte((byte) (trackable ? 1 : 0));
        parcel.writeByte((byte) (autoAssign ? 1 : 0));
        parcel.writeByte((byte) (flagged ? 1 : 0));
        parcel.writeByte((byte) (mandatory ? 1 : 0));
        parcel.writeString(this.fallbackAddress);
        parcel.writeInt(position);
    }


    private NewTask(final Parcel parcel) {
        this.title = parcel.readString();
        this.orderId = parcel.readString();
        this.deliveryLocation = parcel.readString();
        this.deliveryAddress = parcel.readString();
        this.deliveryDateTime = parcel.readString();
        this.notes = parcel.readString();
        this.reference = parcel.readString();
        this.taskId = parcel.readLong();
        this.deliveryLatitude = parcel.readString();
        this.deliveryLongitude = parcel.readString();
        this.customerName = parcel.readString();
        this.pickupAddress = parcel.readString();
        this.pickupDateTime = parcel.readString();
        this.pickupLatitude = parcel.readString();
        this.pickupLongitude = parcel.readString();
        this.pickupLocation = parcel.readString();
        this.customerPhone = parcel.readString();
        this.customerEmail = parcel.readString();
        this.customerAddress = parcel.readString();
        this.taskTypeCode = parcel.readString();
        this.tags = parcel.readString();
        this.createdAt = parcel.readLong();
        this.updatedAt = parcel.readLong();
        this.trackingUrl = parcel.readString();
        this.barcode = parcel.readString();
        this.templateName = parcel.readString();
        this.teamName = parcel.readString();
        this.fleetName = parcel.readString();
        this.tag = parcel.readString();
        this.vehicleType = parcel.readString();
        this.sortOrder = parcel.readInt();
        this.quantity = parcel.readInt();
        this.endTime = parcel.readLong();
        this.startTime = parcel.readLong();
        this.priority = parcel.readInt();
        this.dueTime = parcel.readLong();
        this.completionCode = parcel.readInt();
        this.jobStatus = parcel.readInt();
        // readTypedList fills an existing list, so each list is created empty just before it is
        // read.
        this.appointments = new ArrayList<>();
        parcel.readTypedList(this.appointments, AppointmentDetails.CREATOR);
        this.acknowledgedImages = new ArrayList<>();
        parcel.readTypedList(acknowledgedImages, AcknowledgedImage.CREATOR);
        // fields was written with writeParcelable, so it is read back at the same position using
        // the Fields class loader.
        this.fields = parcel.readParcelable(Fields.class.getClassLoader());
        this.history = new ResponsiveList<>();
        parcel.readTypedList(this.history, TaskHistory.CREATOR);
        this.trackable = parcel.readByte() == (byte) 1;
        this.autoAssign = parcel.readByte() == (byte) 1;
        this.flagged = parcel.readByte() == (byte) 1;
        this.mandatory = parcel.readByte() == (byte) 1;
        this.fallbackAddress = parcel.readString();
        // position is the last value in the layout. taskType, taskOrder, initialStatus, header,
        // headerType and groupId are not carried, so the copy keeps their default values.
        this.position = parcel.readInt();
    }

    public long getEndTime() {
        return this.endTime;
    }

    private String formatPickupDate(final Context context, final String dateTimePattern) {
        // Falls back to "N/A" when pickupDateTime is null or empty before handing it to the
        // formatter.
        return DateUtils.getInstance().formatDate(Utils.defaultIfNullOrEmpty(this.pickupDateTime, "N/A"), dateTimePattern, context);
    }

    private String formatDeliveryDate(final Context context, final String dateTimePattern) {
        return DateUtils.getInstance().formatDate(Utils.defaultIfNullOrEmpty(this.deliveryDateTime, "N/A"), dateTimePattern, context);
    }

    private int parseVehicleType() {
        // A null vehicleType gives 0 without parsing. Any other string goes through
        // Utils.parseIntSafe.
        return (this.vehicleType == null) ? 0 : Utils.parseIntSafe(this.vehicleType);
    }

    public String getCustomerName() {
        return customerName;
    }

    /**
     * Set through setInitialStatus. It is not parcelled, but because it is not transient it does
     * appear in toString's JSON.
     */
    private int initialStatus;

    public int getStatus() {
        return jobStatus;
    }

    public void setInitialStatus(int initialStatus) {
        this.initialStatus = initialStatus;
    }

    /**
     * List-display state: the header flag, header type and group ID. Being transient, it is left
     * out of Gson output and not parcelled.
     */
    private transient boolean header;

    private transient int headerType;

    public boolean isHeader() {
        return header;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }

    public void setHeaderType(int headerType) {
        this.headerType = headerType;
    }

    private transient long groupId;

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }
}
