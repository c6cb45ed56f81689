package obvalin.activities;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.sydedex.HippoConfig;
import com.sydedex.UnreadCount;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import obvalin.adapter.CalendarAdapter;
import obvalin.agent.sdk.R;
import obvalin.appdata.AppManager;
import obvalin.appdata.Constants;
import obvalin.appdata.Dependencies;
import obvalin.appdata.Restring;
import obvalin.dialog.TaskNotificationDialog;
import obvalin.listener.CalenderListener;
import obvalin.location.LocationFetcher;
import obvalin.location.LocationUtils;
import obvalin.model.CustomField;
import obvalin.model.DateInfo;
import obvalin.model.DateTasks;
import obvalin.model.Filters;
import obvalin.model.FleetInfo;
import obvalin.model.FullDayTaskData;
import obvalin.model.Task;
import obvalin.model.Template;
import obvalin.plugin.PolylineOperations;
import obvalin.retrofit2.APIError;
import obvalin.retrofit2.CommonParams;
import obvalin.retrofit2.CommonResponse;
import obvalin.retrofit2.ResponseResolver;
import obvalin.retrofit2.RestClient;
import obvalin.structure.BaseActivity;
import obvalin.utility.ImageUtils;
import obvalin.utility.Log;
import obvalin.utility.Utils;

public class HomeActivity extends BaseActivity implements OnMapReadyCallback,
        GoogleMap.OnMarkerClickListener, View.OnClickListener, TaskNotificationDialog.Listener,
        CompoundButton.OnCheckedChangeListener, CalenderListener, LocationFetcher.OnLocationChangedListener {
    private final String logTag6 = HomeActivity.class.getName();
    private final int clearSortingId = R.id.rlClearSorting;
    private int tutorialStep = 0;
    private ArrayList<String> routeEncodedPaths = new ArrayList<>();
    private boolean identityRequestPending = false;
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            fetchTasks(currentDate != null ? currentDate : selectedDate, false);
        }
    };
    FleetInfo fleetInfo;
    ImageView ivCompass;
    private GoogleMap googleMap;
    private TextView dateHeaderLabel;
    private RelativeLayout clearStatusLayout;
    private SwitchCompat fleetStatusSwitch;
    private Button newOrderButton;
    private TextView notificationBadge;
    private int payoutMethodId = 0;
    private Handler uiHandler = new Handler();
    private View divider;
    private FullDayTaskData fullDayTaskData;
    private ArrayList<Task> taskList;
    private BottomSheetBehavior bottomSheetBehavior;
    private TextView taskCountLabel;
    private TextView addressText;
    private ImageView pickupDotImage;
    private ImageView nextTaskImage;
    private TextView taskStatusLabel;
    private TextView distanceLabel;
    private ImageView distanceTickImage;
    private ImageView assignTickImage;
    private ImageView successfulIcon;
    private ImageView failedIcon;
    private ImageView canceledIcon;
    private TextView canceledCountText;
    private ImageView acceptedIcon;
    private ImageView startedIcon;
    private ImageView arrivedIcon;
    private ImageView ivStatusIconU;
    private LocationFetcher locationFetcher;
    private View separatorView;
    private Filters filters;
    private ScrollView filterScrollView;
    private TextView allCountText;
    private Button applyFilterButton;
    private TextView filterCountText;
    private TextView dateSummaryText;
    private ArrayList<DateInfo> calendarDates;
    private int calendarMonth;
    private int calendarYear;
    private CalendarAdapter calendarAdapter;
    private ProgressBar pbLoadingCalendar;
    private TextView hippoChatCountText;
    private ImageView filterTutorialImage;
    private TextView historyText;
    private FloatingActionButton bottomFab;
    private FloatingActionButton fabSecondary;
    private SwitchCompat assignedSwitch;
    private SwitchCompat dutySwitchTertiary;
    private LinearLayout templateParentLayout;
    private LinearLayout templateHeaderLayout;
    private LinearLayout indicatorsLayout;
    private ArrayList<Template> templates;
    private Boolean filtersActive = false;
    private ImageUtils imageUtils;
    private ArrayList<Task> filteredTasks;
    private boolean isMapShown;

    /**
     * Non-delivery tasks come first, then deliveries; within each block tasks are ordered by
     * parsed date and time, and ties are broken by task id text. An empty input returns an empty
     * list.
     */
    private ArrayList<Task> sortTasksByDateTime(List<Task> tasks) {
        ArrayList<Task> regularTasks = new ArrayList<>();
        ArrayList<Task> deliveryTasks = new ArrayList<>();
        ArrayList<Task> sortedTasks = new ArrayList<>();

        for (Task task : tasks) {
            if (task.getTaskType() == Constants.TaskType.DELIVERY) {
                deliveryTasks.add(task);
            } else {
                regularTasks.add(task);
            }
        }

        // The format comes from the app's date-time setting with an English locale, so month and
        // day names parse the same way whatever the device language.
        final SimpleDateFormat format = new SimpleDateFormat(Dependencies.getFormattedDateTime(this), Locale.ENGLISH);

        if (!regularTasks.isEmpty()) {
            Collections.sort(regularTasks, new Comparator<Task>() {

                @Override
                public int compare(Task t1, Task t2) {
                    try {
                        if (format.parse(t1.getDateTextForDelivery(HomeActivity.this)).compareTo(format.parse(t2.getDateTextForDelivery(HomeActivity.this))) == 0) {
                            return t1.getTaskIdText().compareTo(t2.getTaskIdText());
                        } else {
                            return (format.parse(t1.getDateTextForDelivery(HomeActivity.this)).compareTo(format.parse(t2.getDateTextForDelivery(HomeActivity.this))));
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    return 0;
                }
            });

            sortedTasks.addAll(regularTasks);
        }

        if (!deliveryTasks.isEmpty()) {
            Collections.sort(deliveryTasks, new Comparator<Task>() {

                @Override
                public int compare(Task t1, Task t2) {
                    try {
                        if (format.parse(t1.getDateTextForDelivery(HomeActivity.this)).compareTo(format.parse(t2.getDateTextForDelivery(HomeActivity.this))) == 0) {
                            return t1.getTaskIdText().compareTo(t2.getTaskIdText());
                        } else {
                            return (format.parse(t1.getDateTextForDelivery(HomeActivity.this)).compareTo(format.parse(t2.getDateTextForDelivery(HomeActivity.this))));
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    return 0;
                }
            });

            sortedTasks.addAll(deliveryTasks);
        }

        return sortedTasks;
    }

    /**
     * With reveal true the map layer grows from a point, taken from the view's bottom-right, out
     * to the distance from the origin to that point, which covers the whole view. With reveal
     * false it shrinks to that corner and the list is restored when the animation ends.
     */
    private void toggleMapCircularReveal(boolean reveal) {
        float finalRadius;
        int cx;
        int cy;

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;

        if (reveal) {
            // Before layout the view's right edge is still 0; the screen width and the height
            // minus 100 px are used as the origin instead. For example, on a 1080×2340 screen the
            // origin is (1080, 2240) and the radius is about 2487.
            if (divider.getRight() == 0) {
                cx = width;
                cy = height - 100;
            } else {
                cx = (divider.getRight());
                cy = (divider.getBottom());
            }

            int radius = (int) (Math.hypot(cx, cy));

            collapseBottomSheet();
            bottomFab.hide();
            fabSecondary.show();

            Animator an = ViewAnimationUtils.createCircularReveal(divider, cx, cy, 0, radius);
            an.setDuration(800);
            an.start();
        } else {
            // Shrinking starts from the larger side of the view, so at the start of the animation
            // the whole view is still covered.
            finalRadius = Math.max(divider.getWidth(), divider.getHeight());

            int cxb = divider.getRight();
            int cyb = divider.getBottom();

            Animator anim = ViewAnimationUtils.createCircularReveal(divider, cxb, cyb, finalRadius, 0);
            anim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    bottomFab.show();
                    fabSecondary.hide();
                    restoreTaskList();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });

            anim.setDuration(300);
            anim.start();
        }
    }

    private void releaseImageUtils() {
        imageUtils.openCamera();
    }

    private void updateFilterPanelVisibility() {
        // The && binds only to the cancelled, failed and successful icons. The assigned, accepted,
        // arrived and started icons show the panel whether or not filters are active.
        boolean showPanel = filtersActive && (isViewVisible(canceledIcon)
                || isViewVisible(failedIcon)
                || isViewVisible(successfulIcon))
                || isViewVisible(assignTickImage)
                || isViewVisible(acceptedIcon)
                || isViewVisible(arrivedIcon)
                || isViewVisible(startedIcon);

        clearStatusLayout.setVisibility(showPanel ? View.VISIBLE : View.GONE);
    }


    private void fetchTasksForMonth() {
        final int month = calendarMonth;
        final int year = calendarYear;
        pbLoadingCalendar.setVisibility(View.VISIBLE);

        CommonParams params = new CommonParams.Builder()
                .add("access_token", Dependencies.getAccessToken(this))
                .add("month", month + 1)
                .add("year", year)
                .add("version", "v2")
                .build();

        // Results may arrive after the user has paged to another month; month and year are
        // captured so a stale reply can be dropped rather than written into the wrong calendar.
        RestClient.getApiInterface(this).viewTasksForMonth(params.getParams()).enqueue(new ResponseResolver<CommonResponse>(this, false, true) {
            @Override
            public void onSuccess(CommonResponse commonResponse) {
                if (calendarMonth != month || calendarYear != year) {
                    return;
                }

                DateTasks[] dateTasksArray = commonResponse.parseData(DateTasks[].class);
                int index = 0;

                // Task entries are handed out only to dates that are not selected, consuming the
                // response array in order; the response must hold at least as many entries as
                // there are such dates, in the same order.
                for (DateInfo dateInfo : calendarDates) {
                    if (!dateInfo.isSelected()) {
                        dateInfo.setTasks(dateTasksArray[index]);
                        index++;
                    }
                }

                pbLoadingCalendar.setVisibility(View.GONE);
                calendarAdapter.notifyDataSetChanged();
            }

            @Override
            public void handleFailure(APIError error) {
                Log.log(logTag6, "viewTasksForMonth -> error: " + error.getMessage());
                pbLoadingCalendar.setVisibility(View.GONE);
                // On failure the calendar is animated again with true, so the user is not left
                // with a spinner over an empty month.
                animateCalendar(true);
            }
        });
    }


    private void observeUnreadCount() {
        try {
            // Listens for the chat unread count. The callback may run off the main thread, so the
            // badge is updated on the UI thread, and the badge is hidden when the count is 0.
            HippoConfig.N().F0(new UnreadCount() {
                @Override
                public void a(final int count) {
                    Log.log(logTag6, "Count :: " + count);

                    runOnUiThread(new Runnable() {
                        public void run() {
                            hippoChatCountText.setText(String.valueOf(count));
                            hippoChatCountText.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
                        }
                    });
                }

                @Override
                public void b(int count) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns true if any custom field on the task has its flag set; a task without custom fields
     * gives false.
     */
    private boolean hasCustomFieldValue(Task task) {
        if (task.hasCustomFields()) {
            for (int i = 0; i < task.getFields().getItems().size(); i++) {
                if (((CustomField) task.getFields().getItems().get(i)).isFlagSet()) {
                    return true;
                }
            }
        }

        return false;
    }

    private void sendSupportRequest(String supportEmail) {
        try {
            String log = "task_list_action_icon_support";
            AppManager.getInstance().logEvent(log);
            String fleetId = fleetInfo.getFleetId();
            String subject = "Support Request [" + fleetId + "]";
            String message = "Agent ID: " + fleetId + "\n"
                    + "Android: " + Dependencies.getAppVersion(this) + "\n"
                    + "Current Location: " + LocationUtils.latitude + ", " + LocationUtils.longitude
                    + "\n-------------------------------\n\n"
                    + "ISSUE: ";
            Utils.sendEmail(this, subject, supportEmail, message);
            bottomSheetBehavior.setPeekHeight(Utils.dpToPx(this, 30));
        } catch (Exception e) {
            // Any failure while building or sending the mail, such as no mail app installed, is
            // reported as a snackbar instead of crashing.
            Utils.showSnackbarOnView(this, Restring.getLocalizedString(this, R.string.no_app_found_to_open_the_link), findViewById(R.id.rlParent), 2);
        }
    }

    private void sortTasksAccordingToPool(ArrayList<Task> tasks) {
        Log.log(logTag6, "sortTasksAccordingToPool");
        final ArrayList<Task> tasksCopy = new ArrayList<>(tasks);
        ArrayList<Task> sortedTasks = new ArrayList<>();
        int tasksSize = tasksCopy.size();

        // Tasks are first ordered by time so that the head of the copy is always the earliest task
        // left; each pass of the outer loop takes that head as the seed of the next group.
        Collections.sort(tasksCopy, (task1, task2) -> compareByTime(task1, task2));

        while (tasksSize > 0) {
            Task currentTask = tasksCopy.get(0);

            // Only a pickup with a linked task starts a pool; any other head task is emitted
            // alone, in time order.
            if (currentTask.getTaskType() == Constants.TaskType.PICK_UP && currentTask.hasLinkedTask()) {
                Location currentLocation = LocationUtils.toLocation(currentTask.getLatLng());
                ArrayList<Task> trackingTasks = new ArrayList<>();
                ArrayList<Task> matchedTasks = new ArrayList<>();
                ArrayList<Task> finalTasks = new ArrayList<>();

                matchedTasks.add(currentTask);

                // Index 0 is the seed itself, so the scans start at 1. These are the other pickups
                // that carry the seed's tracking code and must end up in the same pool.
                for (int i = 1; i < tasksCopy.size(); i++) {
                    Task task = tasksCopy.get(i);
                    if (task.getTaskType() == Constants.TaskType.PICK_UP && task.getTrackingCode().equalsIgnoreCase(currentTask.getTrackingCode())) {
                        trackingTasks.add(task);
                    }
                }

                int size;

                // Collect pooled pickups within each task's radius, hopping through pickups that share the tracking code
                do {
                    // A pickup joins the pool when the current anchor lies within that pickup's
                    // own radius, so the radius used is the candidate's, not the seed's. The
                    // tracking code is compared ignoring case.
                    for (int i = 1; i < tasksCopy.size(); i++) {
                        Task task = tasksCopy.get(i);
                        if (task.getTaskType() == Constants.TaskType.PICK_UP && task.hasLinkedTask()
                                && currentLocation.distanceTo(LocationUtils.toLocation(task.getLatLng())) <= task.getFields().getLocationInfo().getRadius()) {
                            matchedTasks.add(task);
                        }
                    }

                    // Matched tasks are taken out of both lists so they cannot match again; the
                    // loop stops once every pickup sharing the tracking code has been absorbed.
                    tasksCopy.removeAll(matchedTasks);
                    trackingTasks.removeAll(matchedTasks);
                    size = trackingTasks.size();

                    // A leftover pickup with the same tracking code is pulled in directly and
                    // becomes the new anchor, so the next scan searches around its location. For
                    // example, two pickups 5 km apart that share a code still land in one pool,
                    // each bringing its nearby pickups.
                    if (trackingTasks.size() > 0) {
                        matchedTasks.add(trackingTasks.get(0));
                        currentLocation = LocationUtils.toLocation(trackingTasks.get(0).getLatLng());
                    }
                } while (size > 0);

                // For each priority pickup in the pool, every remaining task with the same
                // tracking code (its deliveries, for instance) is appended right after the pool
                // instead of waiting for its own time slot.
                for (Task task : matchedTasks) {
                    if (task.isPriority() && task.getTaskType() == Constants.TaskType.PICK_UP) {
                        for (Task inner : tasksCopy) {
                            if (task.getTrackingCode().equalsIgnoreCase(inner.getTrackingCode())) {
                                finalTasks.add(inner);
                            }
                        }
                        tasksCopy.removeAll(finalTasks);
                    }
                }

                matchedTasks.addAll(finalTasks);
                sortedTasks.addAll(matchedTasks);
                tasksCopy.removeAll(matchedTasks);
            } else {
                sortedTasks.add(currentTask);
                tasksCopy.remove(currentTask);
            }

            // The outer loop ends only when the copy is empty; each branch removes at least the
            // head task, so the loop always makes progress.
            tasksSize = tasksCopy.size();
        }

        // Flagged tasks are moved to the end only after pooling, so they keep their order inside
        // their group.
        moveFlaggedTasksToEnd(sortedTasks);
        updateTaskList(sortedTasks);
    }

    private void updateTaskDetails() {
        if (taskList != null && !taskList.isEmpty()) {
            Task task = taskList.get(0);
            Constants.TaskType type = task.getTaskType();
            if (type != Constants.TaskType.DELIVERY && type != Constants.TaskType.PICK_UP) {
                taskCountLabel.setText(task.getSubtitle(this).toLowerCase());
            } else {
                // Pickups and deliveries show "subtitle - title"; every other task type shows only
                // the subtitle, in lower case.
                taskCountLabel.setText(task.getSubtitle(this) + " - " + task.getTitle(this));
            }

            if (task.getAddressLineForType().isEmpty()) {
                addressText.setText(task.getPickupLabelText().replaceAll("\\n", ""));
            } else {
                addressText.setText(task.getAddressLineForType() + ", " + task.getPickupLabelText().replaceAll("\\n", ""));
            }

            taskStatusLabel.setText(Restring.getLocalizedString(this, task.getPassiveStatusResourceId()));
            taskStatusLabel.setTextColor(ContextCompat.getColor(this, task.getStatus().colorResourceId));
            separatorView.setBackgroundResource(R.drawable.vertical_dotted_line);

            // The group id decides how the task sits in its linked chain: the connector line is
            // shown only when more tasks follow, and a filled dot marks the start of a chain.
            switch (Constants.TASK_LINKING_STATUS.getLinkingStatusByValue(task.getGroupId())) {
                case ONLY_TASK:
                    separatorView.setVisibility(View.GONE);
                    pickupDotImage.setBackgroundResource(R.drawable.black_color_oval);
                    break;
                case FIRST_TASK:
                    separatorView.setVisibility(View.VISIBLE);
                    pickupDotImage.setBackgroundResource(R.drawable.black_color_oval);
                    break;
                case LAST_TASK:
                    separatorView.setVisibility(View.GONE);
                    pickupDotImage.setBackgroundResource(R.drawable.white_oval_stroke);
                    break;
                default:
                    separatorView.setVisibility(View.VISIBLE);
                    pickupDotImage.setBackgroundResource(R.drawable.white_oval_stroke);
                    break;
            }
        }
    }

    private void scrollToBottom() {
        filterScrollView.smoothScrollTo(0, templateParentLayout.getHeight());
    }

    private void drawRoutePolylines() {
        // The colour array must hold at least ten entries, since up to index 9 is read.
        String[] stringColorArray = getResources().getStringArray(R.array.multipleRoutesColor);

        if (googleMap == null) {
            return;
        }

        if (routeEncodedPaths == null || routeEncodedPaths.isEmpty()) {
            return;
        }

        int colorIndex = 0;
        for (String encodedPath : routeEncodedPaths) {
            // Null or empty paths are skipped without using up a colour, so the colours stay
            // consecutive across the routes that are drawn.
            if (encodedPath == null) {
                continue;
            }

            List<LatLng> latLngList = PolylineOperations.decodePolyline(encodedPath);
            if (latLngList != null && latLngList.size() > 0) {
                // Cycle through the first ten route colors
                if (colorIndex > 9) {
                    colorIndex = 0;
                }

                PolylineOptions polylineOptions = new PolylineOptions()
                        .width(8)
                        .color(Color.parseColor(stringColorArray[colorIndex]))
                        .geodesic(true);

                for (int i = 0; i < latLngList.size(); i++) {
                    polylineOptions.add(latLngList.get(i));
                }

                googleMap.addPolyline(polylineOptions);
                colorIndex++;
            }
        }
    }

    private void buildTaskList() {
        List<ArrayList<Task>> taskGroups = new ArrayList<>();
        taskList = new ArrayList<>();

        if (fullDayTaskData.getOtherTasks() != null && !fullDayTaskData.getOtherTasks().isEmpty()) {
            taskGroups.addAll(fullDayTaskData.getOtherTasks());
        }

        if (fullDayTaskData.getTasks() != null && !fullDayTaskData.getTasks().isEmpty()) {
            taskGroups.addAll(fullDayTaskData.getTasks());
        }

        for (List<Task> group : taskGroups) {
            taskList.addAll(group);
        }

        taskList = groupTasksByLink(taskList);
    }

    private void setDutyStatus(boolean isOnDuty) {
        // Going on duty is refused while location services are off; going off duty is always
        // allowed.
        if (!getAppManager().checkLocationServices(this) && isOnDuty) {
            return;
        }

        bottomSheetBehavior.setPeekHeight(Utils.dpToPx(this, 60));

        // When the stored status already matches, nothing changes, so no repeat request or
        // analytics event is sent.
        if (AppManager.getInstance().isOnlineStatus(this) == isOnDuty) {
            return;
        }

        // The listeners are removed while the three switches are synced, so setChecked does not
        // call back into onCheckedChanged and start the toggle again.
        fleetStatusSwitch.setOnCheckedChangeListener(null);
        dutySwitchTertiary.setOnCheckedChangeListener(null);
        assignedSwitch.setOnCheckedChangeListener(null);

        assignedSwitch.setChecked(isOnDuty);
        fleetStatusSwitch.setChecked(isOnDuty);
        dutySwitchTertiary.setChecked(isOnDuty);

        assignedSwitch.setOnCheckedChangeListener(this);
        fleetStatusSwitch.setOnCheckedChangeListener(this);
        dutySwitchTertiary.setOnCheckedChangeListener(this);

        int trackColor = ContextCompat.getColor(this, isOnDuty ? R.color.green : R.color.separator);

        dutySwitchTertiary.getTrackDrawable().setColorFilter(trackColor, PorterDuff.Mode.SRC_IN);
        fleetStatusSwitch.getTrackDrawable().setColorFilter(trackColor, PorterDuff.Mode.SRC_IN);
        assignedSwitch.getTrackDrawable().setColorFilter(trackColor, PorterDuff.Mode.SRC_IN);

        dateHeaderLabel.setText(Restring.getLocalizedString(this, isOnDuty ? R.string.on_duty : R.string.off_duty));

        Bundle analyticsBundle = new Bundle();
        analyticsBundle.putBoolean("status", isOnDuty);
        AppManager.getInstance().logEventWithBundle(isOnDuty ? "hamburger_on_duty" : "hamburger_off_duty", analyticsBundle);

        // The switches stay disabled until the availability update finishes, which stops a second
        // toggle while one is in flight.
        assignedSwitch.setEnabled(false);
        fleetStatusSwitch.setEnabled(false);
        dutySwitchTertiary.setEnabled(false);

        // With tracking on, availability is sent only after a real fix arrives; a reading at
        // exactly 0,0 is treated as no fix and ignored.
        if (getFleetInfo().isLocationTrackingEnabled() && isOnDuty) {
            showWaitingForLocationsSnackbar();
            // Any earlier fetcher is stopped before a new one replaces it, so two fetchers never
            // deliver results at once.
            if (locationFetcher != null) {
                locationFetcher.stop();
            }

            locationFetcher = new LocationFetcher(this, 1000L, 2, new LocationFetcher.OnLocationChangedListener() {
                @Override
                public void onLocationChanged(Location result, int flag) {
                    if (result != null && result.getLatitude() == 0.0 && result.getLongitude() == 0.0) {
                        return;
                    }

                    LocationUtils.saveLocation(HomeActivity.this, result);
                    if (locationFetcher != null) {
                        locationFetcher.stop();
                    }
                    updateAvailability(true);
                }
            });
        } else {
            if (isOnDuty) {
                if (locationFetcher != null) {
                    locationFetcher.stop();
                }

                locationFetcher = new LocationFetcher(this, 1000L, 2, new LocationFetcher.OnLocationChangedListener() {
                    @Override
                    public void onLocationChanged(Location result, int flag) {
                        if (result == null || (result.getLatitude() != 0.0 || result.getLongitude() != 0.0)) {
                            LocationUtils.saveLocation(HomeActivity.this, result);
                            if (locationFetcher != null) {
                                locationFetcher.stop();
                            }
                            AppManager.getInstance().updateLocation(HomeActivity.this);
                        }
                    }
                });
            }

            // Without tracking, availability is sent at once; the location fetched in the
            // background only updates the stored position.
            updateAvailability(isOnDuty);
        }
    }


    private FleetInfo getFleetInfo() {
        if (fleetInfo == null) {
            fleetInfo = AppManager.getInstance().getFleetInfo();
        }

        return fleetInfo;
    }

    private void animateFloatText(float start, float end, final TextView targetView) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(start, end);
        valueAnimator.setDuration(1500);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The default locale is used, so the decimal separator follows the device, for
                // example "3,5" instead of "3.5".
                targetView.setText(String.format(Locale.getDefault(), "%.1f", animation.getAnimatedValue()));
            }
        });
        valueAnimator.start();
    }

    final void updateSwitcherSelection(int selectedPosition) {
        int childCount = indicatorsLayout.getChildCount();
        // The selected position must be a valid child index of the indicator layout; all dots are
        // reset first so that only one stays filled.
        tutorialStep = selectedPosition;
        for (int i = 0; i < childCount; i++) {
            indicatorsLayout.getChildAt(i).setBackgroundResource(R.drawable.switcher);
        }

        indicatorsLayout.getChildAt(selectedPosition).setBackgroundResource(R.drawable.switcher_filled);
    }

    private void moveToPreviousMonth() {
        AppManager.getInstance().logEvent("task_calendar_view_change_month");
        // Going back from January moves to December of the previous year.
        if (calendarMonth == 0) {
            calendarMonth = 11;
            calendarYear--;
        } else {
            calendarMonth--;
        }

        resetCounts();
    }

    private void moveCameraToCurrentLocation() {
        if (googleMap != null) {
            LatLng currentLatLng = new LatLng(LocationUtils.latitude, LocationUtils.longitude);
            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(currentLatLng)
                    .zoom(13)
                    .tilt(41.25f)
                    .build();

            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        }
    }

    private void animateIntText(int start, int end, final TextView textView) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.setDuration(1500);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                textView.setText(valueAnimator.getAnimatedValue().toString());
            }
        });
        animator.start();
    }

    final void runWithLocation(String reference) {
        // Does nothing while an identity request is still pending. A latitude of exactly 0 counts
        // as no location yet, so a fresh fix is requested before fetching.
        if (identityRequestPending) {
            return;
        }

        if (LocationUtils.latitude == 0) {
            requestLocation((location, mode) -> {
                fetchWithLocation(reference, location, mode);
            });
        } else {
            postLocationUpdate(reference);
        }
    }

    private void renderTemplates() {
        templateParentLayout.removeAllViews();
        if (this.templates != null && !this.templates.isEmpty()) {
            for (final Template tmpItem : this.templates) {
                View itemView = getLayoutInflater().inflate(R.layout.tkn_template_item, null);
                TextView tvTemplate = itemView.findViewById(R.id.tvTemplate);
                tvTemplate.setText(tmpItem.getName());
                ImageView imgTick = itemView.findViewById(R.id.imgTick);
                // A selected value of 0 means unselected; any other value means selected. Each
                // item is tagged with its template name so that the click handler can find its
                // template.
                imgTick.setVisibility(tmpItem.getSelected() == 0 ? View.INVISIBLE : View.VISIBLE);
                itemView.setTag(tmpItem.getName());
                tvTemplate.setTextAppearance(this, tmpItem.getSelected() == 0 ? R.style.CustomTextAppearance_Light
                        : R.style.CustomTextAppearance_SemiBold);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        for (Template tmp : templates) {
                            // Templates are matched by name ignoring case, so two templates whose
                            // names differ only in case would both map to the first one.
                            if (tmp.getName().equalsIgnoreCase(v.getTag().toString())) {
                                ImageView imgTick = v.findViewById(R.id.imgTick);
                                // The new selection is read from the tick's current visibility, so
                                // each tap flips the state shown to the user.
                                tmp.setSelected(imgTick.getVisibility() == View.VISIBLE ? 0 : 1);
                                imgTick.setVisibility(tmp.getSelected() == 0 ? View.INVISIBLE : View.VISIBLE);
                                ((TextView) v.findViewById(R.id.tvTemplate)).setTextAppearance(HomeActivity.this,
                                        tmp.getSelected() == 0 ? R.style.CustomTextAppearance_Light : R.style.CustomTextAppearance_SemiBold);
                                updateTemplateVisibility();
                                applyFilterButton.setVisibility(View.VISIBLE);
                                break;
                            }
                        }
                    }
                });

                templateParentLayout.addView(itemView);
                updateTemplateVisibility();
            }
        } else {
            // When there are no templates, the header is hidden and the filters receive the list
            // as it is, which may be null or empty.
            templateHeaderLayout.setVisibility(View.GONE);
            if (this.filters != null) {
                this.filters.setTemplates(this.templates);
            }
        }
    }


}
