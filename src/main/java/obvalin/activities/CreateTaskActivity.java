/*
 * Lets the user build a list of tasks in a form and send them all in one request: pickup and
 * delivery points, or appointment and FOS entries when the fleet layout type is 1 or 2. onCreate
 * restores the FleetInfo and binds the views, and after a 100 ms delay it opens either the
 * pickup/delivery choice or the detail form. Save validates the form and writes it into the
 * in-memory createdTasks list, and refreshTaskList animates back to the review panel. Create order
 * turns that list into JSON arrays, posts them through createMultipleTasks and finishes with a
 * reload flag. isStartTimeSelected decides whether picker results go to the start or the end time,
 * and editingTask decides whether a save updates an entry or appends one. When the form opens for
 * a pickup or delivery, the shared FleetInfo layout type is overwritten to 3 or 4.
 */
package obvalin.activities;

import android.animation.Animator;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import obvalin.activities.addNewTask.GetAddress;
import obvalin.adapter.CreatedTasksListAdapter;
import obvalin.agent.sdk.R;
import obvalin.appdata.AccessControl;
import obvalin.appdata.AppManager;
import obvalin.appdata.Constants;
import obvalin.appdata.Dependencies;
import obvalin.appdata.Restring;
import obvalin.dialog.OptionsDialog;
import obvalin.fragment.picker.DatePickerFragment;
import obvalin.fragment.picker.TimePickerFragment;
import obvalin.location.LocationUtils;
import obvalin.metering.utils.MapUtils;
import obvalin.model.FleetInfo;
import obvalin.model.Map;
import obvalin.model.TaskCreated;
import obvalin.plugin.DividerView;
import obvalin.plugin.MaterialEditText;
import obvalin.retrofit2.APIError;
import obvalin.retrofit2.CommonParams;
import obvalin.retrofit2.CommonResponse;
import obvalin.retrofit2.ResponseResolver;
import obvalin.retrofit2.RestClient;
import obvalin.structure.BaseActivity;
import obvalin.utility.DateUtils;
import obvalin.utility.Log;
import obvalin.utility.Transition;
import obvalin.utility.Utils;
import obvalin.utility.apis.ApiCallBack;

public final class CreateTaskActivity extends BaseActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener,
        TimePickerDialog.OnTimeSetListener, AdapterView.OnItemSelectedListener {
    /**
     * Built by submitTasks. Only the arrays for the current layout are rebuilt, and the others
     * keep their previous value (null unless set earlier). All three are still passed to the
     * request.
     */
    JSONArray pickupsArray, deliveriesArray, appointmentsArray;
    /**
     * Used as the log tag and as the fragment tag when showing the date and time pickers.
     */
    private final String logTag4 = CreateTaskActivity.class.getName();
    /**
     * View ids are kept as final fields so that onClick can compare view.getId() against them in a
     * single if/else chain.
     */
    private final int pickupButtonId = R.id.btnPickup;
    private final int deliveryButtonId = R.id.btnDelivery;
    private final int deleteLayoutId = R.id.llDelete;
    private final int closeLayoutId = R.id.llClose;
    private final int saveButtonId = R.id.btnSaveDetails;
    private LinearLayout pickupDeliveryOptionsLayout;
    private View enterDetailsLayout;
    private Button pickupButton, deliveryButton;
    private FleetInfo fleetInfo;
    private MaterialEditText phoneInput, emailInput, userNameInput;
    private MaterialEditText startTimeInput;
    private MaterialEditText endTimeInput;
    private LinearLayout endTimeLayout;
    private MaterialEditText addressInput;
    private MaterialEditText descriptionInput;
    private ImageView closeImage;
    private TextView headingText;
    private Button saveButton;
    private View reviewDetailsLayout;
    private LatLng selectedLatLng;
    /**
     * These are Calendar-style parts, with the month zero-based. A minute of -1 marks a value that
     * is not yet filled. resetDateTimeToNow, setDate and setTime write them, and
     * updateDateTimeFields reads them to build the stored string.
     */
    private int startYear = 0, startMonth = 0, startDay = 0, startHour = 0, startMinute = -1;
    private int endYear = 0, endMonth = 0, endDay = 0, endHour = 0, endMinute = -1;
    /**
     * Routes picker results. When true, setDate, setTime, updateDateTimeFields and showDatePicker
     * act on the start fields, and when false on the end fields. onClick sets it before opening
     * the date picker.
     */
    private boolean isStartTimeSelected;
    private final int startTimeLayoutId = R.id.llStartTime;
    private final int endTimeLayoutId = R.id.llEndTime;
    private final int addressLayoutId = R.id.llAddress;
    private LinearLayout addressLayout;
    /**
     * The adapter is built over this same list object, so adds and removes here show up after
     * notifyDataSetChanged without handing over a new list.
     */
    private List<TaskCreated> createdTasks = new ArrayList<>();
    private final int addPickupPointId = R.id.llAddPickupPoint;
    private final int addDeliveryPointId = R.id.llAddDeliveryPoint;
    private final int createOrderButtonId = R.id.btnCreateOrder;
    private RecyclerView tasksRecyclerView;
    private RelativeLayout templateLayout;
    private MaterialEditText templateInput;
    /**
     * Set only when the server returns a non-empty array. It is passed to SearchTemplateActivity
     * and indexed directly by onItemSelected.
     */
    private String[] templates;
    private CreatedTasksListAdapter tasksAdapter;
    private TextView addDeliveryPointText;
    private LinearLayout addPickupPointLayout;
    private LinearLayout addDeliveryPointLayout;
    private LinearLayout deleteLayout;
    /**
     * Non-null while the form edits an entry that is already in createdTasks. saveTask then
     * changes it in place instead of appending, and refreshTaskList clears it.
     */
    private TaskCreated editingTask;
    private LinearLayout createUnassignedLayout;
    private RadioButton autoAssignRadio, assignToSelfRadio;
    private DividerView taskConnector;
    private Locale locale;
    /**
     * Times kept in the fixed pattern "yyyy-MM-dd HH:mm:ss". This is what is stored in TaskCreated
     * and sent to the server. The input fields show a copy converted to the user's display format.
     */
    private String startTimeValue, endTimeValue;

    /**
     * The address text is not cleared here. fetchCurrentAddress replaces selectedLatLng at once
     * and overwrites the address only if its lookup succeeds.
     */
    private void resetForm() {
        descriptionInput.setText("");
        phoneInput.setText("");
        userNameInput.setText("");
        emailInput.setText("");
        templateInput.setText("");
        resetDateTimeToNow();
        fetchCurrentAddress();
    }

    /**
     * Appointment and FOS entries carry start_time and end_time. Pickup and delivery entries carry
     * a single "time" holding the start time and are split by task type. A JSON error is only
     * printed, and the request is still sent with whatever was built.
     */
    private void submitTasks() {
        try {
            // This reads the possibly overwritten layout type. After the pickup/delivery form has
            // been opened, the value is 3 or 4, so such lists take the else branch.
            int fleetInfoTaskType = resolveFleetInfo().getLayoutType();

            // 1: appointments, 2: FOS
            if (fleetInfoTaskType == 1
                    || fleetInfoTaskType == 2) {
                appointmentsArray = new JSONArray();

                for (TaskCreated taskCreated : createdTasks) {
                    JSONObject taskObject = new JSONObject();

                    taskObject.put("address", taskCreated.getAddress());
                    taskObject.put("name", taskCreated.getName());

                    LatLng latLng = taskCreated.getLatLng();

                    // Coordinates go out as strings built by concatenation, so 12.5 becomes
                    // "12.5". A missing LatLng sends empty strings for both.
                    taskObject.put("latitude", latLng != null ? latLng.latitude + "" : "");
                    taskObject.put("longitude", latLng != null ? latLng.longitude + "" : "");

                    taskObject.put("phone", taskCreated.getPhone());
                    taskObject.put("template_name", taskCreated.getTemplateName());
                    taskObject.put("description", taskCreated.getDescription());
                    taskObject.put("start_time", taskCreated.getStartTime());
                    taskObject.put("end_time", taskCreated.getEndTime());
                    taskObject.put("email", taskCreated.getEmail());

                    appointmentsArray.put(taskObject);
                }
            } else {
                pickupsArray = new JSONArray();
                deliveriesArray = new JSONArray();

                for (TaskCreated taskCreated : createdTasks) {
                    JSONObject taskObject = new JSONObject();
                    taskObject.put("address", taskCreated.getAddress());
                    taskObject.put("name", taskCreated.getName());


                    LatLng latLng = taskCreated.getLatLng();

                    taskObject.put("latitude", latLng != null ? latLng.latitude + "" : "");
                    taskObject.put("longitude", latLng != null ? latLng.longitude + "" : "");

                    taskObject.put("phone", taskCreated.getPhone());
                    taskObject.put("template_name", taskCreated.getTemplateName());
                    taskObject.put("description", taskCreated.getDescription());
                    taskObject.put("time", taskCreated.getStartTime());
                    taskObject.put("email", taskCreated.getEmail());

                    // Any type other than PICK_UP, delivery included, lands in deliveriesArray.
                    if (taskCreated.getTaskType() == Constants.TaskType.PICK_UP) {
                        pickupsArray.put(taskObject);
                    } else {
                        deliveriesArray.put(taskObject);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Sits outside the try block, so the request goes out even if building the arrays stopped
        // partway.
        sendCreateTaskRequest();
    }

    /**
     * Returns RESULT_OK with an empty bundle and no reload_tasks_list flag, unlike the success
     * path in sendCreateTaskRequest.
     */
    private void finishActivity() {
        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK, intent);
        Transition.finishWithTransition(this);
    }

    /**
     * Fallback order is the field, then the intent extra, then AppManager. Once restoreFleetInfo
     * has set the field, the later branches are reached only while it is still null. The returned
     * object is the one whose layout type showEnterDetails overwrites.
     */
    private FleetInfo resolveFleetInfo() {
        if (fleetInfo != null) {
            return fleetInfo;
        } else if (null != getIntent().getExtras()) {
            return getIntent().getExtras().getParcelable(FleetInfo.class.getName());
        } else {
            return AppManager.getInstance().getFleetInfo();
        }
    }

    private void bindViews() {
        // In the default language the heading is "add new" followed by the configured task title.
        // Otherwise it is the fixed add_new_task string. showPickupOptions and showReviewDetails
        // rebuild the same text.
        String header = getAppManager().isDefaultLanguage(this) ? Restring.getLocalizedString(this, R.string.add_new) + " " + getAppManager().getTaskTitle(this) :
                Restring.getLocalizedString(this, R.string.add_new_task);
        headingText = findViewById(R.id.tvHeading);
        headingText.setText(header);

        closeImage = findViewById(R.id.imgClose);
        deleteLayout = findViewById(deleteLayoutId);
        pickupDeliveryOptionsLayout = findViewById(R.id.llPickupDeliveryOptions);
        enterDetailsLayout = findViewById(R.id.layoutEnterDetails);
        pickupButton = findViewById(pickupButtonId);
        deliveryButton = findViewById(deliveryButtonId);

        this.descriptionInput = findViewById(R.id.metDescription);

        Utils.applyInputFilter(descriptionInput);

        this.phoneInput = findViewById(R.id.metPhone);
        this.emailInput = findViewById(R.id.metEmail);
        this.userNameInput = findViewById(R.id.metUserName);
        this.startTimeInput = findViewById(R.id.metDate);
        this.endTimeInput = findViewById(R.id.metEndTime);
        this.endTimeLayout = findViewById(endTimeLayoutId);
        this.addressLayout = findViewById(addressLayoutId);
        this.addressInput = findViewById(R.id.metAddress);
        this.templateLayout = findViewById(R.id.relTemplateParent);
        this.templateInput = findViewById(R.id.et_template);
        this.addPickupPointLayout = findViewById(addPickupPointId);
        this.addDeliveryPointLayout = findViewById(addDeliveryPointId);
        addDeliveryPointText = findViewById(R.id.tvAddDeliveryPoint);
        taskConnector = findViewById(R.id.taskConnector);
        // Passed to every convertDate call that renders start and end times for display.
        locale = Dependencies.getLocale(this);

        saveButton = findViewById(saveButtonId);
        reviewDetailsLayout = findViewById(R.id.layoutReviewDetails);
        createUnassignedLayout = findViewById(R.id.llCreateUnassignedTask);
        autoAssignRadio = findViewById(R.id.rdBtnAutoAssign);
        assignToSelfRadio = findViewById(R.id.rdBtnAssignToSelf);
    }

    /**
     * Checks the phone, then the email, then the address. The first failure sets an error, focuses
     * that field and returns false, so later fields are not checked. Phone and email may be empty,
     * but the address may not.
     */
    private boolean validateInputs() {
        // Every character except digits and dots is removed before the check, so "(12) 345-6789"
        // becomes "123456789".
        String phoneNumber = Utils.getTrimmedText(phoneInput).replaceAll("[^\\d.]", "");
        boolean isValidPhone = false;
        if (!phoneNumber.isEmpty()) {
            try {
                // If isPhoneNumber throws, isValidPhone stays false and the phone is reported as
                // invalid.
                isValidPhone = Utils.isPhoneNumber(phoneNumber);
            } catch (Exception e) {
                Log.e(logTag4, "Validating Phone Number: " + e);
            }
            if (!isValidPhone) {
                Utils.showError(phoneInput, Restring.getLocalizedString(this, R.string.invalid_phone_number));
                phoneInput.requestFocus();
                return false;
            }
        }

        if (!emailInput.getText().toString().isEmpty() && !Utils.isEmail(emailInput.getText().toString())) {
            emailInput.setError(Restring.getLocalizedString(this, R.string.invalid_email));
            emailInput.requestFocus();
            return false;
        }

        if (addressInput.getText().toString().isEmpty()) {
            addressInput.setError(Restring.getLocalizedString(this, R.string.required));
            addressInput.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * Runs after each add, edit or delete. It chooses which "add" buttons to offer, refreshes the
     * list view and then animates to the review panel, or back to the starting panel if the list
     * is empty.
     */
    private void refreshTaskList() {
        editingTask = null;
        if (!createdTasks.isEmpty()) {

            // Only the last entry's type is checked. An appointment or FOS entry offers only "add
            // another appointment", and a pickup offers both buttons. A delivery offers only
            // another delivery, and hides that too once the list holds two or more pickups.
            switch (createdTasks.get(createdTasks.size() - 1).getTaskType()) {
                case APPOINTMENT:
                case MOBILE_WORKFORCE:
                    addDeliveryPointLayout.setVisibility(View.VISIBLE);
                    addPickupPointLayout.setVisibility(View.GONE);
                    addDeliveryPointText.setText(Restring.getLocalizedString(this, R.string.add_another_appointment));
                    break;
                case PICK_UP:
                    addDeliveryPointLayout.setVisibility(View.VISIBLE);
                    addPickupPointLayout.setVisibility(View.VISIBLE);
                    addDeliveryPointText.setText(Restring.getLocalizedString(this, R.string.add_delivery_point));
                    break;
                case DELIVERY:
                    addPickupPointLayout.setVisibility(View.GONE);
                    addDeliveryPointLayout.setVisibility(View.VISIBLE);
                    addDeliveryPointText.setText(Restring.getLocalizedString(this, R.string.add_another_delivery_point));

                    // Example: [P, P, D] reaches a count of 2 at the second entry, so the delivery
                    // button is hidden. [P, D] only reaches 1, so it stays visible.
                    int count = 0;

                    for (TaskCreated createdTask : createdTasks) {
                        if (createdTask.getTaskType() == Constants.TaskType.PICK_UP) {
                            count += 1;
                        }

                        if (count >= 2) {
                            addDeliveryPointLayout.setVisibility(View.GONE);
                            break;
                        }
                    }

                    break;
            }
        }

        // The adapter is created on the first call, which needs tasksRecyclerView to have been
        // assigned by the delayed runnable in setupRecyclerView.
        if (null == tasksAdapter)
            setupTaskAdapter();
        else tasksAdapter.notifyDataSetChanged();

        Log.d("createdTaskList", createdTasks + "");

        // Passing true when the list is empty makes hideEnterDetails go back to the starting panel
        // instead of the review panel.
        hideEnterDetails(createdTasks.isEmpty());
        // Runs while the slide-out animation is still playing, so the fields are reset before the
        // next panel appears.
        resetForm();
        // Hidden because editingTask was just cleared, and the delete button only applies to an
        // entry under edit.
        deleteLayout.setVisibility(View.GONE);
    }

    /**
     * The chosen date arrives in onDateSet, which then opens the time picker. The current time is
     * passed as the minimum date, and a stored date is preselected only when all of its parts are
     * set.
     */
    private void showDatePicker() {
        DatePickerFragment datePickerFragment = new DatePickerFragment();
        datePickerFragment.setOnDateSetListener(this);
        datePickerFragment.setMinDate(System.currentTimeMillis());

        if (isStartTimeSelected) {
            // Month is zero-based (January is 0), so it only has to be non-negative; the same
            // holds for the end date.
            if (startYear > 0 && startMonth >= 0 && startDay > 0) {
                datePickerFragment.setDay(startDay);
                datePickerFragment.setMonth(startMonth);
                datePickerFragment.setYear(startYear);
            }
        } else {
            if (endYear > 0 && endMonth >= 0 && endDay > 0) {
                datePickerFragment.setDay(endDay);
                datePickerFragment.setMonth(endMonth);
                datePickerFragment.setYear(endYear);
            }
        }

        datePickerFragment.show(getSupportFragmentManager(), logTag4);
    }

    /**
     * If the form is open with an empty list, the activity finishes at once. If the form is open
     * and the list has entries, it returns to the review panel. From any other panel, including
     * the pickup/delivery choice, the user must confirm before the activity finishes.
     */
    private void confirmClose() {
        if (enterDetailsLayout.getVisibility() == View.VISIBLE) {
            if (createdTasks.isEmpty()) {
                finishActivity();
            } else {
                hideEnterDetails(false);
            }
        } else {
            String message = Restring.getLocalizedString(this, R.string.are_you_sure_you_want_to_delete);
            // Swaps the lower-cased word from task_en in the message for the lower-cased
            // configured task title.
            message = message.replace(Restring.getLocalizedString(this, R.string.task_en).toLowerCase(),
                    AppManager.getInstance().getTaskTitle(this).toLowerCase());
            OptionsDialog optionsDialog = new OptionsDialog.Builder(this).setMessage(message).setListener(new OptionsDialog.Listener() {
                @Override
                public void onPositiveAction(int position, Bundle bundle) {
                    // Finishing here drops createdTasks. The negative action does nothing and
                    // leaves the activity as it was.
                    finishActivity();
                }

                @Override
                public void onNegativeAction(int position, Bundle bundle) {

                }
            }).build();

            optionsDialog.show();
        }
    }

    private void setupRecyclerView() {
        // Posted with a 100 ms delay on the current thread's looper. Until it runs, the recycler
        // view is unbound, no panel is shown and the times keep their defaults.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                tasksRecyclerView = findViewById(R.id.rvTasks);
                LinearLayoutManager layoutManager = new LinearLayoutManager(CreateTaskActivity.this, LinearLayoutManager.VERTICAL,
                        false);
                tasksRecyclerView.setLayoutManager(layoutManager);
                tasksRecyclerView.setNestedScrollingEnabled(false);

                // Reads the fleetInfo field directly, so restoreFleetInfo must have set it. Layout
                // types 1 and 2 open the form directly, and any other type first asks for pickup
                // or delivery.
                if (fleetInfo.getLayoutType() == 1
                        || fleetInfo.getLayoutType() == 2) {
                    showEnterDetails(false);
                } else {
                    showPickupOptions();
                }
                fetchCurrentAddress();
                loadTemplates();
                resetDateTimeToNow();
            }
        }, 100);
    }

    /**
     * selectedLatLng is replaced right away, while the address text is filled only when the
     * asynchronous lookup succeeds. On failure, the field keeps its current text or the "fetching
     * address" hint.
     */
    private void fetchCurrentAddress() {
        selectedLatLng = LocationUtils.getCurrentLatLng(this);
        MapUtils.fetchPredictions(this, selectedLatLng, new ApiCallBack<String>() {
            @Override
            public void onSuccess(String info) {
                if (addressInput != null)
                    addressInput.setText(info);
            }

            @Override
            public void onFailure(String error) {
            }
        });
    }

    /**
     * The start is set to now plus 15 minutes. For layout types 1 and 2, the end is the start plus
     * 30 minutes: at 10:50 the start becomes 11:05 and the end 11:35. Calendar carries the
     * overflow, so 23:50 gives a start of 00:05 on the next day.
     */
    private void resetDateTimeToNow() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MINUTE, 15);

        startYear = calendar.get(Calendar.YEAR);
        startMonth = calendar.get(Calendar.MONTH);
        startDay = calendar.get(Calendar.DAY_OF_MONTH);
        startHour = calendar.get(Calendar.HOUR_OF_DAY);
        startMinute = calendar.get(Calendar.MINUTE);
        // Must be set before updateDateTimeFields, which formats only the side this flag selects.
        isStartTimeSelected = true;

        updateDateTimeFields();

        if (fleetInfo.getLayoutType() == 1
                || fleetInfo.getLayoutType() == 2) {
            endTimeLayout.setVisibility(View.VISIBLE);

            calendar.add(Calendar.MINUTE, 30);

            endYear = calendar.get(Calendar.YEAR);
            endMonth = calendar.get(Calendar.MONTH);
            endDay = calendar.get(Calendar.DAY_OF_MONTH);
            endHour = calendar.get(Calendar.HOUR_OF_DAY);
            endMinute = calendar.get(Calendar.MINUTE);
            // Leaves the flag false for layout types 1 and 2. onClick sets it again before any
            // picker opens, so the leftover value does not affect later picks.
            isStartTimeSelected = false;
            updateDateTimeFields();
        }
    }

    /**
     * For layout types 1 and 2, an end time that is not after the start is rejected with a
     * snackbar. Otherwise the form is copied into editingTask or a new TaskCreated. Only new tasks
     * are appended and given a linking status, and the list view is then refreshed.
     */
    private void saveTask() {
        int fleetInfoTaskType = resolveFleetInfo().getLayoutType();

        // compareTo returns 0 for equal times, so a start and end both at 11:05 are rejected along
        // with an end that comes before the start.
        if ((fleetInfoTaskType == 1
                || fleetInfoTaskType == 2) && DateUtils.getInstance().parseDateTime(startTimeValue, this)
                .compareTo(DateUtils.getInstance().parseDateTime(endTimeValue, this)) >= 0) {
            Utils.showSnackbarOnView(this, Restring.getLocalizedString(this, R.string.invalid_end_date), startTimeInput, 2);
            return;
        }

        TaskCreated task = null != editingTask ? editingTask : new TaskCreated();

        task.setAddress(addressInput.getText().toString());
        task.setName(userNameInput.getText().toString());
        task.setLatLng(selectedLatLng);
        task.setPhone(phoneInput.getText().toString());
        task.setTemplateName(templateInput.getText().toString());
        task.setDescription(descriptionInput.getText().toString());
        // Stores the layout type that showEnterDetails may have set to 3 or 4. The task type is
        // read only after all of these setters have run.
        task.setLayoutType(resolveFleetInfo().getLayoutType());
        task.setStartTime(startTimeValue);
        task.setEndTime(endTimeValue);
        task.setEmail(emailInput.getText().toString());

        Constants.TaskType taskType = task.getTaskType();
        int pickupsCount;

        // An entry under edit is already in createdTasks and was changed in place above, so it is
        // not added again and its linking status is left alone.
        if (null == editingTask) {
            if (createdTasks.isEmpty()) {
                task.setLinkingStatus(Constants.TASK_LINKING_STATUS.FIRST_TASK.status);
            }

            pickupsCount = 0;

            // A new delivery gets LAST_TASK when the list already holds at least two pickups. The
            // loop stops as soon as the count reaches 2. [P, P] plus a new D is marked, but [P, D]
            // plus a new D is not. An empty list never enters the loop, so the first task cannot
            // also be marked last.
            for (TaskCreated task1 : createdTasks) {
                if (task1.getTaskType() == Constants.TaskType.PICK_UP) {
                    pickupsCount += 1;
                }

                if (pickupsCount >= 2 && taskType == Constants.TaskType.DELIVERY) {
                    task.setLinkingStatus(Constants.TASK_LINKING_STATUS.LAST_TASK.status);
                    break;
                }
            }

            createdTasks.add(task);
        }
        refreshTaskList();
    }

    private void updateUnassignedVisibility() {
        // The same AccessControl rule decides in sendCreateTaskRequest whether auto_assign is
        // sent.
        createUnassignedLayout.setVisibility(AccessControl.isRuleOneActive(this) ? View.VISIBLE : View.GONE);
    }

    /**
     * The adapter wraps createdTasks itself. If the constructor throws, tasksAdapter stays null, a
     * parse_problem snackbar appears and the next refreshTaskList tries again.
     */
    private void setupTaskAdapter() {
        try {
            tasksAdapter = new CreatedTasksListAdapter(this, createdTasks);
            tasksRecyclerView.setAdapter(tasksAdapter);
        } catch (Exception e) {
            e.printStackTrace();
            Utils.showSnackbarOnView(this, Restring.getLocalizedString(this, R.string.parse_problem), findViewById(R.id.rlParent),
                    0);
        }
    }

    /**
     * Calendar.set with five arguments leaves seconds at their current value. Picking 11:05 at
     * 10:50:37 therefore stores ...11:05:37. The stored string uses the fixed pattern, and the
     * displayed copy uses the user's date-time format and locale.
     */
    private void updateDateTimeFields() {
        Calendar calendar = Calendar.getInstance();
        if (isStartTimeSelected) {
            calendar.set(startYear, startMonth, startDay, startHour, startMinute);
            startTimeValue = DateUtils.getInstance().formatDate(calendar.getTime(), "yyyy-MM-dd HH:mm:ss");
            startTimeInput.setText(DateUtils.getInstance().convertDate(startTimeValue, "yyyy-MM-dd HH:mm:ss",
                    Dependencies.getFormattedDateTime(this), locale));
        } else {
            calendar.set(endYear, endMonth, endDay, endHour, endMinute);
            endTimeValue = DateUtils.getInstance().formatDate(calendar.getTime(), "yyyy-MM-dd HH:mm:ss");
            endTimeInput.setText(DateUtils.getInstance().convertDate(endTimeValue, "yyyy-MM-dd HH:mm:ss",
                    Dependencies.getFormattedDateTime(this), locale));
        }
    }

    /**
     * The address hint reads "fetching address" until the lookup fills the field. showEnterDetails
     * later replaces the start time label for pickups and deliveries.
     */
    private void setFloatingLabels() {
        this.descriptionInput.setFloatingLabelText(Restring.getLocalizedString(this, R.string.enter_description));
        this.phoneInput.setFloatingLabelText(Restring.getLocalizedString(this, R.string.phone));
        this.emailInput.setFloatingLabelText(Restring.getLocalizedString(this, R.string.email));
        this.userNameInput.setFloatingLabelText(Restring.getLocalizedString(this, R.string.name));

        this.startTimeInput.setFloatingLabelText(Restring.getLocalizedString(this, R.string.start_time));
        this.endTimeInput.setFloatingLabelText(Restring.getLocalizedString(this, R.string.end_time));
        this.addressInput.setFloatingLabelText(Restring.getLocalizedString(this, R.string.address));
        this.templateInput.setFloatingLabelText(Restring.getLocalizedString(this, R.string.template));

        this.descriptionInput.setHint(Restring.getLocalizedString(this, R.string.enter_description));
        this.phoneInput.setHint(Restring.getLocalizedString(this, R.string.phone));
        this.emailInput.setHint(Restring.getLocalizedString(this, R.string.email));
        this.userNameInput.setHint(Restring.getLocalizedString(this, R.string.name));
        this.startTimeInput.setHint(Restring.getLocalizedString(this, R.string.start_time));
        this.endTimeInput.setHint(Restring.getLocalizedString(this, R.string.end_time));

        this.addressInput.setHint(Restring.getLocalizedString(this, R.string.fetching_address));
        this.templateInput.setHint(Restring.getLocalizedString(this, R.string.template));
    }

    /**
     * Both the wrapper layouts and the inputs themselves are registered, so tapping either opens
     * the same picker or screen through onClick.
     */
    private void setViewStates() {
        Utils.setOnClickListeners(this, pickupButton, deliveryButton, findViewById(closeLayoutId), saveButton,
                findViewById(startTimeLayoutId), startTimeInput, endTimeLayout, endTimeInput, addressLayout, addressInput,
                addDeliveryPointLayout, addPickupPointLayout, templateLayout, templateInput,
                findViewById(createOrderButtonId), deleteLayout);
    }

    private void setButtonTexts() {
        pickupButton.setText(Restring.getLocalizedString(this, R.string.pickup));
        deliveryButton.setText(Restring.getLocalizedString(this, R.string.delivery_text));
        autoAssignRadio.setText(Restring.getLocalizedString(this, R.string.send_to_others));
        assignToSelfRadio.setText(Restring.getLocalizedString(this, R.string.assign_to_self));

        TextView addAnotherPickupText = findViewById(R.id.tvAddAnotherPickup);
        addAnotherPickupText.setText(Restring.getLocalizedString(this, R.string.add_another_pickup_point));
        Button createOrderText = findViewById(createOrderButtonId);
        createOrderText.setText(Restring.getLocalizedString(this, R.string.create_order));
    }

    /**
     * The panel becomes visible when the 300 ms bounce starts. When it ends, the heading and close
     * icon are restored, since showEnterDetails had switched them to the back icon.
     */
    private void showPickupOptions() {
        YoYo.with(Techniques.BounceInUp)
                .duration(300)
                .withListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        pickupDeliveryOptionsLayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        String message = getAppManager().isDefaultLanguage(CreateTaskActivity.this) ?
                                Restring.getLocalizedString(CreateTaskActivity.this, R.string.add_new) + " "
                                        + getAppManager().getTaskTitle(CreateTaskActivity.this) :
                                Restring.getLocalizedString(CreateTaskActivity.this, R.string.add_new_task);
                        headingText.setText(message);
                        closeImage.setBackgroundResource(R.drawable.ic_close_menu);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }

                }).playOn(pickupDeliveryOptionsLayout);
    }

    /**
     * The heading and icon change at once, before the 500 ms bounce. The connector between entries
     * is hidden for layout types 1 and 2 and shown for the overwritten pickup/delivery types 3 and
     * 4.
     */
    private void showReviewDetails() {
        String message = getAppManager().isDefaultLanguage(this) ? Restring.getLocalizedString(this, R.string.add_new) + " "
                + getAppManager().getTaskTitle(this) :
                Restring.getLocalizedString(this, R.string.add_new_task);
        headingText.setText(message);
        closeImage.setBackgroundResource(R.drawable.ic_close_menu);
        YoYo.with(Techniques.BounceInUp)
                .duration(500)
                .withListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        reviewDetailsLayout.setVisibility(View.VISIBLE);
                        taskConnector.setVisibility((fleetInfo.getLayoutType() == 1
                                || fleetInfo.getLayoutType() == 2) ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {

                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }

                }).playOn(reviewDetailsLayout);
    }

    /**
     * A stored time is preselected only when both hour and minute are above zero. Times such as
     * 00:30 or 11:00 leave the picker at its own default.
     */
    private void showTimePicker() {
        TimePickerFragment timePickerFragment = new TimePickerFragment();
        timePickerFragment.set24HourFormat(Dependencies.is24HourFormat(this));
        timePickerFragment.setOnTimeSetListener(this);
        if (isStartTimeSelected) {
            if (startHour > 0 && startMinute > 0) {
                timePickerFragment.setHour(startHour);
                timePickerFragment.setMinute(startMinute);
            }
        } else {
            if (endHour > 0 && endMinute > 0) {
                timePickerFragment.setHour(endHour);
                timePickerFragment.setMinute(endMinute);
            }
        }
        timePickerFragment.show(getSupportFragmentManager(), logTag4);
    }

    /**
     * Only stores the values. onTimeSet calls updateDateTimeFields right after, so the text field
     * catches up.
     */
    private void setTime(int hourOfDay, int minute) {
        if (isStartTimeSelected) {
            startHour = hourOfDay;
            startMinute = minute;
        } else {
            endHour = hourOfDay;
            endMinute = minute;
        }
    }

    /**
     * onDateSet does not refresh the text fields. A new date shows only after a time is set, or
     * after another call to updateDateTimeFields.
     */
    private void setDate(int year, int month, int day) {
        if (isStartTimeSelected) {
            startYear = year;
            startMonth = month;
            startDay = day;
        } else {
            endYear = year;
            endMonth = month;
            endDay = day;
        }
    }

    /**
     * After recreation the saved state is used, then the intent extras, then AppManager.
     * onSaveInstanceState writes the same key, including any layout type overwritten to 3 or 4.
     */
    private void restoreFleetInfo(Bundle savedInstanceState) {
        Bundle bundle = savedInstanceState;
        if (null == savedInstanceState) {
            bundle = getIntent().getExtras();
        }
        if (null != bundle) {
            fleetInfo = bundle.getParcelable(FleetInfo.class.getName());
        }
        if (null == fleetInfo) {
            fleetInfo = getAppManager().getFleetInfo();
        }
    }

    /**
     * At the end of the 500 ms slide-out, the form is hidden. true goes back to the starting panel
     * (the form again for layout types 1 and 2, otherwise the pickup/delivery choice), and false
     * shows the review panel.
     */
    private void hideEnterDetails(final boolean isPickup) {
        YoYo.with(Techniques.SlideOutDown)
                .duration(500)
                .withListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        enterDetailsLayout.setVisibility(View.GONE);
                        if (isPickup) {
                            if (fleetInfo.getLayoutType() == 1
                                    || fleetInfo.getLayoutType() == 2) {
                                showEnterDetails(false);
                            } else {
                                showPickupOptions();
                            }
                        } else {
                            showReviewDetails();
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }

                }).playOn(enterDetailsLayout);
    }

    /**
     * A null or empty result hides the template row. A non-empty one shows it and re-enables the
     * controls that loadTemplates disabled.
     */
    private void setTemplates(String[] templates) {
        if (null == templates || templates.length <= 0) {
            templateLayout.setVisibility(View.GONE);
            return;
        }
        templateLayout.setVisibility(View.VISIBLE);
        templateLayout.setEnabled(true);
        templateInput.setEnabled(true);
        this.templates = templates;
    }

    /**
     * Once the review panel has slid out, the form opens for a pickup (true) or a delivery
     * (false).
     */
    private void hideReviewDetails(final boolean isPickup) {
        YoYo.with(Techniques.SlideOutDown)
                .duration(500)
                .withListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        reviewDetailsLayout.setVisibility(View.GONE);
                        showEnterDetails(isPickup);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }

                }).playOn(reviewDetailsLayout);
    }

    /**
     * Sends every array field together with the token, fleet and layout type. On success it logs
     * an event and finishes with RESULT_OK and reload_tasks_list set to true. On failure nothing
     * happens here, and the activity stays open with its list intact.
     */
    private void sendCreateTaskRequest() {

        int layoutType = fleetInfo.getLayoutType();

        // pickup (3) and delivery (4) layouts are sent as layout 0
        if (layoutType == 3 || layoutType == 4) {
            layoutType = 0;
        }

        CommonParams.Builder commonParams = new CommonParams.Builder();
        commonParams.add("pickups", pickupsArray);
        commonParams.add("deliveries", deliveriesArray);
        commonParams.add("appointments", appointmentsArray);
        commonParams.add("access_token", Dependencies.getAccessToken(this));
        // fleet_id takes the value of FleetInfo.getName(), the same value loadTemplates sends.
        commonParams.add("fleet_id", resolveFleetInfo().getName());
        commonParams.add("layout_type", layoutType);

        // The key is left out entirely unless the rule is active and the auto-assign radio is
        // checked.
        if (AccessControl.isRuleOneActive(this) && autoAssignRadio.isChecked()) {
            commonParams.add("auto_assign", 1);
        }

        RestClient.getClient(this)
                .createMultipleTasks(commonParams.build().getParams())
                .enqueue(new ResponseResolver<CommonResponse>(this, true, true) {
                    @Override
                    public void onSuccess(final CommonResponse commonResponse) {
                        getAppManager().logEvent("create_task_created");
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("reload_tasks_list", true);
                        Intent intent = new Intent();
                        intent.putExtras(bundle);
                        setResult(Activity.RESULT_OK, intent);
                        Transition.finishWithTransition(CreateTaskActivity.this);
                    }

                    @Override
                    public void handleFailure(APIError error) {

                    }
                });
    }

    /**
     * When the 200 ms slide-out of the choice panel ends, the form opens for a pickup (true) or a
     * delivery (false).
     */
    private void hidePickupOptions(final boolean isPickup) {
        YoYo.with(Techniques.SlideOutDown)
                .duration(200)
                .withListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        pickupDeliveryOptionsLayout.setVisibility(View.GONE);
                        showEnterDetails(isPickup);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }

                }).playOn(pickupDeliveryOptionsLayout);
    }

    /**
     * The template controls stay disabled until setTemplates runs from either callback. Layout
     * types 3 and 4 are sent as 0, as in sendCreateTaskRequest. A failure passes null, which hides
     * the row.
     */
    private void loadTemplates() {

        templateLayout.setEnabled(false);
        templateInput.setEnabled(false);

        int layoutType = fleetInfo.getLayoutType();

        if (layoutType == 3 || layoutType == 4) {
            layoutType = 0;
        }

        Log.d(logTag4, "getFleet_id(): " + fleetInfo.getName());

        CommonParams commonParams = new CommonParams.Builder()
                .add("access_token", Dependencies.getAccessToken(this))
                .add("fleet_id", fleetInfo.getName())
                .add("layout_type", layoutType)
                .build();
        RestClient.getClient(this)
                .getTemplates(commonParams.getParams())
                .enqueue(new ResponseResolver<CommonResponse>(this, false, false) {
                    @Override
                    public void onSuccess(final CommonResponse commonResponse) {
                        setTemplates(commonResponse.parseData(String[].class));
                    }

                    @Override
                    public void handleFailure(APIError error) {
                        setTemplates(null);
                    }
                });
    }

    /**
     * Layout types 1 and 2 get appointment or FOS texts. Any other type gets pickup or delivery
     * texts and has its shared layout type overwritten to 3 or 4. saveTask, submitTasks, the
     * address click and sendCreateTaskRequest later read that value. The "edit" variants are used
     * whenever editingTask is set.
     */
    private void showEnterDetails(final boolean isPickup) {

        int taskType = resolveFleetInfo().getLayoutType();

        switch (taskType) {
            case 1:
                String appointment = Restring.getLocalizedString(this, editingTask != null ? R.string.edit_appointment : R.string.add_appointment);
                headingText.setText(appointment);
                saveButton.setText(Restring.getLocalizedString(this, R.string.save_appointment));
                break;
            case 2:
                String fos = Restring.getLocalizedString(this, editingTask != null ? R.string.edit_fos : R.string.add_fos);
                headingText.setText(fos);
                saveButton.setText(Restring.getLocalizedString(this, R.string.save_fos));
                break;
            default:
                String pick, deliver;
                if (editingTask != null) {
                    pick = Restring.getLocalizedString(this, R.string.edit_pickup_point);
                    deliver = Restring.getLocalizedString(this, R.string.edit_delivery_point);
                } else {
                    pick = Restring.getLocalizedString(this, R.string.add_pickup_point);
                    deliver = Restring.getLocalizedString(this, R.string.add_delivery_point);
                }

                headingText.setText(isPickup ? pick : deliver);
                saveButton.setText(Restring.getLocalizedString(this, isPickup ? R.string.save_pickup_point : R.string.save_delivery_point));
                startTimeInput.setFloatingLabelText(Restring.getLocalizedString(this, isPickup ? R.string.pickup_before : R.string.deliver_before));
                // setLayoutType takes a string here. Because types 1 and 2 never reach this
                // branch, only pickup/delivery fleets are changed, and they stay at 3 or 4 from
                // then on.
                resolveFleetInfo().setLayoutType(String.valueOf(isPickup ? 3 : 4));
                break;
        }
        // Switched to the back icon while the form is open. showPickupOptions and
        // showReviewDetails switch it back to the close icon.
        closeImage.setBackgroundResource(R.drawable.back);
        YoYo.with(Techniques.BounceInUp)
                .duration(500)
                .withListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        enterDetailsLayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {

                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }

                }).playOn(enterDetailsLayout);
    }

    /**
     * Marks the entry as under edit and then animates to the form, passing a pickup flag so the
     * heading and labels match. The fields are filled while the animation runs. The stored
     * date-time parts are not updated from the entry, so the pickers open on the last values
     * picked.
     */
    public void editTask(final TaskCreated taskCreated) {
        editingTask = taskCreated;
        hideReviewDetails(taskCreated.getTaskType() == Constants.TaskType.PICK_UP);
        descriptionInput.setText(taskCreated.getDescription());
        phoneInput.setText(taskCreated.getPhone());
        userNameInput.setText(taskCreated.getName());
        emailInput.setText(taskCreated.getEmail());

        // The stored start time is assumed to be non-null; empty times and a null end time are skipped.
        if (!taskCreated.getStartTime().isEmpty()) {
            startTimeValue = taskCreated.getStartTime();
            startTimeInput.setText(DateUtils.getInstance().convertDate(taskCreated.getStartTime(), "yyyy-MM-dd HH:mm:ss",
                    Dependencies.getFormattedDateTime(this), locale));
        }

        addressInput.setText(taskCreated.getAddress());
        // Takes the entry's coordinates, so saving unchanged keeps the point that was picked
        // earlier.
        selectedLatLng = taskCreated.getLatLng();
        if (taskCreated.getEndTime() != null && !taskCreated.getEndTime().isEmpty()) {
            endTimeValue = taskCreated.getEndTime();
            endTimeInput.setText(DateUtils.getInstance().convertDate(taskCreated.getEndTime(), "yyyy-MM-dd HH:mm:ss",
                    Dependencies.getFormattedDateTime(this), locale));
        }
        templateInput.setText(taskCreated.getTemplateName());
        // Shown only while editing. The delete click removes editingTask from the list.
        deleteLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e(logTag4, "onActivityResult: " + requestCode);
        // Only RESULT_OK is handled. Request code 537 comes from the template search and 520 from
        // the address picker, both started in onClick.
        if (resultCode == Activity.RESULT_OK) {
            Bundle extras = data.getExtras();
            switch (requestCode) {
                case 537:
                    if (null != extras) {
                        templateInput.setText(extras.getString("selected_template"));
                    }
                    break;
                case 520:
                    if (null != extras) {
                        addressInput.setText(extras.getString("selected_address"));
                        // The coordinates are replaced together with the address text, keeping the
                        // pair from the picker.
                        selectedLatLng = extras.getParcelable("selected_latlng");
                    }
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back follows the same rules as the close button instead of finishing right away.
        confirmClose();
    }

    @Override
    public void onClick(final View view) {
        // Rapid repeat taps are dropped before anything else happens. The keyboard is then hidden
        // before the view id is matched.
        if (!Utils.isDebounceElapsed()) return;
        Utils.hideKeyboardFor(this, startTimeInput);
        int viewId = view.getId();
        if (viewId == closeLayoutId) {
            confirmClose();
        } else if (viewId == deleteLayoutId) {
            // refreshTaskList clears editingTask and hides the delete button after the removal.
            createdTasks.remove(editingTask);
            refreshTaskList();
        } else if (viewId == pickupButtonId) {
            hidePickupOptions(true);
        } else if (viewId == deliveryButtonId) {
            hidePickupOptions(false);
        } else if (viewId == addDeliveryPointId) {
            hideReviewDetails(false);
        } else if (viewId == addPickupPointId) {
            hideReviewDetails(true);
        } else if (viewId == saveButtonId) {
            if (validateInputs()) {
                saveTask();
            }
        } else if (viewId == createOrderButtonId) {
            submitTasks();
        } else if (viewId == R.id.metDate || viewId == startTimeLayoutId) {
            // Setting the flag before the date picker opens sends both the date and the follow-up
            // time to the start fields. The end branch below does the same for the end fields.
            isStartTimeSelected = true;
            showDatePicker();
        } else if (viewId == R.id.metEndTime || viewId == endTimeLayoutId) {
            isStartTimeSelected = false;
            showDatePicker();
        } else if (viewId == R.id.relTemplateParent || viewId == R.id.et_template) {
            // Request code 537 matches the template case in onActivityResult.
            startActivityForResult(new Intent(this, SearchTemplateActivity.class)
                    .putExtra("templates_array", templates), 537);
        } else if (viewId == R.id.metAddress || viewId == addressLayoutId) {
            // The map key check uses AppManager's FleetInfo, not resolveFleetInfo. Without a key,
            // only a toast is shown and the address picker does not open.
            Map map = AppManager.getInstance().getFleetInfo().getMap();

            if (null == map || Utils.isBlank(map.getApiKey())) {
                Utils.showToast(this, getString(R.string.google_map_key_is_empty));
                return;
            }

            Bundle bundle = new Bundle();

            if (null != selectedLatLng) {
                bundle.putDouble("obvalin_latitude", selectedLatLng.latitude);
                bundle.putDouble("obvalin_longitude", selectedLatLng.longitude);
            }

            bundle.putString("address", Utils.getTrimmedText(addressInput));

            int layoutType = resolveFleetInfo().getLayoutType();

            // Layout 0 or 3 is sent as a pickup address, 4 as a delivery address, and 1, 2 or any
            // other value as a plain address.
            if (layoutType == 0 || layoutType == 3) {
                bundle.putString("address_type", "pickup");
            } else if (layoutType == 4) {
                bundle.putString("address_type", "delivery");
            } else {
                bundle.putString("address_type", "address");
            }
            Transition.startActivityForResult(this, GetAddress.class, 520, bundle);
        }
    }

    @Override
    protected void onCreate(final Bundle instance) {
        super.onCreate(instance);
        // The layout must be set before bindViews looks up views. The label, text and listener
        // setup all use the bound fields, and the delayed setupRecyclerView runs last.
        setContentView(R.layout.activity_tkn_create_task);
        restoreFleetInfo(instance);
        bindViews();
        setFloatingLabels();
        setButtonTexts();
        setViewStates();
        updateUnassignedVisibility();

        setupRecyclerView();
    }

    @Override
    public void onDateSet(final DatePicker view, final int year, final int monthOfYear, final int dayOfMonth) {
        setDate(year, monthOfYear, dayOfMonth);
        // The time picker follows only while the date picker's view is still shown. The displayed
        // value is refreshed in onTimeSet.
        if (view.isShown()) {
            showTimePicker();
        }
    }

    @Override
    public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
        // Indexes templates directly, so the position must fall within the last non-empty result
        // passed to setTemplates.
        templateInput.setText(templates[position]);
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        // Only fleetInfo is written, including any layout type overwritten to 3 or 4. createdTasks
        // and the form values are not saved.
        outState.putParcelable(FleetInfo.class.getName(), fleetInfo);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onTimeSet(final TimePicker arg0, final int hourOfDay, final int minute) {
        Calendar calendar = Calendar.getInstance();
        // These logs compare the stored start parts with the current time. Calendar.HOUR is the
        // 12-hour field, while hourOfDay is 0 to 23.
        Log.d("Year", "==" + startYear + "===" + calendar.get(Calendar.YEAR));
        Log.d("month", "==" + startMonth + "===" + calendar.get(Calendar.MONTH));
        Log.d("day", "==" + startDay + "===" + calendar.get(Calendar.DAY_OF_MONTH));
        Log.d("hour", "==" + hourOfDay + "===" + calendar.get(Calendar.HOUR));
        Log.d("minute", "==" + minute + "===" + calendar.get(Calendar.MINUTE));
        // Stores the time for the side chosen in onClick, then formats that side into its stored
        // string and displayed text.
        setTime(hourOfDay, minute);
        updateDateTimeFields();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
