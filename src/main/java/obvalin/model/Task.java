/*
 * Holds one task as the app receives it, mostly as raw strings and integer flags where 1 means
 * true, and turns those values into the status, type, location, date text and permission answers
 * that screens need. Most status logic starts from getStatus, which parses statusCode, and from
 * findOptionalField, which looks up keyed switches such as "accept", "arrived", "cancel_btn" and
 * "failed_btn" inside the Fields object. computeTaskStatus, getDisplayStatus, canEditField and
 * isFieldIncomplete combine those answers with the appointment mode read from modeValue. Tasks
 * move between Android components as Parcels, so the Parcel constructor and writeToParcel must
 * read and write the same fields in the same order, while copyFrom overwrites one instance with
 * another's values.
 */
package obvalin.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import obvalin.activities.RelatedTaskActivity;
import obvalin.agent.sdk.R;
import obvalin.appdata.AccessControl;
import obvalin.appdata.AppManager;
import obvalin.appdata.Constants;
import obvalin.appdata.Constants.TaskStatus;
import obvalin.appdata.Dependencies;
import obvalin.appdata.Restring;
import obvalin.model.subtask.Body;
import obvalin.model.subtask.Head;
import obvalin.model.subtask.TableData;
import obvalin.model.verifybarcode.Datum;
import obvalin.structure.ResponsiveList;
import obvalin.utility.DateUtils;
import obvalin.utility.Utils;

import static obvalin.appdata.Constants.TaskStatus.ACCEPTED;
import static obvalin.appdata.Constants.TaskStatus.ACKNOWLEDGED;
import static obvalin.appdata.Constants.TaskStatus.ARRIVED;
import static obvalin.appdata.Constants.TaskStatus.CANCELED;
import static obvalin.appdata.Constants.TaskStatus.DECLINED;
import static obvalin.appdata.Constants.TaskStatus.FAILED;
import static obvalin.appdata.Constants.TaskStatus.PARTIAL;
import static obvalin.appdata.Constants.TaskStatus.STARTED;
import static obvalin.appdata.Constants.TaskStatus.SUCCESSFUL;

/**
 * Mutable: the setters and copyFrom change an instance in place, and derived answers such as
 * getStatus, getTaskType or getLatLng are computed on every call rather than cached, so they
 * always follow the latest field values.
 */
public final  class Task implements Parcelable {


    /**
     * Text fields taken straight from the task data; deliveryDateTime and startTime are date-time
     * strings whose date part comes before the first space, which getDateOnly and getStartDate
     * rely on.
     */
    private String customerName, pickupAddress, deliveryAddress, deliveryLabel, deliveryDateTime,
            notes, pickupLabel, startTime;
    /**
     * Coordinates kept as text; getLatLng and setLatLng use this pair for every task type except
     * PICK_UP, which uses pickupLatitude and pickupLongitude instead.
     */
    private String  defaultLatitude, defaultLongitude;
    private long taskId;
    /**
     * Like the other int flags in this class, only the value 1 reads as true in its getter; 0 and
     * any other value read as false.
     */
    private int isFlagged;
    private String pickupLatitude;
    private String deliveryName;
    private String pickupNote;
    private String pickupLongitude;
    private String pickupAddressLine;
    /**
     * Numeric task type, mapped through Constants.TaskType.getTaskByValue by getTaskType; it
     * decides which address, label, coordinates and date string each getter uses.
     */
    private int typeValue;
    private String pickupSubtitle;
    /**
     * Kept as text and parsed on each getStatus call, so setStatusCode takes effect at once for
     * every status-derived answer.
     */
    private String statusCode;
    private String secondaryLabel;
    private String extraInfo;
    private long createdAt;
    private long timestamp;
    private String trackingCode;
    private String referenceId;
    private String externalId;
    private String sourceName;
    private String distanceValue;
    /**
     * Seconds as decimal text; getDurationMillis converts it to milliseconds.
     */
    private String durationSeconds;
    /**
     * Parsed by getModeValue; the value 1 marks appointment mode, which changes the status flow in
     * computeTaskStatus, getDisplayStatus, isInProgress and the title.
     */
    private String modeValue;
    private int relatedTaskTypeValue;
    private int appointmentOrder;
    private int isLocked;
    private int groupId;
    private int serviceTime;
    private ArrayList<AppointmentDetails> appointmentDetails;
    private ArrayList<Integer> relatedTaskIds;
    private ArrayList<AcknowledgedImage> acknowledgedImages;
    private Fields fields;
    /**
     * Null on a task built with the no-argument constructor; read it through getHistory, which
     * substitutes an empty list.
     */
    private ResponsiveList<TaskHistory> history;
    private boolean hasTracking, isAutoAssigned;
    private float rating = 0.0f;
    private String cancelReason, failureReason;
    private String trackingToken;
    private int progress;
    private int waitTime;
    private int isPriority;
    private int isPaused;
    private int isReturn;
    private String signatureText;
    private String zone;
    private ArrayList<String> tags;
    private int sortKey;
    private int isEnded;
    private int isRecurring;
    private String sourceLabel;
    private int retryCount;

    public void setProgress(int taskProgress) {
        this.progress = taskProgress;
    }

    public void setEnded(int ended) {
        isEnded = ended;
    }

    public int getServiceTime() {
        return serviceTime;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    /**
     * The Float is unboxed into the primitive field, so a null argument throws
     * NullPointerException.
     */
    public void setRating(Float rating) {
        this.rating = rating;
    }

    public Integer getPriority() {
        return priority;
    }

    /**
     * Numeric priority value returned by getPriority, separate from the isPriority 0/1 flag read
     * by isPriority().
     */
    private int priority;
    private String orderNumber;
    private String customerPhone;
    private String customerEmail;

    public String getOwnerId() {
        return ownerId;
    }

    private String ownerId;

    /**
     * A missing modeValue reads as 0, so such a task is never in appointment mode.
     */
    public boolean isAppointmentMode() {
        return getModeValue() == 1;
    }

    public boolean isFlaggedState() {
        return isFlagged == 1;
    }

    public int getWaitTime() {
        return waitTime;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; Parcel data carries no names,
     * so adding, removing or reordering a field on one side without the other shifts every later
     * value. Each list is read into a fresh list, and the two booleans come back from single bytes
     * where 1 means true.
     */
    public Task(Parcel in) {
        customerName = in.readString();
        pickupAddress = in.readString();
        deliveryAddress = in.readString();
        deliveryLabel = in.readString();
        deliveryDateTime = in.readString();
        notes = in.readString();
        taskId = in.readLong();
        defaultLatitude = in.readString();
        defaultLongitude = in.readString();
        isFlagged = in.readInt();
        pickupLabel = in.readString();
        startTime = in.readString();
        pickupLatitude = in.readString();
        pickupLongitude = in.readString();
        pickupAddressLine = in.readString();
        pickupNote = in.readString();
        statusCode = in.readString();
        secondaryLabel = in.readString();
        typeValue = in.readInt();
        extraInfo = in.readString();
        createdAt = in.readLong();
        timestamp = in.readLong();
        trackingCode = in.readString();
        referenceId = in.readString();
        externalId = in.readString();
        sourceName = in.readString();
        distanceValue = in.readString();
        durationSeconds = in.readString();
        modeValue = in.readString();
        appointmentOrder = in.readInt();
        relatedTaskTypeValue = in.readInt();
        isLocked = in.readInt();
        groupId = in.readInt();
        // readTypedList fills an existing list, so the list has to be created before the read.
        appointmentDetails = new ArrayList<>();
        in.readTypedList(appointmentDetails, AppointmentDetails.CREATOR);
        // relatedTaskIds is written with writeList, so it is read back with readArrayList using
        // the Integer class loader.
        relatedTaskIds = in.readArrayList(Integer.class.getClassLoader());
        acknowledgedImages = new ArrayList<>();
        in.readTypedList(acknowledgedImages, AcknowledgedImage.CREATOR);
        fields = in.readParcelable(Fields.class.getClassLoader());
        history = new ResponsiveList<>();
        in.readTypedList(history, TaskHistory.CREATOR);
        // writeToParcel stores each boolean as byte 1 or 0.
        hasTracking = in.readByte() == 1;
        isAutoAssigned = in.readByte() == 1;
        cancelReason = in.readString();
        failureReason = in.readString();
        rating = in.readFloat();
        priority = in.readInt();
        orderNumber = in.readString();
        customerPhone = in.readString();
        customerEmail = in.readString();
        isPaused = in.readInt();
        sourceLabel = in.readString();
        deliveryName = in.readString();
        isPriority = in.readInt();
        signatureText = in.readString();
        zone = in.readString();
        retryCount = in.readInt();
        serviceTime = in.readInt();
        pickupSubtitle = in.readString();
        isReturn = in.readInt();
        progress = in.readInt();
        isEnded = in.readInt();
        waitTime = in.readInt();
        isRecurring = in.readInt();
        trackingToken = in.readString();
        sortKey = in.readInt();
        ownerId = in.readString();
        // These fields are declared further down the class but still belong to this same ordered
        // sequence.
        isAdminTask = in.readInt();
        layoutType = in.readInt();
        isRatingAndCommentEnabled = in.readInt();
        isMeteringTask = in.readInt();
        isOtpRequired = in.readInt();
        prefersFleetData = in.readInt();
        rideElapsedTime = in.readLong();

    }

    public int getTypeValue() {
        return typeValue;
    }

    /**
     * sortKey as decimal text, e.g. 7 gives "7".
     */
    public String getSortKeyText() {
        return sortKey + "";
    }

    public int getModeValue() {
        // Null short-circuits to 0 before parsing.
        return modeValue == null ? 0 : Utils.parseIntSafe(modeValue);
    }

    public String getNotes() {
        return notes == null ? "" : notes;
    }

    /**
     * Generic switch lookup: true only when the keyed optional field exists and its value parses
     * to 1; hasBarcode, hasImages, hasImagesCaption, hasNotes and hasSignature all go through it.
     */
    public boolean hasOptionalFlag(String field) {
        AppOptionalField optionalField = findOptionalField(field);
        return optionalField != null && Utils.parseIntSafe(optionalField.getValue()) == 1;
    }

    public String getTaskIdText() {
        return "" + taskId;
    }

    /**
     * Same test as hasOptionalFlag("arrived"); a missing field counts as not arrived.
     */
    public boolean isArrived() {
        AppOptionalField optionalField = findOptionalField("arrived");

        return (optionalField == null ? 0 : Utils.parseIntSafe(optionalField.getValue())) == 1;
    }

    /**
     * PICK_UP tasks use the pickup pair; DELIVERY and every other type use the default pair,
     * matching setLatLng.
     */
    public LatLng getLatLng() {
        String lat, lng;
        switch (getTaskType()) {
            case PICK_UP:
                lat = pickupLatitude;
                lng = pickupLongitude;
                break;
            case DELIVERY:
            default:
                lat = defaultLatitude;
                lng = defaultLongitude;
        }
        double latitude = Utils.parseDoubleSafe(lat);
        double longitude = Utils.parseDoubleSafe(lng);

        // A 0,0 pair is treated as no location, so callers must handle null: latitude "0" with
        // longitude "0" returns null, while "0" with "1.5" returns a point.
        if (latitude == 0 && longitude == 0) {
            return null;
        } else {
            return new LatLng(latitude, longitude);
        }
    }

    public boolean hasBarcode() {
        return hasOptionalFlag("barcode");
    }

    /**
     * The marker follows getStatus alone, so appointment mode and optional fields do not change
     * it.
     */
    public int getMarkerResourceId() {
        return getStatus().markerResourceId;
    }


    /**
     * True only when fields exists and holds a non-null, non-empty custom field list.
     */
    public boolean hasCustomFields() {
        if (fields == null) {
            return false;
        }
        ArrayList<CustomField> customFields = fields.getCustomFields();
        return customFields != null && !customFields.isEmpty();
    }

    public boolean isPriority() {
        return isPriority == 1;
    }

    /**
     * Picks the terminal status the next action button leads to, or NONE when no such button
     * applies. A cancel or fail button (canCancel/canFail true) is what yields CANCELED or FAILED
     * here.
     */
    public Constants.TaskStatus computeTaskStatus() {
        // Only ASSIGNED, ACCEPTED, ARRIVED and STARTED can yield a status; any other current
        // status falls through to NONE.
        switch (getStatus()) {
            case ASSIGNED:
                // acceptState 1 maps to DECLINED, and 2 maps to CANCELED only when there is a
                // cancel button; 0 or any other value falls through to NONE.
                int acceptState = getAcceptState();
                if (acceptState == 1) {
                    return DECLINED;
                } else if (acceptState == 2 && canCancel()) {
                    return CANCELED;
                }
                break;

            case ACCEPTED:
                if (canCancel()) {
                    return CANCELED;
                }
                break;

            // In ARRIVED, appointment tasks offer cancel while other tasks offer fail; e.g. a
            // non-appointment task with failed_btn 1 returns FAILED even when cancel_btn is also
            // 1.
            case ARRIVED:
                if (isAppointmentMode()) {
                    if (canCancel()) {
                        return CANCELED;
                    }
                } else {
                    if (canFail()) {
                        return FAILED;
                    }
                }

                break;

            case STARTED:
                // getModeValue() == 1 is the same test isAppointmentMode makes.
                if (getModeValue() == 1) {
                    if (canFail()) {
                        return FAILED;
                    }
                } else {
                    // For non-appointment STARTED tasks the "arrived" switch decides: arrived with
                    // cancel_btn 1 gives CANCELED, not arrived with failed_btn 1 gives FAILED, and
                    // arrived without a cancel button gives NONE even when failed_btn is 1.
                    AppOptionalField optionalField = findOptionalField("arrived");
                    boolean arrived = (optionalField == null ? 0 : Utils.parseIntSafe(optionalField.getValue())) == 1;
                    if (arrived) {
                        if (canCancel()) {
                            return CANCELED;
                        }
                    } else if (canFail()) {
                        return FAILED;
                    }
                }

                break;
        }
        return TaskStatus.NONE;
    }

    public boolean hasImages() {
        return hasOptionalFlag("images");
    }

    /**
     * Maps the current status to the one after it in the flow, so screens show the next forward
     * step; e.g. a non-appointment ASSIGNED task with accept state 2 gives STARTED, while the same
     * task in appointment mode gives ARRIVED.
     */
    public Constants.TaskStatus getDisplayStatus() {
        if (isAppointmentMode()) {
            switch (getStatus()) {
                case ASSIGNED:
                    // Accept state comes from the "accept" optional field: 0 or missing gives
                    // ACKNOWLEDGED, 1 gives ACCEPTED, any other value gives ARRIVED.
                    int acceptState = getAcceptState();
                    if (acceptState == 0) {
                        return TaskStatus.ACKNOWLEDGED;
                    } else if (acceptState == 1) {
                        return ACCEPTED;
                    } else {
                        return ARRIVED;
                    }
                // Appointment flow continues ACCEPTED to ARRIVED, ARRIVED to STARTED, STARTED to
                // SUCCESSFUL.
                case ACCEPTED:
                    return ARRIVED;
                case ARRIVED:
                    return STARTED;
                case STARTED:
                    return SUCCESSFUL;
            }
        } else {
            switch (getStatus()) {
                case ASSIGNED:
                    int acceptState = getAcceptState();
                    if (acceptState == 0) {
                        return ACKNOWLEDGED;
                    } else if (acceptState == 1) {
                        return ACCEPTED;
                    } else {
                        return STARTED;
                    }
                // Non-appointment flow goes from ACCEPTED or ACKNOWLEDGED straight to STARTED, and
                // from ARRIVED to SUCCESSFUL.
                case ACCEPTED:
                case ACKNOWLEDGED:
                    return STARTED;
                case ARRIVED:
                    return SUCCESSFUL;
                case STARTED:
                    // With the "arrived" switch at 1 a STARTED task leads to ARRIVED; with it
                    // missing or at any other value it leads to SUCCESSFUL.
                    if (isArrived()) {
                        return ARRIVED;
                    }
                    return SUCCESSFUL;
            }
        }
        // Any status not handled above, such as a finished one, gives NONE.
        return TaskStatus.NONE;
    }

    public boolean hasImagesCaption() {
        return hasOptionalFlag("images_caption");
    }

    /**
     * Only the part before the first space is parsed: deliveryDateTime for DELIVERY, startTime for
     * every other type, and the chosen string must be non-null.
     */
    public Date getStartDate(Context context) {
        String date;

        switch (getTaskType()) {
            case DELIVERY:
                date = deliveryDateTime.split(" ")[0];
                return DateUtils.getInstance().parseDate(date, context);
            case PICK_UP:
            case MOBILE_WORKFORCE:
            case APPOINTMENT:
            default:
                date = startTime.split(" ")[0];
                return DateUtils.getInstance().parseDate(date, context);
        }
    }

    public String getTrackingCode() {
        return trackingCode;
    }

    /**
     * True only when AccessControl.isRuleOneRestricted holds and fields grants edit permission
     * with enabled edit settings; without that rule, or without fields, the answer is false.
     */
    public boolean isEditable(Context context) {
        if (AccessControl.isRuleOneRestricted(context)) {
            if (this.fields != null) {
                return this.fields.hasEditPermission() && this.fields.getEditSettings().isEnabled();
            }
        }

        return false;
    }

    public boolean isMasked() {
        // Needs both the "masking" switch at 1 and isAssignedToCurrentUser; when the fleet lookup
        // throws, that method answers true, so masking then follows the switch alone.
        AppOptionalField optionalField = findOptionalField("masking");
        boolean isMasked = (optionalField == null ? 0 : Utils.parseIntSafe(optionalField.getValue())) == 1;

        return isMasked && isAssignedToCurrentUser();
    }

    public String getOrderNumberText() {
        return "" + orderNumber;
    }


    public boolean hasNotes() {
        return hasOptionalFlag("notes");
    }

    public boolean hasExtras() {
        // Null-safe: a missing fields object or extras list counts as no extras.
        return fields != null && fields.getExtras() != null && !fields.getExtras().isEmpty();
    }

    /**
     * PICK_UP tasks prefer pickupNote when it is non-empty and fall back to pickupAddress; other
     * types show pickupAddress with null turned into "".
     */
    public String getDisplayAddress() {
        return getTaskType() == Constants.TaskType.PICK_UP
                ? Utils.defaultIfNullOrEmpty(pickupNote, pickupAddress)
                : Utils.nullToEmpty(pickupAddress);
    }

    public boolean hasSignature() {
        return hasOptionalFlag("signature");
    }

    public boolean isSlider() {
        AppOptionalField optionalField = findOptionalField("slider");
        return (optionalField == null ? 0 : Utils.parseIntSafe(optionalField.getValue())) == 1;
    }

    /**
     * timestamp is a long, so the concatenated text is never null, e.g. 0 gives "0".
     */
    public String getTimestampText() {
        return Utils.nullToEmpty("" + timestamp);
    }

    /**
     * Compares the fleet user id with ownerId ignoring case; in team mode the answer is inverted,
     * returning true when the ids differ. Any exception from the lookup, such as a null fleet
     * info, is printed and the method answers true.
     */
    public boolean isAssignedToCurrentUser() {
        try {
            String userId = AppManager.getInstance().getFleetInfo().getUserId();
            if (AppManager.getInstance().getFleetInfo().isTeamMode()) {
                return !userId.equalsIgnoreCase(getOwnerId());
            } else {
                return userId.equalsIgnoreCase(getOwnerId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    public boolean isReturn() {
        return isReturn == 1;
    }

    /**
     * The stored number is mapped to a RelatedTaskType whose resourceId is returned.
     */
    public int getRelatedTaskResourceId() {
        return Constants.RelatedTaskType.RelatedTaskType(relatedTaskTypeValue).resourceId;
    }

    /**
     * These five statuses end a task; isActive covers ACCEPTED, STARTED, ARRIVED and ACKNOWLEDGED,
     * so a status in neither set, such as ASSIGNED, is neither finished nor active.
     */
    public boolean isFinished() {
        Constants.TaskStatus taskStatus = getStatus();
        return taskStatus == SUCCESSFUL ||
                taskStatus == FAILED ||
                taskStatus == PARTIAL ||
                taskStatus == DECLINED ||
                taskStatus == CANCELED;
    }

    public int getAppointmentOrder() {
        return appointmentOrder;
    }

    /**
     * Unlike getAcceptState, only the value 1 counts here, so an accept state of 2 is not
     * accepted.
     */
    public boolean isAccepted() {
        AppOptionalField optionalField = findOptionalField("accept");
        return optionalField != null && Utils.parseIntSafe(optionalField.getValue()) == 1;
    }

    public ArrayList<Integer> getRelatedTaskIds() {
        return relatedTaskIds;
    }

    public boolean isDeliveryDisabled() {
        AppOptionalField optionalField = findOptionalField("is_delivery_disabled");
        return optionalField != null && Utils.parseIntSafe(optionalField.getValue()) == 1;
    }

    /**
     * @return Whether the task is currently in progress
     */
    public boolean isInProgress() {
        // Example: a non-appointment task in STARTED with the "arrived" switch at 0 is in
        // progress, with it at 1 it is not until its status becomes ARRIVED; an appointment task
        // is in progress only while STARTED.
        Constants.TaskStatus taskStatus = getStatus();
        if (isAppointmentMode()) {
            return taskStatus == TaskStatus.STARTED;
        }
        return taskStatus == TaskStatus.STARTED && !isArrived() ||
                taskStatus == TaskStatus.ARRIVED;
    }

    public int getRelatedTaskTypeValue() {
        return relatedTaskTypeValue;
    }

    /**
     * Whether the given custom field may be edited; in template mode only some field types are editable.
     */
    public boolean canEditField(CustomField field, boolean isTemplate) {
        // In template mode the task status is ignored and only the data type decides.
        if (isTemplate) {
            switch (field.getDataType()) {
                case "BarcodeVerification":
                case "Conditional-Dropdown":
                case "Audio":
                case "Image":
                case "Table":
                case "Document":
                case "Conditional-Checkbox":
                case "DocumentWithExpiry":
                    return false;
                default:
                    return true;
            }
        }
        // Outside templates a finished task never allows edits, and a read-only field never does.
        if (!isFinished()) {
            boolean isEditable;
            // Before-start fields become editable once isStarted is true, that is when
            // getDisplayStatus gives STARTED, e.g. a non-appointment task still in ACCEPTED; other
            // fields need the non-appointment in-progress test, applied here whatever the mode.
            if (field.isBeforeStart()) {
                isEditable = isStarted();
            } else {
                Constants.TaskStatus taskStatus = getStatus();
                isEditable = taskStatus == TaskStatus.STARTED && !isArrived() || taskStatus == TaskStatus.ARRIVED;
            }
            return isEditable && !field.isReadOnly();
        }
        return false;
    }

    public boolean isSuccessful() {
        return getStatus() == TaskStatus.SUCCESSFUL;
    }

    public double getDistanceValue() {
        // distanceValue is decimal text; null gives 0.
        return distanceValue == null ? 0 : Double.parseDouble(distanceValue);
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public int getSuccessfulRadius() {
        // A missing "successful_radius" field gives 0.
        AppOptionalField optionalField = findOptionalField("successful_radius");
        return optionalField != null ? Utils.parseIntSafe(optionalField.getValue()) : 0;
    }

    public void setReturnFlag(int option) {
        isReturn = option;
    }

    /**
     * An empty or null deliveryDateTime becomes "N/A" before formatting with the date-only pattern
     * from Dependencies.
     */
    public String formatDeliveryDateShort(Context context) {
        return DateUtils.getInstance().formatDate(Utils.defaultIfNullOrEmpty(deliveryDateTime, "N/A"),
                Dependencies.getFormattedDate(context), context);
    }

    /**
     * Same as formatDeliveryDateShort but with the date-time pattern.
     */
    public String formatDeliveryDateLong(Context context) {
        return DateUtils.getInstance().formatDate(Utils.defaultIfNullOrEmpty(deliveryDateTime, "N/A"),
                Dependencies.getFormattedDateTime(context), context);
    }

    public String getZone() {
        return zone;
    }

    public Constants.TaskStatus getStatus() {
        // Parsed on each call, so the status always follows the current statusCode text.
        return TaskStatus.getTaskStatusByValue(Utils.parseIntSafe(statusCode));
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public int getPassiveStatusResourceId() {
        Constants.TaskStatus taskStatus = getStatus();
        // An ACCEPTED task whose "accept" switch is not 1, e.g. 0 or 2, uses the ACKNOWLEDGED
        // passive resource.
        if (taskStatus == TaskStatus.ACCEPTED && !isAccepted()) {
            taskStatus = ACKNOWLEDGED;
        }
        return taskStatus.passiveResourceId;
    }

    public void setRecurring(int isRecurring) {
        this.isRecurring = isRecurring;
    }

    public Fields getFields() {
        return fields;
    }

    public String getSignatureText() {
        return signatureText;
    }

    public Constants.TaskType getTaskType() {
        return Constants.TaskType.getTaskByValue(typeValue);
    }

    public void setDeliveryDateTime(String deliveryDateTime) {
        this.deliveryDateTime = deliveryDateTime;
    }

    public boolean isRecurring() {
        return isRecurring == 1;
    }

    public String getTitle(Context context) {
        // Appointment mode shows the taxi string whatever the task type; otherwise the task type's
        // resource string is used.
        if(getModeValue()==1)
            return Restring.getString(context, R.string.taxi);
        else
            return Restring.getString(context, getTaskType().resourceId);
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    @Override
    public String toString() {
        // Gson serialises the instance fields, so the text includes the nested lists and the
        // fields object.
        return new Gson().toJson(this);
    }

    public boolean isEndedState() {
        return isEnded == 1;
    }

    public ResponsiveList<TaskHistory> getHistory() {
        // A null history yields a new empty list on each call, so items added to that returned
        // list are not kept on the task.
        return history != null ? history : new ResponsiveList<>();
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public int getProgressValue() {
        return progress;
    }

    /**
     * PICK_UP uses pickupLabel, other types deliveryLabel; null becomes "".
     */
    public String getPickupLabelText() {
        return Utils.nullToEmpty(
                getTaskType() == Constants.TaskType.PICK_UP ?
                        pickupLabel : deliveryLabel
        );
    }

    /**
     * Mirror of getLatLng: the same task type picks which pair is written, so the point set here
     * is what getLatLng reads back as long as typeValue does not change. Coordinates are stored as
     * String.valueOf text, and latLng must be non-null.
     */
    public void setLatLng(LatLng latLng) {
        String lat = String.valueOf(latLng.latitude);
        String lng = String.valueOf(latLng.longitude);
        switch (getTaskType()) {
            case PICK_UP:
                pickupLatitude = lat;
                pickupLongitude = lng;
                break;
            case DELIVERY:
            default:
                defaultLatitude = lat;
                defaultLongitude = lng;
                break;
        }
    }

    public String getDeliveryDateTime() {
        return deliveryDateTime;
    }

    public String getSubtitle(Context context) {
        String dateAndTime;
        // PICK_UP converts startTime and DELIVERY converts deliveryDateTime; MOBILE_WORKFORCE and
        // APPOINTMENT return a range built from formatted startTime, the localised to-text and
        // formatted deliveryDateTime; other types convert "N/A".
        switch (getTaskType()) {
            case PICK_UP:
                dateAndTime = startTime;
                break;
            case DELIVERY:
                dateAndTime = deliveryDateTime;
                break;
            case MOBILE_WORKFORCE:
                return getDeliveryDateText(context) + " " + Restring.getString(context, R.string.to_text) + " " + formatDeliveryDateLong(context);

            case APPOINTMENT:
                return getDeliveryDateText(context) + " " + Restring.getString(context, R.string.to_text) + " " + formatDeliveryDateLong(context);
            default:
                dateAndTime = "";
        }
        // Text shown in RelatedTaskActivity arrives in a fixed pattern rather than the server's
        // "yyyy-MM-dd HH:mm:ss".
        String inFormat = context instanceof RelatedTaskActivity ? "dd MMM, hh:mm aa" : DateUtils.DATE_TIME_FORMAT;

        // Empty or null values become "N/A" before conversion, and the output uses the time format
        // from Dependencies.
        return DateUtils.getInstance().convertDate(Utils.defaultIfNullOrEmpty(dateAndTime, "N/A"), inFormat,
                Dependencies.getTimeFormat(context), context);

    }

    public String getPickupSubtitle() {
        return pickupSubtitle;
    }

    public void setPaused(int paused) {
        isPaused = paused;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setWaitTime(int waitTime) {
        this.waitTime = waitTime;
    }

    public String getTrackingToken() {
        return trackingToken;
    }

    public String getDateTextForDelivery(Context context) {
        String date;
        // DELIVERY uses deliveryDateTime, every other type startTime, formatted with the date-only
        // pattern.
        if (getTaskType() == Constants.TaskType.DELIVERY) {
            date = deliveryDateTime;
        } else {
            date = startTime;
        }

        return DateUtils.getInstance().formatDate(Utils.defaultIfNullOrEmpty(date, "N/A"),
                Dependencies.getFormattedDate(context), context);

    }

    public void setRelatedTaskIds(ArrayList<Integer> relatedTaskIds) {
        this.relatedTaskIds = relatedTaskIds;
    }

    public boolean hasStatus() {
        // True whenever computeTaskStatus offers a cancel, decline or fail outcome.
        return computeTaskStatus() != TaskStatus.NONE;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null)
            return false;

        // Compares a fixed set of text fields plus isFlagged and taskId, treating null and ""
        // alike, so a null customerName equals "". Lists, fields, history and the other numeric
        // fields are not compared.
        if (obj instanceof Task) {
            final Task task = (Task) obj;

            return Utils.nullToEmpty(this.customerName).equals(Utils.nullToEmpty(task.customerName)) &&
                    Utils.nullToEmpty(this.pickupAddress).equals(Utils.nullToEmpty(task.pickupAddress)) &&
                    Utils.nullToEmpty(this.deliveryAddress).equals(Utils.nullToEmpty(task.deliveryAddress)) &&
                    Utils.nullToEmpty(this.deliveryLabel).equals(Utils.nullToEmpty(task.deliveryLabel)) &&
                    Utils.nullToEmpty(this.deliveryDateTime).equals(Utils.nullToEmpty(task.deliveryDateTime)) &&
                    Utils.nullToEmpty(this.notes).equals(Utils.nullToEmpty(task.notes)) &&
                    Utils.nullToEmpty("" + this.taskId).equals(Utils.nullToEmpty("" + task.taskId)) &&
                    Utils.nullToEmpty(this.defaultLatitude).equals(Utils.nullToEmpty(task.defaultLatitude)) &&
                    Utils.nullToEmpty(this.defaultLongitude).equals(Utils.nullToEmpty(task.defaultLongitude)) &&
                    this.isFlagged == task.isFlagged &&
                    Utils.nullToEmpty(this.pickupLabel).equals(Utils.nullToEmpty(task.pickupLabel)) &&
                    Utils.nullToEmpty(this.startTime).equals(Utils.nullToEmpty(task.startTime)) &&
                    Utils.nullToEmpty(this.pickupLatitude).equals(Utils.nullToEmpty(task.pickupLatitude)) &&
                    Utils.nullToEmpty(this.pickupLongitude).equals(Utils.nullToEmpty(task.pickupLongitude)) &&
                    Utils.nullToEmpty(this.pickupAddressLine).equals(Utils.nullToEmpty(task.pickupAddressLine)) &&
                    Utils.nullToEmpty(this.pickupNote).equals(Utils.nullToEmpty(task.pickupNote)) &&
                    Utils.nullToEmpty(this.statusCode).equals(Utils.nullToEmpty(task.statusCode)) &&
                    Utils.nullToEmpty(this.secondaryLabel).equals(Utils.nullToEmpty(task.secondaryLabel)) &&

                    Utils.nullToEmpty(String.valueOf(this.taskId)).equals(Utils.nullToEmpty(String.valueOf(task.taskId)));
        }

        return false;
    }

    public int getSelectedMarkerResourceId() {
        // Like getMarkerResourceId, follows getStatus alone.
        return getStatus().selectedMarkerResourceId;
    }

    public boolean isStarted() {
        // Reads the display status, so it is true when the next forward step is STARTED; e.g. a
        // non-appointment task in ACCEPTED gives true, while one already in STARTED gives ARRIVED
        // or SUCCESSFUL and so false.
        return getDisplayStatus() == TaskStatus.STARTED;
    }

    public String getFailureReason() {
        return failureReason;
    }

    public boolean isPaused() {
        return isPaused == 1;
    }

    public String getAddressLineForType() {
        // PICK_UP uses pickupAddressLine, other types deliveryAddress, and sourceLabel when that
        // value is null or empty.
        return Utils.defaultIfNullOrEmpty(
                getTaskType() == Constants.TaskType.PICK_UP ? pickupAddressLine : deliveryAddress,
                sourceLabel);
    }

    public boolean hasLinkedTask() {
        // Requires link settings that exist, have mode 4, are linked and are visible; the chain
        // checks each null before dereferencing.
        return getFields() != null && getFields().getLinkSettings() != null && getFields().getLinkSettings().getMode() == 4 && getFields().getLinkSettings().isLinked() && getFields().getLinkSettings().isVisible();
    }

    public boolean isRelatedEditable() {
        // Both the task's related-edit flag at 1 and the fleet-wide related-task edit setting must
        // allow it; missing fleet info gives false.
        return this.fields != null && this.fields.getRelatedEditFlag() == 1 && AppManager.getInstance().getFleetInfo() != null && AppManager.getInstance().getFleetInfo().isRelatedTaskEditEnabled();
    }

    public boolean isLocked() {
        return isLocked == 1;
    }

    public int getAcceptState() {
        // The raw "accept" value: 0 when the field is missing, otherwise whatever parseIntSafe
        // gives; getDisplayStatus and computeTaskStatus branch on 0, 1 and any other value.
        AppOptionalField optionalField = findOptionalField("accept");
        return optionalField == null ? 0 : Utils.parseIntSafe(optionalField.getValue());
    }

    public String getDeliveryName() {
        // Falls back to customerName when deliveryName is null or empty.
        return Utils.defaultIfNullOrEmpty(deliveryName, customerName);
    }

    public Float getRating() {
        return rating;
    }

    public Date getTaskDate(Context context) {
        // Unlike getStartDate, the whole startTime string, time included, is passed to parseDate.
        return DateUtils.getInstance().parseDate(startTime, context);
    }

    public String getPhone() {
        return customerPhone;
    }

    public boolean hasTaskHistory() {
        return !getHistory().isEmpty();
    }

    public String getStartDateText(Context context) {

        // A null or empty startTime becomes "N/A" before formatting with the date-only pattern.
        return DateUtils.getInstance().formatDate(Utils.defaultIfNullOrEmpty(startTime, "N/A"),
                Dependencies.getFormattedDate(context), context);
    }

    /**
     * Returns true when a required, editable field still lacks a value; templates, finished tasks,
     * optional fields and read-only fields give false, as do fields not editable in the current
     * status under the same rule canEditField uses.
     */
    public boolean isFieldIncomplete(CustomField field, boolean isTemplate) {

        if (!isTemplate) {
            if (!isFinished() && field.isRequired() && !field.isReadOnly()) {

                boolean isEditable;
                if (field.isBeforeStart()) {
                    isEditable = isStarted();
                } else {
                    Constants.TaskStatus taskStatus = getStatus();
                    isEditable = taskStatus == TaskStatus.STARTED && !isArrived() || taskStatus == TaskStatus.ARRIVED;
                }

                if (!isEditable) {
                    return false;
                }

                String value = null;

                // Each data type has its own notion of filled; most fall back from getDataString
                // to getFleetDataString, but dropdowns look only at getDataString.
                switch (field.getDataType()) {
                    case "Image":
                    case "Document":
                    case "DocumentWithExpiry":
                        value = Utils.defaultIfNullOrEmpty(field.getDataString(), field.getFleetDataString());
                        // A JSON empty array "[]" counts as no files, so an image field holding
                        // "[]" is incomplete.
                        return Utils.isBlank(value) || value.equalsIgnoreCase("[]");
                    case "Dropdown":
                    case "Conditional-Dropdown":
                        value = Utils.nullToEmpty(field.getDataString());
                        break;

                    case "Table":
                        boolean filled = true;
                        try {
                            // The table JSON comes from the data string or, when that is blank,
                            // the fleet data string; a null parse result counts as incomplete.
                            TableData tableData = null;
                            if (!Utils.isBlank(field.getDataString())) {
                                tableData = new Gson().fromJson(field.getDataString(), TableData.class);
                            } else {
                                tableData = new Gson().fromJson(field.getFleetDataString(), TableData.class);

                            }
                            if (tableData == null) {
                                return true;
                            }
                            // i is the column index: header i describes the value at position i of
                            // every row.
                            int i = 0;
                            for (Head head : tableData.getHeaders()) {

                                // A column is mandatory only when it is both editable and
                                // required.
                                boolean mandatory = false;
                                if (head.isEditable()) {
                                    if (head.isRequired()) {
                                        mandatory = true;
                                    }
                                }

                                for (List<Body> bod : tableData.getRows()) {
                                    // A visible column labelled "status" always needs a value that
                                    // is neither empty nor "0", whether or not the head is marked
                                    // required.
                                    if (head.isVisible() && head.getHeaderText().equalsIgnoreCase("status")) {
                                        if (bod.get(i).getValueString("").equalsIgnoreCase("0")
                                                || bod.get(i).getValueString("").equalsIgnoreCase("")) {
                                            filled = false;
                                            break;
                                        }
                                    } else if (mandatory) {
                                        // A mandatory column with an empty value in any row sets
                                        // filled to false and stops the row loop; the header loop
                                        // goes on but filled stays false.
                                        if (bod.get(i).getValueString("").isEmpty())
                                            filled = false;
                                    }

                                    if (!filled) {
                                        break;
                                    }

                                }
                                i++;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return !filled;
                    case "Checkbox":
                    case "Conditional-Checkbox":
                        // Only the text "true", in any case, fills a checkbox; "false" or blank
                        // leaves value null for the final blank check.
                        if (Utils.isNotBlank(field.getDataString()) && field.getDataString().equalsIgnoreCase("true")) {
                            value = field.getDataString();
                        }
                        break;

                    case "Checklist": {

                        // One checked item completes the checklist; an empty list, or an exception
                        // while parsing or looping, leaves checked false, so the field is
                        // incomplete.
                        boolean checked = false;
                        try {
                            ArrayList<CustomFieldCheckListItem> list;
                            if (!Utils.isBlank(field.getDataString())) {
                                list = new Gson().fromJson(
                                        field.getDataString(),
                                        new TypeToken<ArrayList<CustomFieldCheckListItem>>() {
                                        }.getType());
                            } else {
                                list = new Gson().fromJson(
                                        field.getFleetDataString() != null ? field.getFleetDataString() : "",
                                        new TypeToken<ArrayList<CustomFieldCheckListItem>>() {
                                        }.getType());
                            }
                            for (CustomFieldCheckListItem item : list) {
                                checked = item.isChecked();
                                if (checked) {
                                    break;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return !checked;
                    }

                    case "BarcodeVerification": {

                        boolean isFilled = true;
                        // Starts empty, so blank or invalid JSON in both strings leaves nothing to
                        // check and the field counts as complete.
                        ArrayList<Datum> list = new ArrayList<>();
                        Gson gson = new Gson();
                        Type type = new TypeToken<List<Datum>>() {
                        }.getType();
                        if (!Utils.isBlank(field.getDataString())) {
                            if (Utils.isJsonValid(field.getDataString())) {
                                list = gson.fromJson(field.getDataString(), type);
                            }
                        } else if (!Utils.isBlank(field.getFleetDataString())) {
                            if (Utils.isJsonValid(field.getFleetDataString())) {
                                list = gson.fromJson(field.getFleetDataString(), type);
                            }
                        }

                        // Any entry with status 0 makes the field incomplete; e.g. statuses 1, 1,
                        // 0 give true, and 1, 2 give false.
                        for (Datum datum : list) {
                            if (datum.getStatus() != 0) {
                                continue;
                            }

                            isFilled = false;
                            break;
                        }

                        return !isFilled;

                    }

                    default:
                        // Default rule: data string, or fleet data string when that is null or
                        // empty, then the blank check below.
                        value = Utils.defaultIfNullOrEmpty(field.getDataString(), field.getFleetDataString());
                }


                return Utils.isBlank(value);
            }
        }
        return false;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(customerName);
        dest.writeString(pickupAddress);
        dest.writeString(deliveryAddress);
        dest.writeString(deliveryLabel);
        dest.writeString(deliveryDateTime);
        dest.writeString(notes);
        dest.writeLong(taskId);
        dest.writeString(defaultLatitude);
        dest.writeString(defaultLongitude);
        dest.writeInt(isFlagged);
        dest.writeString(pickupLabel);
        dest.writeString(startTime);
        dest.writeString(pickupLatitude);
        dest.writeString(pickupLongitude);
        dest.writeString(pickupAddressLine);
        dest.writeString(pickupNote);
        dest.writeString(statusCode);
        dest.writeString(secondaryLabel);
        dest.writeInt(typeValue);
        dest.writeString(extraInfo);
        dest.writeLong(createdAt);
        dest.writeLong(timestamp);
        dest.writeString(trackingCode);
        dest.writeString(referenceId);
        dest.writeString(externalId);
        dest.writeString(sourceName);
        dest.writeString(distanceValue);
        dest.writeString(durationSeconds);
        dest.writeString(modeValue);
        dest.writeInt(appointmentOrder);
        dest.writeInt(relatedTaskTypeValue);
        dest.writeInt(isLocked);
        dest.writeInt(groupId);

        dest.writeTypedList(appointmentDetails);
        dest.writeList(relatedTaskIds);
        dest.writeTypedList(acknowledgedImages);

        // fields goes through its own Parcelable code and is read back with the Fields class
        // loader.
        dest.writeParcelable(fields, flags);
        dest.writeTypedList(history);

        dest.writeByte((byte) (hasTracking ? 1 : 0));
        dest.writeByte((byte) (isAutoAssigned ? 1 : 0));

        dest.writeString(cancelReason);
        dest.writeString(failureReason);
        dest.writeFloat(rating);
        dest.writeInt(priority);

        dest.writeString(orderNumber);
        dest.writeString(customerPhone);
        dest.writeString(customerEmail);
        dest.writeInt(isPaused);
        dest.writeString(sourceLabel);
        dest.writeString(deliveryName);
        dest.writeInt(isPriority);
        dest.writeString(signatureText);
        dest.writeString(zone);
        dest.writeInt(retryCount);
        dest.writeInt(serviceTime);
        dest.writeString(pickupSubtitle);
        dest.writeInt(isReturn);
        dest.writeInt(progress);
        dest.writeInt(isEnded);
        dest.writeInt(waitTime);
        dest.writeInt(isRecurring);
        dest.writeString(trackingToken);
        dest.writeInt(sortKey);
        dest.writeString(ownerId);
        dest.writeInt(isAdminTask);
        dest.writeInt(layoutType);
        dest.writeInt(isRatingAndCommentEnabled);
        dest.writeInt(isMeteringTask);
        dest.writeInt(isOtpRequired);
        dest.writeInt(prefersFleetData);
        dest.writeLong(rideElapsedTime);
    }


    @Override
    public int describeContents() {
        // No file descriptors are written, so the contents flag is 0.
        return 0;
    }

    /**
     * Android uses this CREATOR field to rebuild tasks from a Parcel; each instance comes from the
     * Parcel constructor.
     */
    public static Creator<Task> CREATOR = new Creator<Task>() {
        @Override
        public Task createFromParcel(Parcel in) {
            return new Task(in);
        }

        @Override
        public Task[] newArray(int size) {
            return new Task[size];
        }
    };

    /**
     * Leaves every field at its default: null strings and lists, 0 for the int flags and 0.0 for
     * rating.
     */
    public Task() {
    }

    /**
     * Copies each field from source, including ones the Parcel format leaves out; lists, fields
     * and history are assigned by reference, so both tasks then share the same objects and a
     * change through one shows in the other.
     */
    public void copyFrom(Task source) {
        this.customerName = source.customerName;
        this.pickupAddress = source.pickupAddress;
        this.deliveryAddress = source.deliveryAddress;
        this.deliveryLabel = source.deliveryLabel;
        this.deliveryDateTime = source.deliveryDateTime;
        this.notes = source.notes;
        this.taskId = source.taskId;
        this.defaultLatitude = source.defaultLatitude;
        this.defaultLongitude = source.defaultLongitude;
        this.isFlagged = source.isFlagged;
        this.pickupLabel = source.pickupLabel;
        this.startTime = source.startTime;
        this.pickupLatitude = source.pickupLatitude;
        this.pickupLongitude = source.pickupLongitude;
        this.pickupAddressLine = source.pickupAddressLine;
        this.pickupNote = source.pickupNote;
        this.statusCode = source.statusCode;
        this.secondaryLabel = source.secondaryLabel;
        this.typeValue = source.typeValue;
        this.extraInfo = source.extraInfo;
        this.createdAt = source.createdAt;
        this.timestamp = source.timestamp;
        this.trackingCode = source.trackingCode;
        this.referenceId = source.referenceId;
        this.externalId = source.externalId;
        this.sourceName = source.sourceName;
        this.distanceValue = source.distanceValue;
        this.durationSeconds = source.durationSeconds;
        this.modeValue = source.modeValue;
        this.relatedTaskTypeValue = source.relatedTaskTypeValue;
        this.appointmentOrder = source.appointmentOrder;
        this.isLocked = source.isLocked;
        this.groupId = source.groupId;
        this.appointmentDetails = source.appointmentDetails;
        this.relatedTaskIds = source.relatedTaskIds;
        this.acknowledgedImages = source.acknowledgedImages;
        this.fields = source.fields;
        this.history = source.history;
        this.hasTracking = source.hasTracking;
        this.isAutoAssigned = source.isAutoAssigned;
        this.cancelReason = source.cancelReason;
        this.failureReason = source.failureReason;
        this.rating = source.rating;
        this.orderNumber = source.orderNumber;
        this.priority = source.priority;
        this.customerPhone = source.customerPhone;
        this.customerEmail = source.customerEmail;
        this.isPaused = isPaused;
        this.isPaused = source.isPaused;
        this.tags = source.tags;
        this.sourceLabel = source.sourceLabel;
        this.deliveryName = source.deliveryName;
        this.isPriority = source.isPriority;
        this.signatureText = source.signatureText;
        this.zone = source.zone;
        this.retryCount = source.retryCount;
        this.serviceTime = source.serviceTime;
        this.pickupSubtitle = source.pickupSubtitle;
        this.isReturn = source.isReturn;
        this.progress = source.progress;
        this.isEnded = source.isEnded;
        this.waitTime = source.waitTime;
        this.isRecurring = source.isRecurring;
        this.trackingToken = source.trackingToken;
        this.sortKey = source.sortKey;
        this.ownerId = source.ownerId;
        this.isAdminTask = source.isAdminTask;
        this.layoutType = source.layoutType;
        this.isRatingAndCommentEnabled = source.isRatingAndCommentEnabled;
        this.isMeteringTask = source.isMeteringTask;
        this.isOtpRequired = source.isOtpRequired;
        this.prefersFleetData = source.prefersFleetData;
        this.rideElapsedTime = source.rideElapsedTime;
        this.earningDetails = source.earningDetails;
        this.routeIndex = source.routeIndex;
        this.aboveTaskTags = source.aboveTaskTags;
        this.sectionHeader = source.sectionHeader;
        this.sectionNumber = source.sectionNumber;
        this.filterMode = source.filterMode;
        this.lastInSection = source.lastInSection;
        this.groupTag = source.groupTag;
        this.jobTime = source.jobTime;
        this.hasBreak = source.hasBreak;
    }

    /**
     * Returns the text before the first space of deliveryDateTime for DELIVERY and of startTime
     * for every other type; a value without a space comes back whole.
     */
    public String getDateOnly() {
        String date;
        switch (getTaskType()) {
            case PICK_UP:
                date = startTime.split(" ")[0];
                break;
            case DELIVERY:
                date = deliveryDateTime.split(" ")[0];
                break;
            case APPOINTMENT:
                date = startTime.split(" ")[0];
                break;
            case MOBILE_WORKFORCE:
                date = startTime.split(" ")[0];
                break;
            default:
                date = startTime.split(" ")[0];
        }


        return date;
    }

    public String getDeliveryDateText(Context context) {

        // Formats startTime, not deliveryDateTime, with the date-time pattern; getSubtitle uses it
        // as the start of a range.
        return DateUtils.getInstance().formatDate(Utils.defaultIfNullOrEmpty(startTime, "N/A"),
                Dependencies.getFormattedDateTime(context), context);
    }

    /**
     * durationSeconds holds seconds as decimal text, so "12.5" gives 12500. Null or unparseable
     * text gives 0 after printing the stack trace, and the long cast drops any fraction of a
     * millisecond.
     */
    public long getDurationMillis() {
        long duration = 0;
        try {
            if (this.durationSeconds != null)
                duration = (long) (Double.parseDouble(durationSeconds) * 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return duration;
    }

    public boolean canCancel(){
        // The "cancel_btn" switch at 1; computeTaskStatus uses it to offer CANCELED.
        AppOptionalField cancelButtonField = findOptionalField("cancel_btn");
        return cancelButtonField != null && Utils.parseIntSafe(cancelButtonField.getValue()) == 1;
    }

    public boolean canFail(){
        // The "failed_btn" switch at 1; computeTaskStatus uses it to offer FAILED.
        AppOptionalField failedButtonField = findOptionalField("failed_btn");
        return failedButtonField != null && Utils.parseIntSafe(failedButtonField.getValue()) == 1;
    }

    public int getAutoArrivalDistance(){
        // -1 when the field is missing, so callers can tell absence from a configured 0, unlike
        // getSuccessfulRadius.
        AppOptionalField autoArrivalDistanceField = findOptionalField("auto_arrival_distance");
        if(autoArrivalDistanceField != null){
            return Utils.parseIntSafe(autoArrivalDistanceField.getValue());
        }else{
            return -1;
        }
    }


    /**
     * Linear scan returning the first field whose key equals key exactly, case-sensitive; a null
     * key, null fields or a null list give null. Each optional switch lookup in this class goes
     * through here.
     */
    public AppOptionalField findOptionalField(String key){
        AppOptionalField optionalField = null;
        if (key != null && fields != null){
            ArrayList<AppOptionalField> optionalFields = fields.getAppOptionalFields();
            if(optionalFields == null){
                return null;
            }
            for (AppOptionalField field : optionalFields){
                if(field.getKey().equals(key)){
                    optionalField = field;
                    break;
                }
            }
        }
        return optionalField;
    }

    // Whether the task is in one of the ongoing states
    public boolean isActive(){
        Constants.TaskStatus status = this.getStatus();
        // ACKNOWLEDGED counts as active while ASSIGNED does not.
        return  status == TaskStatus.ACCEPTED ||
                status == TaskStatus.STARTED ||
                status == TaskStatus.ARRIVED||
                status == TaskStatus.ACKNOWLEDGED;
    }

    /**
     * These six flags and rideElapsedTime travel in the Parcel after ownerId, in this declared
     * order.
     */
    private int isAdminTask;
    private int layoutType;
    private int isRatingAndCommentEnabled;
    private int isMeteringTask;
    private int isOtpRequired;
    private int prefersFleetData;
    private long rideElapsedTime;
    private ArrayList<FormulaField> earningDetails;

    public Fields getCustomFieldData() {
        // Returns the same object as getFields.
        return fields;
    }

    public boolean isAdminTask() {
        return isAdminTask == 1;
    }

    public int getLayoutType() {
        return layoutType;
    }

    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    public boolean isRatingAndCommentEnabled() {
        return isRatingAndCommentEnabled == 1;
    }

    public boolean isMeteringTask() {
        return isMeteringTask == 1;
    }

    public boolean isMeteringEnabled(Context context) {
        // Depends on whether AppManager reports the metering service running, not on this task's
        // isMeteringTask flag.
        return AppManager.getInstance().isMeteringServiceRunning(context);
    }

    public boolean isOtpRequired() {
        return isOtpRequired == 1;
    }

    public boolean prefersFleetData() {
        return prefersFleetData == 1;
    }

    /**
     * Milliseconds the ride has run, as the server counted them when the task was fetched.
     */
    public long getRideElapsedTime() {
        return rideElapsedTime;
    }

    public ArrayList<FormulaField> getEarningDetails() {
        return earningDetails;
    }

    public void setEarningDetails(ArrayList<FormulaField> earningDetails) {
        this.earningDetails = earningDetails;
    }

    /**
     * A cancel, decline or fail action is offered besides the forward one.
     */
    public boolean hasNegativeAction() {
        // Same answer as hasStatus, which tests computeTaskStatus against NONE.
        return hasStatus();
    }

    public boolean hasOnlyPositiveAction() {
        return !hasNegativeAction();
    }

    public boolean hasOnlyPositiveActionInProgress() {
        // e.g. a non-appointment ARRIVED task with failed_btn 0 is in progress and has no negative
        // action, so the answer is true.
        return isInProgress() && !hasNegativeAction();
    }

    /**
     * Route and section data, set by the list-building setters below and read by the route
     * getters; none of it is parceled.
     */
    private int routeIndex;
    private ArrayList<Integer> aboveTaskTags;
    private int sectionHeader;
    private int sectionNumber;
    private int filterMode;
    private int lastInSection;
    private String groupTag;
    private String jobTime;
    private int hasBreak;

    /**
     * Position of the task on the agent's route, 0 when it is not routed.
     */
    public int getRouteIndex() {
        return routeIndex;
    }

    public ArrayList<Integer> getAboveTaskTags() {
        return aboveTaskTags;
    }

    public void setAboveTaskTags(ArrayList<Integer> aboveTaskTags) {
        this.aboveTaskTags = aboveTaskTags;
    }

    public void setSectionHeader(int sectionHeader) {
        this.sectionHeader = sectionHeader;
    }

    public void setSectionNumber(int sectionNumber) {
        this.sectionNumber = sectionNumber;
    }

    public void setFilterMode(int filterMode) {
        this.filterMode = filterMode;
    }

    public void setLastInSection(int lastInSection) {
        this.lastInSection = lastInSection;
    }

    public String getGroupTag() {
        // Null becomes "".
        return Utils.nullToEmpty(groupTag);
    }

    /**
     * A task outside any group.
     */
    public boolean isIndependent() {
        return groupId == 0;
    }

    public String getJobTime() {
        return Utils.nullToEmpty(jobTime);
    }

    private int moreTaskCount;
    private int bookingType;

    public boolean isRouteDisabled() {
        // filterMode 1 disables the route; it is set through setFilterMode.
        return filterMode == 1;
    }

    public int getRouteNumber() {
        return sectionNumber;
    }

    public String getRouteName() {
        // The section number as text, e.g. 3 gives "3".
        return String.valueOf(sectionNumber);
    }

    public int getRoutePosition() {
        // Same value as getRouteIndex.
        return routeIndex;
    }

    public boolean isLastInRoute() {
        return lastInSection == 1;
    }

    public ArrayList<Integer> getRouteTaskIndexes() {
        // Same list as getAboveTaskTags.
        return aboveTaskTags;
    }

    public int getRouteTaskCount() {
        // A null list counts as 0 tasks.
        return aboveTaskTags == null ? 0 : aboveTaskTags.size();
    }

    /**
     * Tasks of the same group on other dates.
     */
    public int getMoreTaskCount() {
        return moreTaskCount;
    }

    public int getBookingType() {
        return bookingType;
    }

    /**
     * The agent takes a break after this task on the route.
     */
    public boolean hasBreak() {
        return hasBreak == 1;
    }

    private String tag;

    public String getTag() {
        return tag;
    }

    /**
     * A task whose next step is an acknowledgement rather than an accept.
     */
    public boolean isAcknowledgeTask() {
        // e.g. an ASSIGNED task with accept state 0 in either mode.
        return getDisplayStatus() == TaskStatus.ACKNOWLEDGED;
    }

    private String pickupDeliveryRelationship;

    public String getPickupDeliveryRelationship() {
        return pickupDeliveryRelationship;
    }

    /**
     * How many tasks the link holds, this one included.
     */
    public int getRelatedTaskCount() {
        // An empty list counts this task alone as 1; otherwise the list size is taken as the whole
        // count.
        return Utils.isEmptyList(relatedTaskIds) ? 1 : relatedTaskIds.size();
    }
}
