/*
 * Shows one task custom field that holds a date or a date-time, and saves what the user picks. The
 * constructor inflates the row, and bindView parses the stored value into the year, month, day,
 * hour and minute fields and shows it in the user's locale. A tap opens a date picker; for
 * date-time types onDateSet chains into showTimePicker, and onTimeSet builds the final value.
 * saveValue then writes it in one of three ways: into the field only while a task is being edited,
 * to local pending storage when caching is on, or to the server with a pending fallback. The date
 * parts, displayedValue and status are shared by these callbacks, so bindView must run before any
 * tap, because the click and save paths read customField.
 */
package obvalin.customview;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Locale;

import obvalin.activities.EditTaskActivity;
import obvalin.activities.TaskDetailsActivity;
import obvalin.agent.sdk.R;
import obvalin.appdata.AppManager;
import obvalin.appdata.Config;
import obvalin.appdata.Constants.ActionEvent;
import obvalin.appdata.Dependencies;
import obvalin.appdata.Restring;
import obvalin.database.RealmOperations;
import obvalin.fragment.picker.DatePickerFragment;
import obvalin.fragment.picker.TimePickerFragment;
import obvalin.listener.CustomViewListener;
import obvalin.location.LocationUtils;
import obvalin.model.CustomField;
import obvalin.model.Task;
import obvalin.model.UniversalPojo;
import obvalin.retrofit2.APIError;
import obvalin.retrofit2.CommonParamJson;
import obvalin.retrofit2.CommonResponse;
import obvalin.retrofit2.ResponseResolver;
import obvalin.retrofit2.RestClient;
import obvalin.utility.DateUtils;
import obvalin.utility.Log;
import obvalin.utility.Utils;

/**
 * Acts as the field's CustomField.Listener so the field can report its save status, and receives
 * the callbacks from both pickers.
 */
public class CustomFieldCalendarView implements CustomField.Listener,DatePickerDialog.OnDateSetListener,TimePickerDialog.OnTimeSetListener {
    private CustomViewListener listener;
    private View rootView;
    private ImageView lockIcon;
    private ProgressBar progressBar;
    private RelativeLayout rootLayout;
    private TextView labelView;
    private TextView valueView;
    private TextView requiredView;
    private CustomField customField;

    /**
     * Used as the fragment tag for both the date picker and the time picker.
     */
    private final String tag = CustomFieldCalendarView.class.getSimpleName();

    private Activity activity;

    private TaskDetailsActivity taskDetailsActivity;
    private EditTaskActivity editTaskActivity;
    /**
     * Last accepted display text. New picks are compared against it to skip saving an unchanged
     * value, and a failed save restores the row to it.
     */
    private String displayedValue = "";

    /**
     * These date parts use Calendar's zero-based month. They hold the value parsed by bindView or
     * the latest pick, and onTimeSet reads the day chosen earlier in onDateSet.
     */
    private int year = 0;
    private int month = 0;
    private int day = 0;
    private int hour = 0;
    private int minute = 0;

    private Locale locale;
    /**
     * Stays null until a network save starts. It is UPDATING while the request is in flight, then
     * SUCCESSFUL or FAILED.
     */
    private ActionEvent status;
    /**
     * True only for an EditTaskActivity listener; saveValue then updates the field in memory and
     * makes no request.
     */
    private boolean editMode = false;

    private Task task;

    /**
     * The listener is cast to Activity, so a listener that is not an Activity throws
     * ClassCastException. A null listener returns early and leaves every view unset.
     */
    public CustomFieldCalendarView(CustomViewListener listener) {
        activity = (Activity) listener;
        if (activity == null)
            return;

        // Typed references are kept so each picker can be shown through that activity's support
        // fragment manager.
        if (listener instanceof TaskDetailsActivity)
            taskDetailsActivity = (TaskDetailsActivity) listener;

        if (listener instanceof EditTaskActivity)
            editTaskActivity = (EditTaskActivity) listener;

        this.listener = listener;
        if (listener instanceof EditTaskActivity)
            editMode = true;

        task = listener.getTask();

        // Inflated with no parent; the caller attaches the view that bindView returns.
        rootView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_tkn_custom_field_calendar, null);

        lockIcon = (ImageView) rootView.findViewById(R.id.imgLock);
        progressBar = (ProgressBar) rootView.findViewById(R.id.vProgress);
        rootLayout = (RelativeLayout) rootView.findViewById(R.id.rootCustomFieldCalendar);
        labelView = (TextView) rootView.findViewById(R.id.tvCustomFieldLabel);
        valueView = (TextView) rootView.findViewById(R.id.tvCustomFieldValue);
        requiredView = (TextView)rootView.findViewById(R.id.tvRequired);
        requiredView.setText(Restring.getString(activity, R.string.required));
        valueView.setHint(Restring.getString(activity, R.string.tap_to_insert_date_text));
        locale = Dependencies.getLocale(activity);
    }

    /**
     * Returns a new listener on each call. Every path that detaches the row's listener builds a
     * fresh one through this method to put it back.
     */
    private View.OnClickListener buildClickListener(){
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.hideKeyboard(activity,labelView);
                // Detaching the listener and restoring it after 1000 ms stops a second tap within
                // that second from opening another picker.
                rootLayout.setOnClickListener(null);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rootLayout.setOnClickListener(buildClickListener());
                    }
                },1000);

                DatePickerFragment fragment = new DatePickerFragment();
                fragment.setOnDateSetListener(CustomFieldCalendarView.this);
                // The task's date in epoch milliseconds bounds the date-only types, while the
                // datetime types below use the device clock.
                long differenceInMillis = listener.getTask().getTaskDate(activity).getTime();
                switch (customField.getDataType()){
                    // Calendar with past dates only
                    case "Date-Past":
                        // 86,340,000 ms is 23 hours 59 minutes, so the latest selectable date lies
                        // that far past the task date's time.
                        fragment.setMaxDate(differenceInMillis + 86340000L);
                        break;
                    // Calendar with date of current date only
                    case "Date-Today":
                        fragment.setMinDate(differenceInMillis);
                        fragment.setMaxDate(differenceInMillis);
                        break;
                    // Calendar with future dates only
                    case "Date-Future":
                        fragment.setMinDate(differenceInMillis);
                        break;
                    case "Datetime-Future":
                        fragment.setMinDate(System.currentTimeMillis());
                        break;
                    case "Datetime-Past":
                        // Adds 60,000 ms, one minute, past the current time. Date-Time and any
                        // other type open with no bounds.
                        fragment.setMaxDate(System.currentTimeMillis() + 60000L);
                        break;
                }
                // Fields stay 0 until a value is parsed or picked, so a zero year or day means the
                // picker opens on its own default date. January is month 0, so month may be zero.
                if (year > 0 && month >= 0 && day > 0) {
                    fragment.setDay(day);
                    fragment.setMonth(month);
                    fragment.setYear(year);
                }

                // A listener that is neither activity type leaves the picker unshown.
                if (listener instanceof TaskDetailsActivity)
                    fragment.show(taskDetailsActivity.getSupportFragmentManager(), tag);
                if (editMode)
                    fragment.show(editTaskActivity.getSupportFragmentManager(),tag);
            }
        };
    }

    /**
     * fleetValue is the stored form, for example "2021/03/05" or "2021/03/05 02:30 PM", and
     * displayText is the locale form. Callers detach the click listener first, and each branch
     * here attaches a new one.
     */
    private void saveValue(final String fleetValue, final String displayText) {
        // Edit mode only updates the field object. The task is not saved and the required marker
        // is not refreshed.
        if (editMode) {
            customField.setFleetData(fleetValue);
            customField.setNeedsUpdate(false);
            progressBar.setVisibility(View.INVISIBLE);
            displayedValue = displayText;
            rootLayout.setOnClickListener(buildClickListener());
            return;
        }
        // With caching on, the value is stored as pending without a request.
        if (AppManager.getInstance().isCachingEnabled(activity)) {
            displayedValue = displayText;
            applyValue(fleetValue);
            return;
        }
        progressBar.setVisibility(View.VISIBLE);

        status = ActionEvent.UPDATING;
        CommonParamJson.Builder builder = new CommonParamJson.Builder();
        // The field adds its own key and value, then the job id, access token and device location
        // are added.
        builder = customField.appendToParams(builder, fleetValue);
        builder.put("access_token", Dependencies.getAccessToken(activity)).
                put("job_id", task.getTaskIdText()).
                put("lat", LocationUtils.getLatitude(activity)).
                put("lng", LocationUtils.getLongitude(activity));
        RestClient.getClient(activity).updateCustomFieldsJson(builder.build().getParams())
                .enqueue(new ResponseResolver<CommonResponse>(activity, false, true) {
                    @Override
                    public void onSuccess(CommonResponse response) {
                        status = ActionEvent.SUCCESSFUL;
                        customField.setFleetData(fleetValue);
                        customField.setNeedsUpdate(false);
                        progressBar.setVisibility(View.INVISIBLE);
                        rootLayout.setOnClickListener(buildClickListener());
                        // A confirmed update saves the task normally rather than as pending.
                        RealmOperations.saveTask(activity,task);
                        displayedValue = displayText;
                        requiredView.setVisibility(task.isFieldIncomplete(customField,editMode) ? View.VISIBLE:View.GONE);
                    }

                    @Override
                    public void handleFailure(APIError error) {
                        // An error code that shouldSaveOffline accepts counts as success and is
                        // kept as a pending change, so the new text stays shown. Any other error
                        // reverts the row to the previous displayedValue.
                        if (AppManager.getInstance().shouldSaveOffline(activity, error.getCode())) {
                            status = ActionEvent.SUCCESSFUL;
                            displayedValue = displayText;
                            applyValue(fleetValue);
                        } else {
                            status = ActionEvent.FAILED;
                            valueView.setText(displayedValue);
                        }
                        rootLayout.setOnClickListener(buildClickListener());
                        progressBar.setVisibility(View.INVISIBLE);
                        // The server's message is shown only when the error body parses and asks
                        // for it to be shown.
                        UniversalPojo errorResponse = (UniversalPojo) error.parseData(UniversalPojo.class);
                        if (errorResponse != null && activity !=null  && errorResponse.shouldShowMessage()) {
                            listener.showErrorMessage(error.getMessage());
                        }
                    }
                });
    }

    /**
     * Stores the value as a pending local change. extraInfo records the device time of the change
     * as "yyyy-MM-dd HH:mm:ss" before the task is saved as pending.
     */
    private void applyValue(String data) {
        customField.setFleetData(data);
        customField.setNeedsUpdate(false);
        customField.setEnabled(true);
        customField.setExtraInfo(DateUtils.getInstance().getCurrentDateTime("yyyy-MM-dd HH:mm:ss"));
        rootLayout.setOnClickListener(buildClickListener());
        requiredView.setVisibility(task.isFieldIncomplete(customField,editMode) ? View.VISIBLE:View.GONE);
        RealmOperations.saveTaskPending(activity,task);
    }

    /**
     * Fleet data is preferred over the plain data string. Only "Date-Time", "Datetime-Future" and
     * "Datetime-Past" are parsed with a time; every other type is parsed as a date only.
     */
    public View bindView(CustomField customField) {
        this.customField = customField;
        this.customField.setListener(this);
        boolean isDateTime = false;
        Calendar incomingCalendar = Calendar.getInstance();
        switch (this.customField.getDataType()) {
            case "Date-Time":
            case "Datetime-Future":
            case "Datetime-Past":
                isDateTime = true;
                break;
            default:
                isDateTime = false;
                break;
        }
        labelView.setText(customField.getTitle(activity));
        String incomingDate = Utils.defaultIfNullOrEmpty(customField.getFleetDataString(),customField.getDataString());
        requiredView.setVisibility(task.isFieldIncomplete(customField,editMode) ? View.VISIBLE:View.GONE);
        // The literal "Invalid date" is treated the same as an empty value.
        if (incomingDate != null && !incomingDate.isEmpty() && !incomingDate.equalsIgnoreCase("Invalid date")) {
            displayedValue = incomingDate;
        } else {
            displayedValue = "";
        }

        if (!displayedValue.isEmpty()) {
            try {
                if (isDateTime) {
                    // The stored date-time is expected as "date time AM/PM", for example
                    // "2021/03/05 02:30 PM". Index 1 gives the minute field, and index 1 and 2
                    // together are converted to 24-hour for the hour field and the
                    // calendar. A value without three space-separated parts throws and falls into
                    // the reset below.
                    String[] splitDateTime = displayedValue.split(" "),
                            splitTime = splitDateTime[1].split(":"),
                            splitTime24Hour = DateUtils.getInstance().convertFormat(splitDateTime[1] + " " + splitDateTime[2], "hh:mm aa", "HH:mm").split(":"),
                            splitDate = splitDateTime[0].split(displayedValue.contains("/") ? "/" : "-");
                    year = Utils.parseIntSafe(splitDate[0]);
                    // Subtracting one gives Calendar's zero-based month, for example "03" becomes
                    // 2 for March.
                    month = Utils.parseIntSafe(splitDate[1])-1;
                    day = Utils.parseIntSafe(splitDate[2]);
                    // hour takes the 24-hour value ("14" for 2:30 PM), the same split that sets
                    // the calendar on the next lines.
                    hour = Utils.parseIntSafe(splitTime24Hour[0]);
                    minute = Utils.parseIntSafe(splitTime[1]);

                    incomingCalendar.set(year, month, day, Utils.parseIntSafe(splitTime24Hour[0]), Utils.parseIntSafe(splitTime24Hour[1]));
                    displayedValue = DateUtils.getInstance().formatWithLocale(incomingCalendar.getTime(), Dependencies.getFormattedDateTime(activity), locale);
                } else {
                    // A date-only value is read year first, split on "/" if the text has one and
                    // on "-" otherwise; "2021-03-05" gives year 2021, month 2 and day 5.
                    String[] splitDate = displayedValue.split(displayedValue.contains("/") ? "/" : "-");
                    year = Utils.parseIntSafe(splitDate[0]);
                    month = Utils.parseIntSafe(splitDate[1])-1;
                    day = Utils.parseIntSafe(splitDate[2]);
                    incomingCalendar.set(year, month, day);
                    displayedValue = DateUtils.getInstance().formatWithLocale(incomingCalendar.getTime(), Dependencies.getFormattedDate(activity), locale);
                }
            } catch (Exception e) {
                displayedValue = "";
                year = 0;
                month = 0;
                day = 0;
                hour = 0;
                minute = 0;
            }
        }
        updateEditability();
        valueView.setText(displayedValue);

        return rootView;
    }

    /**
     * Whether a field may be edited depends on the task and on whether the host is the edit
     * screen. A locked row shows the lock icon and is disabled; an editable row gets a fresh click
     * listener.
     */
    private void updateEditability(){
        if(!task.canEditField(customField, (activity instanceof EditTaskActivity))){
            String currentData = Utils.defaultIfNullOrEmpty(customField.getFleetDataString(), customField.getDataString());
            if(currentData.trim().isEmpty()) {
                valueView.setText("-");
            }
            lockIcon.setVisibility(View.VISIBLE);
            rootLayout.setEnabled(false);
        }else{
            lockIcon.setVisibility(View.GONE);
            rootLayout.setEnabled(true);
            rootLayout.setOnClickListener(buildClickListener());
        }
    }

    private void showTimePicker() {
        TimePickerFragment fragment = new TimePickerFragment();
        // Follows the 24-hour setting from Dependencies rather than the field type.
        fragment.set24HourFormat(Dependencies.is24HourFormat(activity));
        fragment.setOnTimeSetListener(this);
        // With no stored or picked value the picker opens on its default time.
        if (!displayedValue.isEmpty()) {
            fragment.setHour(hour);
            fragment.setMinute(minute);
        }

        if (listener instanceof TaskDetailsActivity)
            fragment.show(taskDetailsActivity.getSupportFragmentManager(), tag);

        if (listener instanceof EditTaskActivity)
            fragment.show(editTaskActivity.getSupportFragmentManager(), tag);
    }

    /**
     * Returns the pick as M/d/yyyy with no zero padding, for example 5 March 2021 gives
     * "3/5/2021". If the type's check against the task date's year, month and day rejects the
     * pick, it shows a snackbar and returns the previous displayedValue instead.
     */
    private String validateDate(){
        Calendar tempCalendar = Calendar.getInstance();
        tempCalendar.setTime(listener.getTask().getTaskDate(activity));
        Calendar calendar = Calendar.getInstance();
        calendar.set(year,month,day);
        String dateToBeSaved = month+1+"/"+day+"/"+year;
        switch (customField.getDataType()) {
            case "Date-Future":
                if ((year <= tempCalendar.get(Calendar.YEAR)) && (month <= tempCalendar.get(Calendar.MONTH)) && (day < tempCalendar.get(Calendar.DAY_OF_MONTH))) {
                    dateToBeSaved = displayedValue;
                    Utils.showSnackbar(activity, Restring.getString(activity, R.string.please_select_future_date),labelView, 0);
                }
                break;
            case "Date-Today":
                if ((year == tempCalendar.get(Calendar.YEAR)) && (month == tempCalendar.get(Calendar.MONTH)) && (day == tempCalendar.get(Calendar.DAY_OF_MONTH)))
                    break;
                Utils.showSnackbar(activity, Restring.getString(activity, R.string.please_select_today_date), labelView, 0);
                dateToBeSaved = displayedValue;
                break;
            case "Date-Past":
                if ((year >= tempCalendar.get(Calendar.YEAR)) && (month >= tempCalendar.get(Calendar.MONTH)) && (day > tempCalendar.get(Calendar.DAY_OF_MONTH))) {
                    dateToBeSaved = displayedValue;
                    Utils.showSnackbar(activity, Restring.getString(activity, R.string.please_select_past_date), labelView, 0);
                }
                break;
        }
        return dateToBeSaved;
    }

    @Override
    public void onFieldChanged(CustomField customField) {
        // Only the reference is replaced; the row is not redrawn until bindView runs again.
        this.customField = customField;
    }

    @Override
    public Object getView() {
        // Returns this component itself, not the inflated Android view.
        return this;
    }

    @Override
    public ActionEvent getStatus() {
        return status;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        this.year = year;
        this.month = month;
        this.day = dayOfMonth;
        Calendar calendar = Calendar.getInstance();
        calendar.set(this.year, this.month, this.day);
        rootLayout .setEnabled(true);
        switch (customField.getDataType()) {
            case "Date-Time":
            case "Datetime-Past":
            case "Datetime-Future":
                // The date-time types stop here and are saved only from onTimeSet. The time picker
                // opens only while the date picker is still on screen.
                if (datePicker.isShown())
                    showTimePicker();
                return;
        }
        // Slash-separated year-first form, which bindView parses back.
        String fleetDate = DateUtils.getInstance().formatDate(calendar.getTime(), "yyyy/MM/dd");
        String showDate = DateUtils.getInstance().formatWithLocale(calendar.getTime(), Dependencies.getFormattedDate(activity), locale);
        // For these two app types the display text comes from validateDate. A rejected pick
        // returns the old displayedValue, so the check below then skips the save.
        if(Config.appType == 21 || Config.appType ==22)
            showDate = validateDate();
        valueView.setText(showDate);
        // An unchanged pick stops here with no save and no request.
        if (showDate.equals(displayedValue))
            return;

        rootLayout.setOnClickListener(null);
        saveValue(fleetDate, showDate);
    }

    @Override
    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minuteOfHour) {
        this.hour = hourOfDay;
        this.minute = minuteOfHour;
        Log.debug("Hour","=="+hourOfDay);
        Log.debug("Hour","=="+Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
        Log.debug("Data type","=="+customField.getDataType());
        switch (customField.getDataType()) {
            case "Datetime-Future":
                if ((year <= Calendar.getInstance().get(Calendar.YEAR)) && (month <= Calendar.getInstance().get(Calendar.MONTH)) &&
                        (day <= Calendar.getInstance().get(Calendar.DAY_OF_MONTH)) && (hourOfDay <= Calendar.getInstance().get(Calendar.HOUR_OF_DAY))) {
                    // Within the current hour only minutes already passed are rejected
                    if (hourOfDay != Calendar.getInstance().get(Calendar.HOUR_OF_DAY) || minuteOfHour < Calendar.getInstance().get(Calendar.MINUTE)) {
                        valueView.setText(displayedValue);
                        Utils.showSnackbar(activity, Restring.getString(activity, R.string.please_select_future_date_time), labelView, 0);
                        return;
                    }
                }
                break;
            case "Datetime-Past":
                if ((year >= Calendar.getInstance().get(Calendar.YEAR)) && (month >= Calendar.getInstance().get(Calendar.MONTH)) &&
                        (day >= Calendar.getInstance().get(Calendar.DAY_OF_MONTH)) && (hourOfDay >= Calendar.getInstance().get(Calendar.HOUR_OF_DAY))) {
                    // Within the current hour only minutes still to come are rejected
                    if (hourOfDay != Calendar.getInstance().get(Calendar.HOUR_OF_DAY) || minuteOfHour > Calendar.getInstance().get(Calendar.MINUTE)) {
                        valueView.setText(displayedValue);
                        Utils.showSnackbar(activity, Restring.getString(activity, R.string.please_select_past_date_time), labelView, 0);
                        return;
                    }
                }
                break;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.set(this.year, this.month, this.day, hourOfDay, minuteOfHour);

        // This form gives the three space-separated parts that bindView splits, for example 14:30
        // on 5 March 2021 becomes "2021/03/05 02:30 PM".
        String fleetDate = DateUtils.getInstance().formatDate(calendar.getTime(), "yyyy/MM/dd hh:mm aa");
        String showDate = DateUtils.getInstance().formatWithLocale(calendar.getTime(), Dependencies.getFormattedDateTime(activity), locale);
        valueView.setText(showDate);
        if (showDate.equals(displayedValue))
            return;
        // The click listener is detached here and put back by whichever branch of saveValue runs.
        rootLayout.setOnClickListener(null);
        saveValue(fleetDate, showDate);
    }
}
