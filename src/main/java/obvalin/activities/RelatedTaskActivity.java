/*
 * Shows one task and its related tasks on a Google map and in a bottom-sheet list, keeping the
 * list index, the map markers and the highlighted selection in step. onCreate loads the task and
 * its related tasks from AppManager. It uses that cached list directly, or refetches it from the
 * server when a reload is asked for or the cached count looks wrong. initTaskList labels each
 * task's place in the group, builds the adapter and redraws the map. markers is parallel to tasks
 * by index, and position indexes both. onMarkerClick and showPosition call each other to align the
 * selected icon, list scroll and camera. Since the map arrives asynchronously, markers are drawn
 * both after loading and in onMapReady, and the drawing step does nothing while the map is absent.
 */
package obvalin.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import obvalin.adapter.TasksAsListAdapter;
import obvalin.agent.sdk.R;
import obvalin.appdata.AppManager;
import obvalin.appdata.Constants;
import obvalin.appdata.Dependencies;
import obvalin.appdata.Keys;
import obvalin.appdata.Restring;
import obvalin.dialog.ProgressDialog;
import obvalin.dialog.TaskNotificationDialog;
import obvalin.location.LocationUtils;
import obvalin.model.Task;
import obvalin.plugin.LinearLayoutManagerWithSmoothScroller;
import obvalin.metering.utils.MapUtils;
import obvalin.retrofit2.APIError;
import obvalin.retrofit2.CommonParams;
import obvalin.retrofit2.CommonResponse;
import obvalin.retrofit2.ResponseResolver;
import obvalin.retrofit2.RestClient;
import obvalin.structure.BaseActivity;
import obvalin.utility.Log;
import obvalin.utility.Transition;
import obvalin.utility.Utils;

/**
 * Class to show related tasks
 */
public final class RelatedTaskActivity extends BaseActivity implements OnMapReadyCallback,
        GoogleMap.OnMarkerClickListener, View.OnClickListener, TaskNotificationDialog.Listener {

    /**
     * View ids kept as fields so onClick can compare the clicked view against them.
     */
    private final int nextTaskId = R.id.imgNextTask;
    private final int previousTaskId = R.id.imgPreviousTask;
    private final int slideId = R.id.rlSlide;
    private final int backId = R.id.llBack;
    private FloatingActionButton navigationButton;
    private ArrayList<Task> tasks;
    private AppManager appManager;
    private TasksAsListAdapter tasksAdapter;
    private GoogleMap map;
    /**
     * Entry i is the marker for tasks.get(i), or null when that task has no coordinates.
     * addTaskMarkers rebuilds the list, and it stays null until the map and the tasks are both
     * present.
     */
    private ArrayList<Marker> markers;
    /**
     * Paired with selectedTask: when the selection moves, the old marker gets back its normal
     * icon, which comes from selectedTask.
     */
    private Marker selectedMarker;
    private BottomSheetBehavior bottomSheetBehavior;
    private Task task;
    private ImageView backIcon;
    private LinearLayout backLayout;
    private TextView taskIdText;
    private RecyclerView recyclerView;
    private FrameLayout bottomSheetFrame;
    /**
     * Index shared by tasks, markers and adapter rows; showPosition clamps it to the valid range.
     */
    private int position;
    private ImageView nextTaskButton, previousTaskButton;
    private Task selectedTask;
    private ArrayList<String> encodedPolylines;

    /**
     * Style 0 uses the default map with black title text and a dark back icon. Any other value
     * loads the dark raw style and switches the text and icon to white so they stay readable.
     * Nothing happens before the map is ready.
     */
    private void updateMapStyle() {
        if (null != map) {
            if (appManager.getMapStyle(this) == 0) {
                map.setMapStyle(null);
                taskIdText.setTextColor(ContextCompat.getColor(this, R.color.black));
                backIcon.setImageResource(R.drawable.ic_go_back_black);
            } else {
                map.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.tkn_map_style_black));
                taskIdText.setTextColor(ContextCompat.getColor(this, R.color.white));
                backIcon.setImageResource(R.drawable.ic_go_back_white);
            }
        }
    }

    private void refreshTaskList() {
        Log.c("updateTaskList", "==" + tasks);
        if (tasksAdapter != null) {
            // The adapter holds the same tasks list instance, so changes made in place show up
            // after this notification.
            tasksAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Splits the tasks into non-delivery ones, which come first, and delivery ones, which come
     * after. Each group is sorted ascending by the parsed start date. For example, pickups at
     * 10:00 and 09:00 and a delivery at 08:00 come out as pickup 09:00, pickup 10:00, delivery
     * 08:00. Any type other than DELIVERY counts as a pickup.
     */
    private ArrayList<Task> sortTasksByDelivery(List<Task> cpy_task_list) {
        final ArrayList<Task> pickupTasks = new ArrayList<>();
        final ArrayList<Task> deliveryTasks = new ArrayList<>();
        final ArrayList<Task> deliveryOrderSortedTask = new ArrayList<>();
        for (Task task : cpy_task_list) {
            if (task.getTaskType() == Constants.TaskType.DELIVERY) {
                deliveryTasks.add(task);
            } else {
                pickupTasks.add(task);
            }
        }
        // One formatter serves both comparators. Locale.ENGLISH makes parsing of month and day
        // names independent of the device language.
        final SimpleDateFormat dateFormat = new SimpleDateFormat(Dependencies.getFormattedDateTime(this), Locale.ENGLISH);
        if (!pickupTasks.isEmpty()) {
            Collections.sort(pickupTasks, new Comparator<Task>() {
                @Override
                public int compare(Task task1, Task task2) {
                    try {
                        return dateFormat.parse(task1.getStartDateText(RelatedTaskActivity.this))
                                .compareTo(dateFormat.parse(task2.getStartDateText(RelatedTaskActivity.this)));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // A start date that fails to parse makes the pair compare as equal.
                    return 0;
                }
            });
            deliveryOrderSortedTask.addAll(pickupTasks);
        }
        if (!deliveryTasks.isEmpty()) {
            Collections.sort(deliveryTasks, new Comparator<Task>() {
                @Override
                public int compare(Task task1, Task task2) {
                    try {
                        return dateFormat.parse(task1.getStartDateText(RelatedTaskActivity.this))
                                .compareTo(dateFormat.parse(task2.getStartDateText(RelatedTaskActivity.this)));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    return 0;
                }
            });
            deliveryOrderSortedTask.addAll(deliveryTasks);
        }
        return deliveryOrderSortedTask;
    }

    private void onTasksLoaded(ArrayList<Task> tasks) {
        // A null list means loading failed, and the screen closes instead of showing an empty map.
        if (tasks == null) {
            finish();
            return;
        }
        bottomSheetFrame.setVisibility(View.VISIBLE);
        clearMap();
        addTaskMarkers();
        drawPolylines();
        // An empty markers list, or a null first marker, leaves the first marker unselected.
        if (markers != null && !markers.isEmpty() && markers.get(0) != null) {
            // Selecting the first marker also sets position to the first task and scrolls the list
            // to it.
            onMarkerClick(markers.get(0));
        }
    }

    /**
     * Clamps position to [0, count-1] and hides the previous arrow on the first row and the next
     * arrow on the last row. For example, with 3 rows a position of 5 becomes 2 and the next arrow
     * hides. It then scrolls the list and selects the matching marker through onMarkerClick. If
     * that marker is already selected and focus is true (an arrow press), it re-centres the camera
     * on the device location instead.
     */
    private void showPosition(boolean focus) {
        Log.c("Position", position + "");
        if (null != tasksAdapter && null != tasks) {
            if (position <= 0) {
                position = 0;
                previousTaskButton.setVisibility(View.GONE);
            } else {
                previousTaskButton.setVisibility(View.VISIBLE);
            }
            int totalItem = tasksAdapter.getItemCount();
            if (position >= totalItem) {
                position = totalItem - 1;
            }
            if (position >= (totalItem - 1)) {
                nextTaskButton.setVisibility(View.GONE);
            } else {
                nextTaskButton.setVisibility(View.VISIBLE);
            }
            try {
                recyclerView.scrollToPosition(position);
                // Markers do not exist until the map is ready and the tasks are loaded, so only
                // the list scroll happens before that.
                if (markers == null) {
                    return;
                }
                Marker marker = markers.get(position);
                // Marker titles are the task id texts, so equal titles mean this marker is already
                // the selected one.
                if (marker != null && (selectedMarker == null || !selectedMarker.getTitle().equals(marker.getTitle()))) {
                    onMarkerClick(marker);
                } else if (tasks != null && focus) {
                    if (selectedMarker != null) {
                        selectedMarker.setIcon(BitmapDescriptorFactory.fromResource(selectedTask.getMarkerResourceId()));
                        selectedMarker = marker;
                    }
                    selectedTask = tasks.get(position);
                    animateToCurrentLocation();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Update the task list and buttons according to the bottom sheet state.
     */
    private void onSheetStateChanged(int newState) {
        ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
        switch (newState) {
            case BottomSheetBehavior.STATE_COLLAPSED: {
                params.height = Utils.dpToPx(this, 70F);
                recyclerView.setLayoutParams(params);
                position = 0;
                showPosition(false);
                navigationButton.show();
                nextTaskButton.setVisibility(View.VISIBLE);
                previousTaskButton.setVisibility(View.VISIBLE);
                break;
            }
            case BottomSheetBehavior.STATE_SETTLING: {
                navigationButton.hide();
                break;
            }
            case BottomSheetBehavior.STATE_DRAGGING:
            case BottomSheetBehavior.STATE_EXPANDED: {
                params.height = Utils.dpToPx(this, 554F);
                recyclerView.setLayoutParams(params);
                navigationButton.hide();
                nextTaskButton.setVisibility(View.GONE);
                previousTaskButton.setVisibility(View.GONE);
                break;
            }
        }
    }

    /**
     * Update the task collection order such that the completed tasks
     * are placed at the end of the collection
     */
    private void moveFinishedTasksToEnd(ArrayList<Task> newTasks) {
        if (appManager.shouldKeepTaskOrder(this)) {
            return;
        }
        ArrayList<Task> completedTasks = new ArrayList<>();
        for (Task task : newTasks) {
            if (task.isFinished()) {
                completedTasks.add(task);
            }
        }
        // removeAll matches entries through Task.equals.
        newTasks.removeAll(completedTasks);
        newTasks.addAll(completedTasks);
    }

    /**
     * Builds a fresh tasks list, which is sorted first when the fleet setting asks for time
     * sorting, and stamps each task's group id by its place. A single task gets ONLY_TASK. With 3
     * tasks the ids are FIRST_TASK, NONE, LAST_TASK.
     */
    private void initTaskList(List<Task> related_task_list) {
        tasks = new ArrayList<>();
        if (AppManager.getInstance().getFleetInfo().isSortTasksByTime()) {
            related_task_list = sortTasksByDelivery(related_task_list);
        }
        for (int i = 0; i < related_task_list.size(); i++) {
            Task task = related_task_list.get(i);
            if (related_task_list.size() == 1) {
                task.setGroupId(Constants.TASK_LINKING_STATUS.ONLY_TASK.status);
            } else if (i == 0) {
                task.setGroupId(Constants.TASK_LINKING_STATUS.FIRST_TASK.status);
            } else if (i == (related_task_list.size() - 1)) {
                task.setGroupId(Constants.TASK_LINKING_STATUS.LAST_TASK.status);
            } else {
                task.setGroupId(Constants.TASK_LINKING_STATUS.NONE.status);
            }
            tasks.add(task);
        }
        // The adapter gets this same list, so later in-place merges reach the rows.
        tasksAdapter = new TasksAsListAdapter(this, tasks, false);
        recyclerView.setAdapter(tasksAdapter);
        onTasksLoaded(tasks);
    }

    /**
     * Merge updated task data into the matching tasks of the current list.
     */
    private void mergeUpdatedTasks(ArrayList<Task> updatedTasks) {
        if (updatedTasks == null) {
            return;
        }
        if (tasks == null) {
            return;
        }
        for (Task updatedTask : updatedTasks) {
            for (int i = 0; i < tasks.size(); i++) {
                Task preTask = tasks.get(i);
                if (Utils.nullToEmpty(updatedTask.getTaskIdText()).equals(Utils.nullToEmpty(preTask.getTaskIdText()))) {
                    preTask.copyFrom(updatedTask);
                    break;
                }
            }
        }
        // Moving finished tasks can change the indexes, so the markers are rebuilt here to keep
        // them in task order.
        moveFinishedTasksToEnd(tasks);
        clearMap();
        addTaskMarkers();
        drawPolylines();
        refreshTaskList();
    }

    /**
     * Ask location permission.
     *
     * @return true if permission already granted.
     */
    private boolean requestLocationPermission() {
        String[] permissions;
        permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        return AppManager.getInstance().requestPermissions(
                RelatedTaskActivity.this,
                permissions, Restring.getLocalizedString(this, R.string.please_grant_permission_location_text),
                1);
    }

    /**
     * Clear the current Map.
     */
    private void clearMap() {
        if (null != map) {
            map.clear();
        }
        // The markers are gone after clearing, so the selection is reset too. addTaskMarkers must
        // run afterwards to draw again.
        selectedTask = null;
        selectedMarker = null;
    }

    /**
     * Queries the server with the access token, the pickup-delivery relationship and the job id of
     * the current task, so task must already be set. On success the parsed Task array goes through
     * initTaskList. An API failure or a parse error ends in onTasksLoaded(null), which closes the
     * screen, and a parse error also shows a snackbar.
     */
    private void fetchRelatedTasks() {
        CommonParams commonParams = new CommonParams.Builder()
                .add("access_token", Dependencies.getAccessToken(this))
                .add("pickup_delivery_relationship", task.getPickupDeliveryRelationship())
                .add("job_id", task.getTaskIdText())
                .build();
        RestClient.getClient(this).getRelatedTasksFleet(commonParams.getMap())
                .enqueue(new ResponseResolver<CommonResponse>(this, true, true) {
                    @Override
                    public void handleFailure(APIError error) {
                        onTasksLoaded(null);
                    }

                    @Override
                    public void onSuccess(CommonResponse commonResponse) {
                        try {
                            Task[] tasks = commonResponse.parseData(Task[].class);
                            initTaskList(Arrays.asList(tasks));
                        } catch (Exception e) {
                            e.printStackTrace();
                            onTasksLoaded(null);
                            Utils.showSnackbarOnView(RelatedTaskActivity.this,
                                    Restring.getLocalizedString(RelatedTaskActivity.this, R.string.failed_to_parse_response),
                                    getWindow().getDecorView().findViewById(android.R.id.content), 0);
                        }
                    }
                });
    }

    /**
     * Animate camera to current location.
     */
    private void animateToCurrentLocation() {
        if (null != map) {
            LatLng location = new LatLng(LocationUtils.latitude, LocationUtils.longitude);
            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(location)
                    .zoom(13F)
                    .tilt(41.25F)
                    .build();
            map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        }
    }

    /**
     * Create markers for tasks
     */
    private void addTaskMarkers() {
        if (null != map && null != tasks) {
            markers = new ArrayList<>();
            for (Task task : tasks) {
                if (task.getLatLng() != null) {
                    MarkerOptions markerOptions = new MarkerOptions().
                            position(task.getLatLng()).
                            title(task.getTaskIdText()).
                            snippet(task.getDisplayAddress()).
                            icon(BitmapDescriptorFactory.fromResource(task.getMarkerResourceId()));
                    Marker marker = map.addMarker(markerOptions);
                    markers.add(marker);
                } else {
                    markers.add(null);
                }
            }
        }
    }

    /**
     * Draw polyline on google map.
     */
    private void drawPolylines() {
        if (null == map) {
            return;
        }
        if (encodedPolylines == null || encodedPolylines.isEmpty()) {
            return;
        }
        for (String encodedPolyline : encodedPolylines) {
            if (null == encodedPolyline) {
                continue;
            }
            List<LatLng> listPoints = MapUtils.decodePolyline(encodedPolyline);
            if (listPoints != null && listPoints.size() > 0) {
                PolylineOptions lineOptions = new PolylineOptions().
                        width(8).
                        color(ContextCompat.getColor(this, R.color.tkn_accent)).
                        geodesic(true);
                for (int i = 0; i < listPoints.size(); i++) {
                    lineOptions.add(listPoints.get(i));
                }
                // Drawing polyline in the Google Map
                map.addPolyline(lineOptions);
            }
        }
    }

    @Override
    public void onNotificationAction(int notification_type, Bundle arguments) {
        ProgressDialog.dismiss();
        fetchRelatedTasks();
    }

    /**
     * Returns the editable flag and job id to the caller with RESULT_OK.
     */
    public void finishWithResult(boolean isTaskEditable, String jobId) {
        Bundle extras = new Bundle();
        extras.putBoolean("is_task_editable", isTaskEditable);
        extras.putString("job_id", jobId);
        Intent intent = new Intent();
        intent.putExtras(extras);
        setResult(Activity.RESULT_OK, intent);
        Transition.finishWithTransition(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 507 is the request code used by openTaskDetails. The reload flag starts an asynchronous
        // refetch, and meanwhile the returned updated tasks are merged into the current list right
        // away.
        if (resultCode == Activity.RESULT_OK && requestCode == 507) {
            Bundle extras = data.getExtras();
            if ((null != extras ? extras.getBoolean("reload_tasks_list", false) : false)) {
                onNotificationAction(0, null);
            }
            if (null != extras) {
                mergeUpdatedTasks(extras.getParcelableArrayList(Task.class.getName()));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Closes without setting a result.
        Transition.finishWithTransition(this);
    }

    @Override
    public void onClick(View v) {
        int clickedId = v.getId();
        if (clickedId == nextTaskId) {
            // Moving past either end is undone by the clamping in showPosition; true asks it to
            // refocus the camera when the marker does not change.
            position++;
            showPosition(true);
        } else if (clickedId == previousTaskId) {
            position--;
            showPosition(true);
        } else if (clickedId == R.id.fabNavigation) {
            if (selectedTask != null && selectedTask.getLatLng() != null) {
                Utils.navigateToLocation(this, selectedTask.getLatLng());
            } else {
                Utils.showSnackbar(this, Restring.getLocalizedString(this, R.string.no_location_found),
                        0);
            }
        } else if (clickedId == slideId) {
            // Any state other than expanded, such as collapsed or dragging, leads to expanded.
            bottomSheetBehavior.setState(bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED ?
                    BottomSheetBehavior.STATE_COLLAPSED :
                    BottomSheetBehavior.STATE_EXPANDED);
        } else if (clickedId == backId) {
            Transition.finishWithTransition(this);
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tkn_related_task);
        boolean reloadRelatedTask = false;
        try {
            Bundle bundle = getIntent().getExtras();
            if (null != bundle) {
                String task_id = bundle.getString("job_id");
                task = AppManager.getInstance().getTaskById(this, task_id);
                tasks = AppManager.getInstance().getRelatedTasks(this, task);
                reloadRelatedTask = bundle.getBoolean("reload_related_task");
            }
        } catch (Exception e) {
            finish();
            return;
        }
        nextTaskButton = (ImageView) findViewById(nextTaskId);
        previousTaskButton = (ImageView) findViewById(previousTaskId);
        bottomSheetFrame = (FrameLayout) findViewById(R.id.frameBottomSheet);
        final ImageView slideImage = (ImageView) findViewById(R.id.imgSlide);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setReverseLayout(true);
        // The list uses the smooth-scrolling manager.
        recyclerView.setLayoutManager(new LinearLayoutManagerWithSmoothScroller(this));
        View slideView = findViewById(R.id.rlSlide);
        // The sheet behaviour belongs to the grandparent of the slide handle.
        bottomSheetBehavior = BottomSheetBehavior.from((FrameLayout) slideView.getParent().getParent());
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int height = displayMetrics.heightPixels;
        // The sheet is the screen height minus the pixel value Utils.dpToPx gives for 92dp, which
        // leaves room above it.
        bottomSheetFrame.getLayoutParams().height = height - Utils.dpToPx(this, 92F);
        bottomSheetFrame.requestLayout();
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onSlide(View bottomSheet, float slideOffset) {
                    // Rotates the handle arrow from 0 to 180 degrees as the sheet opens, so it
                    // flips at full expansion.
                    slideImage.setRotationX(180 * slideOffset);
                    Log.c("Offset", slideOffset + "");
                }

                @Override
                public void onStateChanged(View bottomSheet, int newState) {
                    onSheetStateChanged(newState);
                }
            });
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        navigationButton = (FloatingActionButton) findViewById(R.id.fabNavigation);
        backIcon = (ImageView) findViewById(R.id.ivBack);
        backLayout = (LinearLayout) findViewById(backId);
        Utils.setOnClickListeners(this, nextTaskButton, previousTaskButton, navigationButton,
                findViewById(slideId), backLayout);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.google_map);
        // The map is delivered later to onMapReady, which draws the markers if tasks have loaded
        // by then.
        mapFragment.getMapAsync(this);
        taskIdText = (TextView) findViewById(R.id.tvTaskId);
        taskIdText.setText(task.getTaskIdText());
        appManager = AppManager.getInstance();
        // The server is queried when a reload is requested, when the cached list is empty, or when
        // its size differs from the task's related count. For example, a task that expects 3
        // related tasks with 2 cached triggers a fetch; otherwise the cached list is used
        // directly.
        if (reloadRelatedTask || tasks.size() <= 0 || tasks.size() != task.getRelatedTaskCount()) {
            fetchRelatedTasks();
        } else {
            initTaskList(tasks);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        if (null != map) {
            if (requestLocationPermission()) {
                try {
                    map.setMyLocationEnabled(true);
                } catch (SecurityException e) {
                    e.printStackTrace();
                }
            }
            map.getUiSettings().setCompassEnabled(false);
            map.getUiSettings().setMyLocationButtonEnabled(false);
            map.setOnMarkerClickListener(this);
            map.setTrafficEnabled(AppManager.getInstance().getBooleanSetting(this, Keys.Setting.TRAFFIC_ON_MAP));
            map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            updateMapStyle();
            LatLng location = new LatLng(LocationUtils.latitude, LocationUtils.longitude);
            map.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                    .target(location)
                    .zoom(13F)
                    .tilt(41.25F)
                    .build()));
            addTaskMarkers();
            drawPolylines();
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        if (selectedMarker != null) {
            selectedMarker.setIcon(BitmapDescriptorFactory.fromResource(selectedTask.getMarkerResourceId()));
        }
        String markerTitle = marker.getTitle();
        int position = 0;
        for (int i = 0; i < tasks.size(); i++) {
            Task task1 = tasks.get(i);
            if (task1.getTaskIdText().equals(markerTitle)) {
                selectedTask = task1;
                position = i;
                break;
            }
        }
        selectedMarker = marker;
        marker.setIcon(BitmapDescriptorFactory.fromResource(selectedTask.getSelectedMarkerResourceId()));
        if (position != this.position) {
            this.position = position;
            showPosition(false);
        }
        if (map != null) {
            map.animateCamera(CameraUpdateFactory.newLatLng(selectedMarker.getPosition()));
        }
        return true;
    }

    @Override
    protected void onPause() {
        // Hides any open keyboard before the screen leaves the foreground.
        Utils.hideKeyboard(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        appManager.onActivityResumed(this);
    }

    /**
     * Builds a new list of the tasks not yet finished, keeping their order.
     */
    public ArrayList<Task> getUnfinishedTasks() {
        ArrayList<Task> unfinished_tasks = new ArrayList<>();
        for (Task task : tasks) {
            if (!task.isFinished()) {
                unfinished_tasks.add(task);
            }
        }
        return unfinished_tasks;
    }

    public ArrayList<Task> getRelatedTasks() {
        // Returns the live list used by the adapter and the markers, not a copy.
        return tasks;
    }

    /**
     * Opens one of the related tasks on the details screen (request code 507, read in
     * onActivityResult).
     */
    public void openTaskDetails(boolean editable, String jobId) {
        Intent intent = new Intent(this, TaskDetailsActivity.class);
        intent.putExtra("job_id", jobId);
        intent.putExtra("is_task_editable", editable);
        startActivityForResult(intent, 507);
    }
}
