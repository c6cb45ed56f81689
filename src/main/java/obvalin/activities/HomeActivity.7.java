package obvalin.activities;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;
import obvalin.adapter.TasksAsListAdapter;
import obvalin.agent.sdk.R;
import obvalin.appdata.AppManager;
import obvalin.database.RealmOperations;
import obvalin.dialog.TaskNotificationDialog;
import obvalin.listener.CalenderListener;
import obvalin.location.LocationFetcher;
import obvalin.model.Filters;
import obvalin.model.FleetInfo;
import obvalin.model.Task;
import obvalin.model.Template;
import obvalin.sdk.floatingbutton.FloatingActionMenu;
import obvalin.structure.BaseActivity;
import obvalin.utility.DateUtils;
import obvalin.utility.Log;
import obvalin.utility.NetworkUtils;
import obvalin.utility.Transition;
import obvalin.utility.Utils;

public class HomeActivity extends BaseActivity implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener,
        View.OnClickListener, TaskNotificationDialog.Listener, CompoundButton.OnCheckedChangeListener, CalenderListener, LocationFetcher.OnLocationChangedListener {

    private TextView arrivedLabel;
    private ImageView pickupDotImage;
    private TextView arrivedCountText;
    private ImageView slideImage;
    private TextView completedLabel;
    private ImageView sortingTimeImage;
    private AppManager appManager;
    private TextView successfulCountText;
    private ImageView distanceTickImage;
    private TasksAsListAdapter tasksAdapter;
    private TextView canceledCountText;
    private BottomSheetBehavior bottomSheetBehavior;
    private TextView canceledLabel;
    private ImageView nextTaskImage;
    private GoogleMap googleMap;
    private TextView failedLabel;
    private ImageView previousTaskImage;
    private ArrayList<Task> taskList;
    private TextView failedCountText;
    private ImageView backImage;
    private RecyclerView taskRecyclerView;
    private TextView allClearText;
    private View statusView;
    private TextView emptyMessageLabel;
    private View bottomSheetOverlay;
    private ArrayList<Marker> taskMarkers;
    private FloatingActionButton actionFab;
    private TextView startedCountText;
    private View divider;
    private Marker selectedMarker;
    private TextView notificationBadge;
    private View calendarLayout;
    private Task selectedTask;
    private TextView tutorialNextLabel;
    private View topColorView;
    FleetInfo fleetInfo;
    private TextView menuTutorialLabel;
    private View separatorView;
    private TextView calendarTutorialLabel;
    private View dateStripView;
    private TextView calendarHintLabel;
    private View sortingView;
    private SwitchCompat assignedSwitch;
    private TextView swipeTutorialLabel;
    private View closeButton;
    private SwitchCompat fleetStatusSwitch;
    private TextView acknowledgedTutorialLabel;
    private RelativeLayout clearStatusLayout;
    private SwitchCompat dutySwitchTertiary;
    private TextView dateSummaryText;
    private RelativeLayout clearTemplateLayout;
    private SwipeRefreshLayout refreshLayout;
    private TextView taskCountLabel;
    private RelativeLayout tutorialsParentLayout;
    private TextView addressText;
    private RelativeLayout clearKeywordLayout;
    private DateUtils dateUtils;
    private TextView taskStatusLabel;
    private RelativeLayout taskLayout;
    private TextView distanceCoveredText;
    private RelativeLayout bottomTutorialLayout;
    private TextView countText;
    private RelativeLayout sortingArrowLayout;
    private TextView dayNameLabel;
    private RelativeLayout clearSortingLayout;
    private ShimmerFrameLayout shimmerLoading;
    private TextView timeSortLabel;
    private RelativeLayout filterLayout;
    private Filters filters;
    private TextView distanceSortLabel;
    private RelativeLayout templateArrowLayout;
    private EditText searchEditText;
    private TextView dateTextTop;
    private RelativeLayout statusArrowLayout;
    private ArrayList<Template> templates;
    private TextView dateText;
    private LinearLayout templateParentLayout;
    private ScrollView filterScrollView;
    private TextView dateText2;
    private LinearLayout templateHeaderLayout;
    private TextView hippoChatCountText;
    private LinearLayout indicatorsLayout;
    private ArrayList<Task> filteredTasks;
    private TextView dateHeaderLabel;
    private LinearLayout tutorialSlideLayout;
    private SwipeRefreshLayout noTaskRefreshLayout;
    private TextView allCountText;
    private LinearLayout backLayout2;
    private TextView historyText;
    private ImageView assignTickImage;
    private Button newOrderButton;
    private Button travelSummaryButton;
    private TextView filterCountText;
    private ImageView acceptedIcon;
    private Button applyFilterButton;
    private ImageView startedIcon;
    private Button tutorialNewOrderButton;
    private TextView historyHeaderView;
    private ImageView arrivedIcon;
    private TextView agentWalletText;
    private ImageView successfulIcon;
    private ProgressBar progressBar;
    private ImageView canceledIcon;
    private ProgressBar travelSummaryProgressBar;
    private ImageView failedIcon;
    private ImageView combinedShapeImage;
    private String selectedDate;
    private ImageView tutorialMenuImage;
    private int calendarMonth;
    private View fleetStatusLayout;
    private ImageView sunFaceImage;
    private View fleetStatusNoTaskLayout;
    private ImageView calendarOverlayImage;
    private ImageView filterTutorialImage;
    private int calendarYear;
    private LinearLayout availableLayout;
    private ImageView burgerButtonImage;
    private int currentIndex;
    private TextView availableTasksLabel;
    private TextView headerTitle;
    private ImageView ivStatusIconU;
    private TextView assignLabel;
    private ImageView ivMenu;
    private TextView assignedCountText;
    private ImageView calendarTutorialArrowImage;
    private FrameLayout bottomSheetFrame;
    private TextView acceptedLabel;
    private ImageView ivSortIcon;
    private FrameLayout noTaskFrame;
    private TextView acceptedCountText;
    private ImageView filterArrowImage;
    private FloatingActionButton navigationFab;
    private TextView startedLabel;
    ImageView ivCompass;
    private FloatingActionButton currentLocationFab;
    private final String tag = HomeActivity.class.getName();
    private final int clearSortingId = R.id.rlClearSorting;
    private int tutorialStep = 0;
    private boolean identityRequestPending = false;
    private Handler uiHandler = new Handler();

    private void bindViews() {
        dateTextTop = findViewById(R.id.tvDate);
        historyHeaderView = findViewById(R.id.tvHistoryHeader);
        dateStripView = findViewById(R.id.layout_travel_summary);
        dayNameLabel = findViewById(R.id.tvTasks);
        distanceCoveredText = findViewById(R.id.tvDistanceCovered);
        countText = findViewById(R.id.tvHours);
        topColorView = findViewById(R.id.vTopColor);
        noTaskRefreshLayout = findViewById(R.id.swipeRefreshNoTask);
        taskCountLabel = findViewById(R.id.tvTimeAndType);

        addressText = findViewById(R.id.tvAddress);
        taskStatusLabel = findViewById(R.id.tvTaskStatus);
        travelSummaryButton = findViewById(R.id.btnTravelSummary);
        separatorView = findViewById(R.id.vSeparator);
        pickupDotImage = findViewById(R.id.imgDotPickup);
        dateSummaryText = findViewById(R.id.tvTutorialNewTask);
        swipeTutorialLabel = findViewById(R.id.tvTutorialSwipe);
        menuTutorialLabel = findViewById(R.id.tvTutorialMenu);
        acknowledgedTutorialLabel = findViewById(R.id.tvTutorialTaskDetail);
        bottomTutorialLayout = findViewById(R.id.rlBottomTutorial);
        ivCompass = findViewById(R.id.imgTutorialNewTaskArrow);
        tutorialNewOrderButton = findViewById(R.id.btnTutorialNewOrder);
        travelSummaryProgressBar = findViewById(R.id.pbtravelSummary);
        agentWalletText = findViewById(R.id.tvAgentWallet);
        tutorialSlideLayout = findViewById(R.id.llTutorialSlide);
        taskLayout = findViewById(R.id.rlTask);
        tutorialsParentLayout = findViewById(R.id.rlTutorialsParent);
        tutorialMenuImage = findViewById(R.id.imgTutorialMenu);
        filterTutorialImage = findViewById(R.id.imgTutorialFilter);
        indicatorsLayout = findViewById(R.id.llIndicators);
        ivStatusIconU = findViewById(R.id.imgTutorialMenuArrow);
        ivSortIcon = findViewById(R.id.imgTutorialTaskArrow);
        filterArrowImage = findViewById(R.id.imgTutorialFilterArrow);
        calendarTutorialArrowImage = findViewById(R.id.imgTutorialCalendarArrow);
        ivMenu = findViewById(R.id.imgTutorialSlideArrow);
        calendarHintLabel = findViewById(R.id.tvTutorialCalender);
        calendarTutorialLabel = findViewById(R.id.tvTutorialFilter);
        fleetStatusLayout = findViewById(R.id.layout_fleet_status);
        backImage = findViewById(R.id.ivBack);
        refreshLayout = findViewById(R.id.swipeRefreshLayout);
        fleetStatusNoTaskLayout = findViewById(R.id.layout_fleet_status_no_task);
        availableLayout = findViewById(R.id.llAvailable);
        availableTasksLabel = findViewById(R.id.tvAvailable);
        burgerButtonImage = findViewById(R.id.imgBurgerButton);
        divider = findViewById(R.id.layout_side_menu);
        dateHeaderLabel = findViewById(R.id.tvOnlineStatus);
        notificationBadge = findViewById(R.id.tvNotificationsCount);
        headerTitle = findViewById(R.id.tvSchedules);
        tutorialNextLabel = findViewById(R.id.tvTutorialsNext);
        bottomSheetOverlay = findViewById(R.id.layout_map_view);
        noTaskFrame = findViewById(R.id.frameNoTask);
        sunFaceImage = findViewById(R.id.imgSunFace);
        allClearText = findViewById(R.id.tvAllClear);
        emptyMessageLabel = findViewById(R.id.tvNoTaskMessage);
        progressBar = findViewById(R.id.progressBar);
        hippoChatCountText = findViewById(R.id.tvHippoChatCount);
        assignedSwitch = findViewById(R.id.vFleetStatus);
        fleetStatusSwitch = findViewById(R.id.switchFleetStatus);
        dutySwitchTertiary = findViewById(R.id.switchFleetStatusNoTask);
        filterScrollView = findViewById(R.id.svFilter);
        searchEditText = findViewById(R.id.etSearch);
        clearKeywordLayout = findViewById(R.id.rlClearKeyword);
        applyFilterButton = findViewById(R.id.btnApplyFilter);
        clearSortingLayout = findViewById(clearSortingId);
        sortingView = findViewById(R.id.vSorting);
        sortingArrowLayout = findViewById(R.id.rlSortingArrow);
        startedIcon = findViewById(R.id.imgTickStarted);
        startedLabel = findViewById(R.id.tvFilterStarted);
        startedCountText = findViewById(R.id.tvStartedCount);
        arrivedIcon = findViewById(R.id.imgTickArrived);
        arrivedLabel = findViewById(R.id.tvFilterArrived);
        arrivedCountText = findViewById(R.id.tvArrivedCount);
        successfulIcon = findViewById(R.id.imgTickSuccessful);
        completedLabel = findViewById(R.id.tvFilterSuccessful);
        successfulCountText = findViewById(R.id.tvSuccessfulCount);
        acceptedIcon = findViewById(R.id.imgTickAccepted);
        acceptedLabel = findViewById(R.id.tvFilterAccepted);
        acceptedCountText = findViewById(R.id.tvAcceptedCount);
        assignTickImage = findViewById(R.id.imgTickAssign);
        assignLabel = findViewById(R.id.tvFilterAssigned);
        assignedCountText = findViewById(R.id.tvAssignedCount);
        distanceTickImage = findViewById(R.id.imgTickDistance);
        distanceSortLabel = findViewById(R.id.tvSortingDistance);
        sortingTimeImage = findViewById(R.id.imgSortingTime);
        timeSortLabel = findViewById(R.id.tvSortingTime);
        filterLayout = findViewById(R.id.llFilter);
        statusView = findViewById(R.id.vStatus);
        statusArrowLayout = findViewById(R.id.rlStatusArrow);
        templateHeaderLayout = findViewById(R.id.llTemplateHeader);
        templateArrowLayout = findViewById(R.id.rlTemplateArrow);
        clearStatusLayout = findViewById(R.id.rlClearStatus);
        templateParentLayout = findViewById(R.id.llTemplateParent);
        clearTemplateLayout = findViewById(R.id.rlClearTemplate);
        failedIcon = findViewById(R.id.imgTickFailed);
        failedLabel = findViewById(R.id.tvFilterFailed);
        failedCountText = findViewById(R.id.tvFailedCount);
        canceledIcon = findViewById(R.id.imgTickCancelled);
        canceledLabel = findViewById(R.id.tvFilterCancelled);
        canceledCountText = findViewById(R.id.tvCancelledCount);
        nextTaskImage = findViewById(R.id.imgNextTask);
        previousTaskImage = findViewById(R.id.imgPreviousTask);
        bottomSheetFrame = findViewById(R.id.frameBottomSheet);
        closeButton = findViewById(R.id.rlSlide);
        slideImage = findViewById(R.id.imgSlide);
        taskRecyclerView = findViewById(R.id.recyclerview);
        dateText2 = findViewById(R.id.tvDistanceLabel);
        navigationFab = findViewById(R.id.fabNavigation);
        currentLocationFab = findViewById(R.id.fabCurrentLocation);
        newOrderButton = findViewById(R.id.btnNewOrder);
        newOrderButton.setVisibility(View.GONE);
        dateText = findViewById(R.id.tvDateTutorials);
        calendarLayout = findViewById(R.id.layout_calendar_view);
        calendarOverlayImage = findViewById(R.id.ivCalendarOverlay);
        historyText = findViewById(R.id.tvTotalTasksValue);
        allCountText = findViewById(R.id.tvPendingTasksValue);
        filterCountText = findViewById(R.id.tvMonthYear);
        backLayout2 = findViewById(R.id.llBack);
        shimmerLoading = findViewById(R.id.shimmer_view_container);
    }

    /**
     * Only VISIBLE counts; INVISIBLE and GONE both read as not visible.
     */
    private boolean isViewVisible(ImageView imageView) {
        return imageView.getVisibility() == View.VISIBLE;
    }

    private void openCapacityScreen() {
        // Sets the bottom sheet to 30 dp before leaving, so it shows at that height on return; 558
        // is the request code the result is matched against.
        bottomSheetBehavior.F0(Utils.dpToPx(this, 30.0F));
        Transition.startActivityForResult(this, CapacityActivity.class, 558, null);
    }

    private static void expandFabMenu(FloatingActionMenu fabMenu, View dimBackground) {
        fabMenu.setExpanded(true);
    }

    private void showTaskAtPosition(boolean init) {
        Log.debug("Position", "" + currentIndex);
        if (tasksAdapter != null && taskList != null) {
            // A negative index is pulled up to 0 and hides the previous arrow; the arrows stay
            // hidden while the travel summary strip is showing.
            if (currentIndex <= 0) {
                currentIndex = 0;
                previousTaskImage.setVisibility(View.GONE);
            } else {
                if (dateStripView.getVisibility() != View.VISIBLE) {
                    previousTaskImage.setVisibility(View.VISIBLE);
                }
            }
            int taskCount = tasksAdapter.getItemCount();
            // Clamps to the last adapter row, so with 5 items an index of 7 becomes 4. With an
            // empty adapter this yields -1, which the get calls below reject with an exception
            // that the catch swallows.
            if (currentIndex >= taskCount) {
                currentIndex = taskCount - 1;
            }
            // The next arrow is hidden on the last row; for 5 items that means index 4 or higher.
            if (currentIndex >= taskCount - 1) {
                nextTaskImage.setVisibility(View.GONE);
            } else {
                if (dateStripView.getVisibility() != View.VISIBLE) {
                    nextTaskImage.setVisibility(View.VISIBLE);
                }
            }
            // Any failure from scrolling, marker lookup or task lookup (index out of range, a null
            // title) is logged and dropped, leaving the arrows as set above.
            try {
                taskRecyclerView.n1(currentIndex);
                if (taskMarkers == null) {
                    return;
                }

                // Markers are looked up by the same index as the adapter rows, so the marker list
                // must stay in the same order as the displayed tasks.
                Marker target = taskMarkers.get(currentIndex);
                if (target != null) {
                    // Selecting a different marker is handed to the marker click path, which
                    // returns early and skips the init-only work below; the init branch runs only
                    // when the target is already the selected marker or is null.
                    if (selectedMarker == null || !selectedMarker.getTitle().equals(target.getTitle())) {
                        onMarkerClick(target);
                        return;
                    }
                }

                if (filteredTasks != null) {
                    if (init) {
                        // Markers are matched by position in the filtered list, not in the full
                        // task list.
                        selectedTask = filteredTasks.get(currentIndex);
                        if (selectedMarker != null) {
                            // The previous selected marker is reset to its task's regular icon
                            // before the reference moves to the target.
                            selectedMarker.setIcon(BitmapDescriptorFactory.fromResource(selectedTask.getMarkerResourceId()));
                            selectedMarker = target;
                        }
                        moveCameraToCurrentLocation();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void applyMapTheme() {
        if (googleMap != null) {
            // Style 0 means the default map with dark icons and text over a black gradient; any
            // other value loads the dark raw style with white icons and text.
            if (appManager.getMapStyle(this) == 0) {
                googleMap.setMapStyle(null);
                topColorView.setBackgroundResource(R.drawable.black_gradient);
                burgerButtonImage.setBackgroundResource(R.drawable.ic_dehaze_black_24dp);
                dateTextTop.setTextColor(ContextCompat.getColor(this, R.color.black));
                combinedShapeImage.setImageResource(R.drawable.ic_combined_shape_black);
                dateTextTop.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_date_black, 0);
                historyHeaderView.setTextColor(ContextCompat.getColor(this, R.color.black));
                backImage.setBackgroundResource(R.drawable.ic_go_back_black);
            } else {
                googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.tkn_map_style_black));
                combinedShapeImage.setImageResource(R.drawable.ic_combined_shape);
                dateTextTop.setTextColor(ContextCompat.getColor(this, R.color.white));
                dateTextTop.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_date, 0);
                burgerButtonImage.setBackgroundResource(R.drawable.ic_dehaze_white_24dp);
                historyHeaderView.setTextColor(ContextCompat.getColor(this, R.color.white));
                backImage.setBackgroundResource(R.drawable.back);
            }
        }
    }

    /**
     * Starts the tutorial at step 1. All tutorial views are hidden first, and only then does the
     * fade sequence bring in the calendar and menu hints for that step.
     */
    private void startTutorial() {
        //step1

        actionFab.l();

        updateTaskDetails();
        fadeOutView(filterArrowImage, 0);
        fadeOutView(ivCompass, 1);
        Utils.setVisibility(View.GONE, ivMenu, calendarTutorialArrowImage, ivSortIcon, filterTutorialImage, taskLayout,
                tutorialSlideLayout, dateText, calendarTutorialLabel, calendarHintLabel,
                swipeTutorialLabel, acknowledgedTutorialLabel, ivStatusIconU, tutorialMenuImage, menuTutorialLabel, tutorialNewOrderButton, dateSummaryText, ivCompass, filterArrowImage);
        // Must be set before animateFadeOut, which receives the step as its last argument.
        tutorialStep = 1;

        startIconAnimation();

        // Touch handling is removed while the tutorial overlays the screen.
        removeTouchListeners();

        animateFadeOut(calendarTutorialArrowImage, dateText, calendarHintLabel, ivStatusIconU, tutorialMenuImage, menuTutorialLabel, tutorialStep);
    }

    private void openEarningsScreen() {
        // Same 30 dp bottom sheet setting as the capacity screen; results come back under request
        // code 534.
        bottomSheetBehavior.F0(Utils.dpToPx(this, 30.0F));
        Transition.startActivityForResult(this, EarningsActivity.class, 534, null);
    }

    /**
     * Marks a filter row selected (tick shown, semibold text) or unselected (tick invisible so the
     * row keeps its width, light text). The count label may be null for rows without a count. Any
     * change shows the apply button.
     */
    private void updateFilterItem(boolean isSelected, ImageView imageView, TextView labelText, TextView countText) {
        if (isSelected) {
            imageView.setVisibility(View.VISIBLE);
            labelText.setTextAppearance(this, R.style.CustomTextAppearance_SemiBold);
            if (countText != null)
                countText.setTextAppearance(this, R.style.CustomTextAppearance_SemiBold);
        } else {
            imageView.setVisibility(View.INVISIBLE);
            labelText.setTextAppearance(this, R.style.CustomTextAppearance_Light);
            if (countText != null)
                countText.setTextAppearance(this, R.style.CustomTextAppearance_Light);
        }
        applyFilterButton.setVisibility(View.VISIBLE);
    }

    // Rebuilds the template list from the given names, keeping the selection state of known templates
    private void buildTemplateList(String[] templateNames) {
        // Entries are built as JSON so that Gson can turn them into Template objects. A name with
        // no known template gets no isSelected key and falls back to the model's default.
        JSONArray templateArray = new JSONArray();
        if (filters != null) {
            // Prefers the templates held by the current filters, so selections made there carry
            // over.
            templates = filters.getTemplates();
        }
        try {
            for (String templateName : templateNames) {
                JSONObject templateObject = new JSONObject();
                templateObject.put("templateName", templateName);
                if (templates != null) {
                    for (Template template : templates) {
                        // Names are compared ignoring case, and only the first match is used.
                        if (template.getTemplateName().equalsIgnoreCase(templateName)) {
                            templateObject.put("isSelected", template.isSelected());
                            break;
                        }
                    }
                }
                templateArray.put(templateObject);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.debug("templateArray", "=-=" + templateArray);
        // Replaces the template list completely, so templates whose names are not passed in are
        // dropped.
        templates = new Gson().fromJson(templateArray.toString(), new TypeToken<ArrayList<Template>>() {}.getType());
        renderTemplates();
    }

    private void clearAnimations() {
        ivStatusIconU.clearAnimation();
        calendarTutorialArrowImage.clearAnimation();
        filterArrowImage.clearAnimation();
        ivMenu.clearAnimation();
        ivSortIcon.clearAnimation();
        ivCompass.clearAnimation();
    }

    /**
     * Opens another HomeActivity for the same date and fleet, flagged as opened from the side
     * menu; request code 549.
     */
    private void openHomeWithFleet() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("opened_from_home_side_menu", true);
        bundle.putString("selected_date", selectedDate);
        bundle.putParcelable(FleetInfo.class.getName(), fleetInfo);
        Transition.startActivityForResult(this, HomeActivity.class, 549, bundle);
    }

    /**
     * Returns true only when caching is on and the device is offline. The task and the action are
     * then stored locally for later, with an empty extra value. Otherwise nothing is stored and
     * the caller must send the update itself.
     */
    private boolean saveOfflineTaskStatus(int action, Task task) {
        if (getAppManager().isCachingEnabled(this) && !NetworkUtils.isConnected(this)) {
            RealmOperations.saveTaskPending(this, task);
            RealmOperations.savePendingAction(this, task.getTaskIdText(), action, "");
            return true;
        }
        return false;
    }

    /**
     * Counts are reset only when the month or year actually changes. Moving within the same month
     * keeps them.
     */
    private void refreshIfMonthChanged() {
        int newMonth = dateUtils.getMonth();
        int newYear = dateUtils.getYear();

        if (calendarMonth != newMonth || calendarYear != newYear) {
            calendarMonth = newMonth;
            calendarYear = newYear;
            resetCounts();
        }

    }

    /**
     * The calendar month is 0-based like GregorianCalendar's, so month 0 of 2024 shows as "January
     * 2024" in the device locale.
     */
    private void updateMonthTitle() {
        GregorianCalendar calendar =
                new GregorianCalendar(calendarYear, calendarMonth, 1);

        String title = new SimpleDateFormat("MMMM yyyy", Locale.getDefault())
                .format(calendar.getTime());

        filterCountText.setText(title);
    }

    /**
     * A blank query restores the full list through the filters. When there are no filters the list
     * is left as it is.
     */
    private void searchTasks(String keys) {
        updateEmptyState(false);
        if (Utils.isBlank(keys)) {
            if (filters != null) {
                applyFilters(taskList);
            }
            return;
        }
        Log.debug(tag, "keys:" + keys);
        // The query is compared as given, against trimmed, lower-cased task fields, so an
        // upper-case query never matches. The caller is expected to lower-case it.
        updateEmptyState(true);
        // Searches a copy of the task list, so the source list is never changed here.
        ArrayList<Task> filteredTasks = new ArrayList<>();
        if (taskList != null) {
            filteredTasks.addAll(taskList);
        }
        ArrayList<Task> matchedTasks = new ArrayList<>();
        for (Task task : filteredTasks) {
            boolean isContainKey = false;
            if (task.getPickupLabelText().trim().toLowerCase().contains(keys) ||
                    task.getAddressLineForType().trim().toLowerCase().contains(keys) ||
                    task.getTaskIdText().trim().toLowerCase().contains(keys) ||
                    task.formatDeliveryDateLong(this).trim().toLowerCase().contains(keys) ||
                    task.getNotes().trim().toLowerCase().contains(keys) ||
                    task.getAddressLine().trim().toLowerCase().contains(keys) ||
                    task.getDeliveryDateText(this).trim().toLowerCase().contains(keys) ||
                    task.getOrderNumberText().trim().toLowerCase().contains(keys) ||
                    taskMatchesQuery(task, keys)
            ) {
                isContainKey = true;
            }
            android.util.Log.i(tag, "isContainKey:" + isContainKey);
            if (isContainKey) {
                matchedTasks.add(task);
            }
        }
        // With no match, a null list is passed on so the empty state is shown. Matches still go
        // through the active filters, so a task must pass both the search and the filters.
        if (matchedTasks.isEmpty()) {
            updateTaskList(null);
        } else {
            if (filters != null) {
                applyFilters(matchedTasks);
            } else {
                updateTaskList(matchedTasks);
            }
        }
    }

    /**
     * Hands the chosen date back to the caller and asks it to reload (should_api_hit), then closes
     * with the screen transition.
     */
    private void returnSelectedDate() {
        Bundle bundle = new Bundle();
        bundle.putString("selected_date", selectedDate);
        bundle.putBoolean("should_api_hit", true);
        setResult(RESULT_OK, new Intent().putExtras(bundle));
        Transition.finishWithTransition(this);
    }
}
