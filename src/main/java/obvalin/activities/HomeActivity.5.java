package obvalin.activities;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.sydedex.AdditionalInfo;
import com.sydedex.CaptureUserData;
import com.sydedex.HippoColorConfig;
import com.sydedex.HippoConfig;
import com.sydedex.HippoConfigAttributes;
import com.sydedex.HippoInitCallback;
import com.sydedex.HippoNotificationConfig;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import obvalin.agent.sdk.R;
import obvalin.appdata.AppManager;
import obvalin.appdata.Config;
import obvalin.appdata.Constants;
import obvalin.appdata.Dependencies;
import obvalin.appdata.Restring;
import obvalin.customview.DynamicSideMenuView;
import obvalin.dialog.TaskNotificationDialog;
import obvalin.listener.CalenderListener;
import obvalin.location.LocationFetcher;
import obvalin.location.LocationUtils;
import obvalin.model.DynamicMenuOptions;
import obvalin.model.Filters;
import obvalin.model.FleetInfo;
import obvalin.model.NewTaskData;
import obvalin.model.Task;
import obvalin.plugin.LinearLayoutManagerWithSmoothScroller;
import obvalin.structure.BaseActivity;
import obvalin.utility.DateUtils;
import obvalin.utility.ImageUtils;
import obvalin.utility.Log;
import obvalin.utility.Prefs;
import obvalin.utility.Utils;
import obvalin.utility.ViewUtils;

/**
 * Home screen for the agent: task list in a bottom sheet over a map, side menu, filters, sorting,
 * calendar and first-run tutorial. It listens for map, marker, click, switch, calendar and
 * location events.
 */
public class HomeActivity extends BaseActivity implements
        OnMapReadyCallback,
        GoogleMap.OnMarkerClickListener,
        View.OnClickListener,
        TaskNotificationDialog.Listener,
        CompoundButton.OnCheckedChangeListener,
        CalenderListener,
        LocationFetcher.OnLocationChangedListener {

    private final String logTag = HomeActivity.class.getName();
    private final int clearSortingId = R.id.rlClearSorting;
    private Boolean openedFromSideMenu = Boolean.FALSE;
    /**
     * This handler is created during field setup, so it posts to the thread that creates the
     * activity.
     */
    private Handler handler = new Handler();
    private int payoutMethodId = 0;

    FleetInfo fleetInfo;
    private AppManager appManager;
    private ImageUtils imageUtils;
    private NewTaskData newTaskData;
    private Filters filters;
    private ArrayList<Task> taskList;
    private String selectedDate;
    private int mapStyle;
    private long lastRefreshTime;
    private Runnable pendingRunnable;
    private boolean isCreating;

    private TextView onlineStatusText;
    private TextView pendingTasksText;
    private TextView totalTasksText;
    private TextView monthYearText;
    private TextView schedulesText;
    private TextView assignLabel;
    private TextView assignedCountText;
    private TextView acceptedLabel;
    private TextView acceptedCountText;
    private TextView startedLabel;
    private TextView startedCountText;
    private TextView arrivedLabel;
    private TextView arrivedCountText;
    private TextView completedLabel;
    private TextView successfulCountText;
    private TextView canceledCountText;
    private TextView canceledLabel;
    private TextView failedLabel;
    private TextView failedCountText;
    private TextView allClearText;
    private TextView emptyMessageLabel;
    private TextView notificationBadge;
    private TextView tutorialsNext;
    private TextView menuTutorialLabel;
    private TextView filterTutorialLabel;
    private TextView calendarTutorialLabel;
    private TextView swipeTutorialLabel;
    private TextView taskDetailTutorialLabel;
    private TextView newTaskTutorialLabel;
    private TextView timeAndTypeText;
    private TextView addressText;
    private TextView taskStatusLabel;
    private TextView distanceCoveredText;
    private TextView hoursText;
    private TextView tasksCountText;
    private TextView timeSortLabel;
    private TextView distanceSortLabel;
    private TextView poolSortLabel;
    private TextView titleText;
    private TextView dateTutorialLabel;
    private TextView distanceLabel;
    private TextView hippoChatCountText;
    private TextView capacityManagementText;
    private TextView selectedPaymentModeText;
    private TextView historyHeaderView;
    private TextView agentWalletText;
    private TextView agentIncentivesText;
    private TextView availableText;

    private ImageView assignTickImage;
    private ImageView acceptedIcon;
    private ImageView startedIcon;
    private ImageView arrivedIcon;
    private ImageView successfulIcon;
    private ImageView canceledIcon;
    private ImageView failedIcon;
    private ImageView filterIconImage;
    private ImageView tutorialMenuImage;
    private ImageView sunFaceImage;
    private ImageView calendarOverlayImage;
    private ImageView filterTutorialImage;
    private ImageView burgerButtonImage;
    private ImageView tutorialMenuArrowImage;
    private ImageView tutorialSlideArrowImage;
    private ImageView calendarTutorialArrowImage;
    private ImageView tutorialTaskArrowImage;
    private ImageView filterArrowImage;
    ImageView newTaskTutorialArrowImage;
    private ImageView pickupDotImage;
    private ImageView slideImage;
    private ImageView sortingTimeImage;
    private ImageView distanceTickImage;
    private ImageView poolSortIcon;
    private ImageView nextTaskImage;
    private ImageView previousTaskImage;
    private ImageView backImage;

    private View statusView;
    private View mapViewLayout;
    private View sideMenuLayout;
    private View calendarLayout;
    private View topColorView;
    private View separatorView;
    private View travelSummaryLayout;
    private View sortingView;
    private View slideLayout;
    private View fleetStatusLayout;
    private View fleetStatusNoTaskLayout;

    private RelativeLayout clearStatusLayout;
    private RelativeLayout clearTemplateLayout;
    private RelativeLayout tutorialsParentLayout;
    private RelativeLayout clearKeywordLayout;
    private RelativeLayout taskLayout;
    private RelativeLayout bottomTutorialLayout;
    private RelativeLayout sortingArrowLayout;
    private RelativeLayout clearSortingLayout;
    private RelativeLayout filterLayout;
    private RelativeLayout templateArrowLayout;
    private RelativeLayout statusArrowLayout;

    private LinearLayout templateParentLayout;
    private LinearLayout templateHeaderLayout;
    private LinearLayout indicatorsLayout;
    private LinearLayout tutorialSlideLayout;
    private LinearLayout paymentPayoutLayout;
    private LinearLayout backLayout;
    private LinearLayout availableLayout;
    private LinearLayout poolSortingLayout;

    private Button newOrderButton;
    private Button applyFilterButton;
    private Button tutorialNewOrderButton;
    private Button travelSummaryButton;
    private Button viewTasksButton;
    private Button createTaskSideMenuButton;

    private ProgressBar progressBar;
    private ProgressBar travelSummaryProgressBar;

    private CoordinatorLayout.LayoutParams navigationFabParams;
    private CoordinatorLayout.LayoutParams currentLocationFabParams;
    private FrameLayout bottomSheetFrame;
    private FrameLayout noTaskFrame;
    private FloatingActionButton navigationFab;
    private FloatingActionButton currentLocationFab;
    private FloatingActionButton createTaskFab;
    private FloatingActionButton closeMenuFab;

    private BottomSheetBehavior bottomSheetBehavior;
    private RecyclerView taskRecyclerView;

    private SwitchCompat headerFleetStatusSwitch;
    private SwitchCompat fleetStatusSwitch;
    private SwitchCompat noTaskFleetStatusSwitch;

    private SwipeRefreshLayout refreshLayout;
    private SwipeRefreshLayout noTaskRefreshLayout;

    private ShimmerFrameLayout shimmerLoading;
    private EditText searchEditText;
    private ScrollView filterScrollView;

    // Bind all views from the inflated layout
    private void setupViews() {
        appManager = getAppManager();
        mapStyle = 0;
        imageUtils = new ImageUtils(this);

        // The fallback only runs when reading the extra throws. If extras exist but hold no
        // FleetInfo, the read returns null without throwing, so fleetInfo stays null and that null
        // is passed to setFleetInfo. Every later use of fleetInfo in this method checks for null
        // for this reason.
        try {
            fleetInfo = getIntent().getExtras().getParcelable(FleetInfo.class.getName());
            appManager.setFleetInfo(fleetInfo);
        } catch (Exception e) {
            if (fleetInfo == null)
                fleetInfo = appManager.getFleetInfo();
        }

        travelSummaryLayout = findViewById(R.id.layout_travel_summary);

        tasksCountText = findViewById(R.id.tvTasks);
        TextView tvTasksCompleted = findViewById(R.id.tvTasksCompleted);
        // In the default language, the label is built from the configurable task title plus a
        // plural suffix. Other languages use a fixed translated string, because word order
        // differs.
        tvTasksCompleted.setText(appManager.isDefaultLanguage(this) ? getAppManager().getTaskTitle(this) + Restring.getLocalizedString(this, R.string.s_word) + " " + Restring.getLocalizedString(this, R.string.completed) : Restring.getLocalizedString(this, R.string.task_completed));

        distanceCoveredText = findViewById(R.id.tvDistanceCovered);
        hoursText = findViewById(R.id.tvHours);
        topColorView = findViewById(R.id.vTopColor);

        ViewGroup dynamicMenuGroup = findViewById(R.id.llDynamicMenuOptions);

        TextView tvTasksLabel = findViewById(R.id.tvTasksLabel);
        noTaskRefreshLayout = findViewById(R.id.swipeRefreshNoTask);
        tvTasksLabel.setText(appManager.isDefaultLanguage(this) ? getAppManager().getTaskTitle(this) + Restring.getLocalizedString(this, R.string.s_word) : Restring.getLocalizedString(this, R.string.tasks));

        timeAndTypeText = findViewById(R.id.tvTimeAndType);
        addressText = findViewById(R.id.tvAddress);
        TextView tvHippoChat = findViewById(R.id.tvHippoChat);
        taskStatusLabel = findViewById(R.id.tvTaskStatus);
        travelSummaryButton = findViewById(R.id.btnTravelSummary);
        separatorView = findViewById(R.id.vSeparator);
        pickupDotImage = findViewById(R.id.imgDotPickup);
        newTaskTutorialLabel = findViewById(R.id.tvTutorialNewTask);

        // The task title is lowercased using the app's chosen language, not the device locale.
        // This matters for languages with special case rules.
        String title_bottom_text = getAppManager().isDefaultLanguage(this) ? Restring.getLocalizedString(this, R.string.you_can_get_your) + "\n" + Restring.getLocalizedString(this, R.string.new_text) + " " + getAppManager().getTaskTitle(this).toLowerCase(new Locale(appManager.getLanguage(this))) + " " + Restring.getLocalizedString(this, R.string.from_here) : Restring.getLocalizedString(this, R.string.tutorial_new_task);
        newTaskTutorialLabel.setText(title_bottom_text);

        bottomTutorialLayout = findViewById(R.id.rlBottomTutorial);
        newTaskTutorialArrowImage = findViewById(R.id.imgTutorialNewTaskArrow);
        tutorialNewOrderButton = findViewById(R.id.btnTutorialNewOrder);

        String button_bottom_text = getAppManager().isDefaultLanguage(this) ? Restring.getLocalizedString(this, R.string.one_new) + " " + getAppManager().getTaskTitle(this) : Restring.getLocalizedString(this, R.string.one_new_task_text);
        tutorialNewOrderButton.setText(button_bottom_text);

        tutorialSlideLayout = findViewById(R.id.llTutorialSlide);
        taskLayout = findViewById(R.id.rlTask);
        tutorialsParentLayout = findViewById(R.id.rlTutorialsParent);
        tutorialMenuImage = findViewById(R.id.imgTutorialMenu);
        filterTutorialImage = findViewById(R.id.imgTutorialFilter);
        indicatorsLayout = findViewById(R.id.llIndicators);
        TextView tutorialSkipText = findViewById(R.id.tvTutorialSkip);
        tutorialMenuArrowImage = findViewById(R.id.imgTutorialMenuArrow);
        tutorialTaskArrowImage = findViewById(R.id.imgTutorialTaskArrow);
        filterArrowImage = findViewById(R.id.imgTutorialFilterArrow);
        calendarTutorialArrowImage = findViewById(R.id.imgTutorialCalendarArrow);
        tutorialSlideArrowImage = findViewById(R.id.imgTutorialSlideArrow);
        calendarTutorialLabel = findViewById(R.id.tvTutorialCalender);
        filterTutorialLabel = findViewById(R.id.tvTutorialFilter);
        fleetStatusLayout = findViewById(R.id.layout_fleet_status);
        backImage = findViewById(R.id.ivBack);
        fleetStatusNoTaskLayout = findViewById(R.id.layout_fleet_status_no_task);
        availableLayout = findViewById(R.id.llAvailable);
        availableText = findViewById(R.id.tvAvailable);

        // Mirror the tutorial arrows for RTL languages
        if (ViewUtils.isRtl(this)) {
            filterArrowImage.setImageResource(R.mipmap.ic_tkn_left_arrow_tutorial);
            tutorialMenuArrowImage.setImageResource(R.mipmap.ic_tkn_right_arrow);
        }

        String button_text = getAppManager().isDefaultLanguage(this) ? Restring.getLocalizedString(this, R.string.you_can_filter_your) + " " + getAppManager().getTaskTitle(this).toLowerCase(new Locale(AppManager.getInstance().getLanguage(this))) + Restring.getLocalizedString(this, R.string.s_word) + " " + Restring.getLocalizedString(this, R.string.from_here) : Restring.getLocalizedString(this, R.string.tutorial_message_filter);
        filterTutorialLabel.setText(button_text);

        swipeTutorialLabel = findViewById(R.id.tvTutorialSwipe);
        String swipeTutorialText = getAppManager().isDefaultLanguage(this) ? Restring.getLocalizedString(this, R.string.you_can_swipe_down_the) + " " + getAppManager().getTaskTitle(this).toLowerCase(new Locale(AppManager.getInstance().getLanguage(this))) + Restring.getLocalizedString(this, R.string.s_word) + " " + Restring.getLocalizedString(this, R.string.lists_from_here_to_see_a_bigger_map) : Restring.getLocalizedString(this, R.string.tutorial_message_swipe_down);
        swipeTutorialLabel.setText(swipeTutorialText);

        menuTutorialLabel = findViewById(R.id.tvTutorialMenu);
        taskDetailTutorialLabel = findViewById(R.id.tvTutorialTaskDetail);
        String ack_t_d_text = getAppManager().isDefaultLanguage(this) ? Restring.getLocalizedString(this, R.string.to_see_the_details_of_a) + " " + getAppManager().getTaskTitle(this).toLowerCase(new Locale(AppManager.getInstance().getLanguage(this))) + "," + "\n" + Restring.getLocalizedString(this, R.string.simply_tap_on_it) : Restring.getLocalizedString(this, R.string.tutorial_Task_details);
        taskDetailTutorialLabel.setText(ack_t_d_text);
        burgerButtonImage = findViewById(R.id.imgBurgerButton);
        sideMenuLayout = findViewById(R.id.layout_side_menu);
        onlineStatusText = findViewById(R.id.tvOnlineStatus);
        notificationBadge = findViewById(R.id.tvNotificationsCount);
        schedulesText = findViewById(R.id.tvSchedules);
        tutorialsNext = findViewById(R.id.tvTutorialsNext);
        LinearLayout createTaskLayout = findViewById(R.id.createTaskLL);
        createTaskFab = findViewById(R.id.createTaskFAB);
        closeMenuFab = findViewById(R.id.closeMenuFAB);
        closeMenuFab.l();
        LinearLayout historyLayout = findViewById(R.id.llHistory);
        // History is hidden unless fleet info exists and enables it.
        historyLayout.setVisibility(fleetInfo != null && fleetInfo.isHistoryEnabled() ? View.VISIBLE : View.GONE);

        mapViewLayout = findViewById(R.id.layout_map_view);
        noTaskFrame = findViewById(R.id.frameNoTask);
        sunFaceImage = findViewById(R.id.imgSunFace);
        allClearText = findViewById(R.id.tvAllClear);
        emptyMessageLabel = findViewById(R.id.tvNoTaskMessage);
        emptyMessageLabel.setText(getAppManager().isDefaultLanguage(this) ? Restring.getLocalizedString(this, R.string.looks_like_you_have_no) + " " + getAppManager().getTaskTitle(this).toLowerCase() + Restring.getLocalizedString(this, R.string.s_word).toLowerCase() + " " + Restring.getLocalizedString(this, R.string.for_this_day) : Restring.getLocalizedString(this, R.string.no_task_message));
        travelSummaryProgressBar = findViewById(R.id.pbtravelSummary);
        agentWalletText = findViewById(R.id.tvAgentWallet);
        agentIncentivesText = findViewById(R.id.tvAgentIncentives);
        findViewById(R.id.llAgentWallet).setVisibility(fleetInfo != null && fleetInfo.isWalletEnabled() ? View.VISIBLE : View.GONE);
        // Incentives are shown only when the wallet is also enabled.
        findViewById(R.id.llAgentIncentives).setVisibility(fleetInfo != null && fleetInfo.isWalletEnabled() && fleetInfo.isIncentivesEnabled() ? View.VISIBLE : View.GONE);
        // With fleet info, the label uses the fleet's own wallet title. Without it, a fixed label
        // is used.
        agentWalletText.setText(fleetInfo != null ? fleetInfo.getWalletTitle(this) + " " + Restring.getLocalizedString(this, R.string.wallet) : Restring.getLocalizedString(this, R.string.agent_wallet));
        agentIncentivesText.setText(Restring.getLocalizedString(this, R.string.incentives));
        TextView tvFilterBy = findViewById(R.id.tvFilterTaskBy);
        tvFilterBy.setText(getAppManager().isDefaultLanguage(this) ? Restring.getLocalizedString(this, R.string.filter_text) + " " + getAppManager().getTaskTitle(this).toUpperCase() + " " + Restring.getLocalizedString(this, R.string.by_text) : Restring.getLocalizedString(this, R.string.filter_task_by));
        updateNotificationBadge();
        TextView settingsText = findViewById(R.id.tvSettings);
        capacityManagementText = findViewById(R.id.tvCapacityManagement);
        paymentPayoutLayout = findViewById(R.id.llPaymentPayout);

        selectedPaymentModeText = findViewById(R.id.tvSelectedPaymentMode);

        LinearLayout capacityManagement = findViewById(R.id.llCapacityManagement);
        if (Config.showAppName) {
            ImageView logo = findViewById(R.id.imgInAppLogo);
            logo.setVisibility(View.GONE);
            TextView appName = findViewById(R.id.tvAppName);
            appName.setVisibility(View.VISIBLE);
        }
        TextView sideMenuTutorialText = findViewById(R.id.tvTutorialSideMenu);
        TextView supportText = findViewById(R.id.tvSupport);
        LinearLayout earningsLayout = findViewById(R.id.llEarnings);
        RelativeLayout hippoChatLayout = findViewById(R.id.llHippoChat);
        createTaskSideMenuButton = findViewById(R.id.btnCreateTaskSideMenu);
        String text = getAppManager().isDefaultLanguage(this) ? Restring.getLocalizedString(this, R.string.create_task) + " " + getAppManager().getTaskTitle(this).toLowerCase(new Locale(AppManager.getInstance().getLanguage(this))) : Restring.getLocalizedString(this, R.string.create_task_text);
        createTaskSideMenuButton.setText(text);
        Button scanTasksButton = findViewById(R.id.btnScanTasks);
        refreshLayout = findViewById(R.id.swipeRefreshLayout);
        updateAccessButtons();
        // The scan button appears when either task scanning or barcode scanning is enabled.
        if (fleetInfo != null && (fleetInfo.isScanTasksEnabled() || getFleetInfo().isBarcodeScanEnabled()))
            scanTasksButton.setVisibility(View.VISIBLE);
        if (fleetInfo != null && fleetInfo.isEarningsEnabled()) earningsLayout.setVisibility(View.VISIBLE);

        if (fleetInfo != null && fleetInfo.isCapacityManagementEnabled()) capacityManagement.setVisibility(View.VISIBLE);
        // Availability needs both the feature flag and the show flag.
        if (fleetInfo != null && fleetInfo.isAvailabilityEnabled() && fleetInfo.showAvailability())
            availableLayout.setVisibility(View.VISIBLE);
        if (fleetInfo != null && fleetInfo.isPayoutEnabled()) {

            // A payout method of 0 means none has been chosen, so the "not selected" text is shown
            // instead of a method label.
            if (fleetInfo.getPayoutMethod() != 0) {
                payoutMethodId = fleetInfo.getPayoutMethod();
                selectedPaymentModeText.setText(Constants.PayoutMethods.PayoutMethods(fleetInfo.getPayoutMethod()).label);
            } else
                selectedPaymentModeText.setText(Restring.getLocalizedString(this, R.string.not_selected));


            // The layout is shown or hidden only when an explicit visibility rule exists.
            // Otherwise the payout row keeps the visibility it has in the layout.
            if (fleetInfo.hasPayoutVisibilityRule()) {
                paymentPayoutLayout.setVisibility(fleetInfo.isPayoutVisible() ? View.VISIBLE : View.GONE);
            }

        } else {
            // Without fleet info, or with payouts off, the payout row is always hidden.
            paymentPayoutLayout.setVisibility(View.GONE);
        }

        // The chat entry starts hidden. It becomes visible only in the init callback's b(), so it
        // stays hidden when Hippo is disabled, has no token, or fails to start.
        hippoChatLayout.setVisibility(View.GONE);

        if (fleetInfo != null && fleetInfo.isHippoEnabled()) {
            if (Utils.isNotBlank(fleetInfo.getHippoToken())) {
                tvHippoChat.setText(fleetInfo.getHippoChatTitle(this));
                HashMap<String, String> map = new HashMap<>();
                map.put("role", "0");
                map.put("device_type", String.valueOf(0));
                map.put("app_name", getString(R.string.app_name));
                CaptureUserData captureUserData = new CaptureUserData.Builder()
                        .g("driver" + Utils.parseIntSafe(fleetInfo.getName()))
                        .c(fleetInfo.getSupportEmail())
                        .b(fleetInfo.getDescription())
                        .f(fleetInfo.getLogo())
                        .d(LocationUtils.latitude)
                        .e(LocationUtils.longitude)
                        .customAttributes(map)
                        .a();
                HippoColorConfig colorConfig = new HippoColorConfig.Builder()
                        .b("#ffffff")
                        .c("#000000")
                        .e("#ffffff")
                        .d("#f5f5f5")
                        .m("#000000")
                        .k("#4695f6")
                        .l("#000000")
                        .o("#8e8e8e")
                        .n("#8e8e8e")
                        .p("#000000")
                        .h("#c7c7c7")
                        .i("#ffffff")
                        .f("#c7c7c7")
                        .j("#7c7c7c")
                        .q("#4695f6")
                        .r("#4695f6")
                        .s("#ffffff")
                        .t("#c7c7c7")
                        .u("#2c2333")
                        .g("#ffffff")
                        .a();
                // The identifier is the user id with "001" appended. For example, user id 57 gives
                // "57001".
                String apptype = fleetInfo.getUserId() + "001";
                Log.i("user_id", "==" + fleetInfo.getUserId());
                Log.d(logTag, "apptype :: " + apptype);
                AdditionalInfo additionalInfo = new AdditionalInfo.Builder()
                        .b(true)
                        .c(false)
                        .d(false)
                        .a();
                HippoConfigAttributes.Builder hippoConfigBuilder = new HippoConfigAttributes.Builder()
                        .E(apptype)
                        .L(fleetInfo.getHippoToken())
                        .K(fleetInfo.getUserId())
                        .F(captureUserData);
                Config.isProduction();
                HippoConfig.f0(this, hippoConfigBuilder
                        .I("live")
                        .J(Dependencies.getSdkAgentData(this).getAccessToken())
                        .N(true)
                        .H(Dependencies.getDeviceToken(this))
                        .G(colorConfig)
                        .M(true)
                        .D(additionalInfo)
                        .C(), new HippoInitCallback() {
                    @Override
                    public void a() {
                        // The failure message is shown only outside production. In production a
                        // failed start just leaves the chat entry hidden.
                        if (!Config.isProduction()) {
                            Utils.showToast(HomeActivity.this, "Hippo failure");
                        }
                    }

                    @Override
                    public void b() {
                        hippoChatLayout.setVisibility(View.VISIBLE);
                    }
                });
                // The saved bundle state is handed over once and then cleared, so a later setup
                // does not replay it.
                HippoNotificationConfig.c(this, Dependencies.getBundleState());
                Dependencies.setBundleState(null);
            } else {
                // A blank token skips Hippo setup entirely. The message appears only in
                // non-production builds.
                if (!Config.isProduction())
                    Utils.showToast(this, "Hippo token is null");
            }
        }
        hippoChatCountText = findViewById(R.id.tvHippoChatCount);
        // The unread count starts hidden. observeUnreadCount is started only after the view has
        // been looked up, because it needs that view.
        hippoChatCountText.setVisibility(View.GONE);
        observeUnreadCount();

        headerFleetStatusSwitch = findViewById(R.id.vFleetStatus);
        fleetStatusSwitch = findViewById(R.id.switchFleetStatus);
        noTaskFleetStatusSwitch = findViewById(R.id.switchFleetStatusNoTask);
        fleetStatusSwitch.setOnCheckedChangeListener(this);
        noTaskFleetStatusSwitch.setOnCheckedChangeListener(this);
        progressBar = findViewById(R.id.progressBar);
        progressBar.setVisibility(View.INVISIBLE);
        LinearLayout filterIconLayout = findViewById(R.id.llFilterIcon);

        filterIconImage = findViewById(R.id.imgFilterIcon);

        LinearLayout filterCloseLayout = findViewById(R.id.llCloseFilters);
        filterScrollView = findViewById(R.id.svFilter);
        searchEditText = findViewById(R.id.etSearch);
        clearKeywordLayout = findViewById(R.id.rlClearKeyword);
        applyFilterButton = findViewById(R.id.btnApplyFilter);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence cs, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence cs, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable e) {
                // Trimming means text made only of spaces counts as empty, which hides the
                // clear-keyword control.
                if (e.toString().trim().length() > 0) {
                    clearKeywordLayout.setVisibility(View.VISIBLE);
                    applyFilterButton.setVisibility(View.VISIBLE);
                } else {
                    clearKeywordLayout.setVisibility(View.GONE);
                    // An empty keyword does not hide the apply button directly.
                    // hideClearButtonIfEmpty decides that from the remaining filter state.
                    hideClearButtonIfEmpty();
                }
            }
        });

        filterLayout = findViewById(R.id.llFilter);

        statusView = findViewById(R.id.vStatus);
        statusArrowLayout = findViewById(R.id.rlStatusArrow);
        LinearLayout statusBarLayout = findViewById(R.id.llStatusBar);

        clearSortingLayout = findViewById(clearSortingId);

        sortingView = findViewById(R.id.vSorting);

        sortingArrowLayout = findViewById(R.id.rlSortingArrow);
        LinearLayout sortingBarLayout = findViewById(R.id.llSortingBar);
        LinearLayout sortingTimeLayout = findViewById(R.id.rlSortingTime);
        sortingTimeImage = findViewById(R.id.imgSortingTime);

        timeSortLabel = findViewById(R.id.tvSortingTime);

        LinearLayout sortingDistanceLayout = findViewById(R.id.rlSortingDistance);
        distanceTickImage = findViewById(R.id.imgTickDistance);

        distanceSortLabel = findViewById(R.id.tvSortingDistance);

        poolSortingLayout = findViewById(R.id.rlSortingPool);
        poolSortIcon = findViewById(R.id.imgTickPool);

        poolSortLabel = findViewById(R.id.tvSortingPool);

        templateHeaderLayout = findViewById(R.id.llTemplateHeader);
        templateArrowLayout = findViewById(R.id.rlTemplateArrow);

        clearStatusLayout = findViewById(R.id.rlClearStatus);

        RelativeLayout filterAssignLayout = findViewById(R.id.rlFilterAssign);
        assignTickImage = findViewById(R.id.imgTickAssign);

        assignLabel = findViewById(R.id.tvFilterAssigned);

        assignedCountText = findViewById(R.id.tvAssignedCount);
        // Every status filter row starts unchecked. Applying the saved filters later updates the
        // rows.
        updateFilterItem(false, assignTickImage, assignLabel, assignedCountText);

        RelativeLayout filterAcceptedLayout = findViewById(R.id.rlFilterAccepted);
        acceptedIcon = findViewById(R.id.imgTickAccepted);

        acceptedLabel = findViewById(R.id.tvFilterAccepted);

        acceptedCountText = findViewById(R.id.tvAcceptedCount);
        updateFilterItem(false, acceptedIcon, acceptedLabel, acceptedCountText);

        RelativeLayout filterStartedLayout = findViewById(R.id.rlFilterStarted);
        startedIcon = findViewById(R.id.imgTickStarted);

        startedLabel = findViewById(R.id.tvFilterStarted);

        startedCountText = findViewById(R.id.tvStartedCount);
        updateFilterItem(false, startedIcon, startedLabel, startedCountText);

        RelativeLayout filterArrivedLayout = findViewById(R.id.rlFilterArrived);
        arrivedIcon = findViewById(R.id.imgTickArrived);
        arrivedLabel = findViewById(R.id.tvFilterArrived);
        arrivedCountText = findViewById(R.id.tvArrivedCount);
        updateFilterItem(false, arrivedIcon, arrivedLabel, arrivedCountText);

        RelativeLayout filterSuccessfulLayout = findViewById(R.id.rlFilterSuccessful);
        successfulIcon = findViewById(R.id.imgTickSuccessful);

        completedLabel = findViewById(R.id.tvFilterSuccessful);

        successfulCountText = findViewById(R.id.tvSuccessfulCount);
        updateFilterItem(false, successfulIcon, completedLabel, successfulCountText);

        RelativeLayout filterFailedLayout = findViewById(R.id.rlFilterFailed);
        failedIcon = findViewById(R.id.imgTickFailed);

        failedLabel = findViewById(R.id.tvFilterFailed);

        failedCountText = findViewById(R.id.tvFailedCount);
        updateFilterItem(false, failedIcon, failedLabel, failedCountText);

        RelativeLayout filterCanceledLayout = findViewById(R.id.rlFilterCancelled);
        canceledIcon = findViewById(R.id.imgTickCancelled);

        canceledLabel = findViewById(R.id.tvFilterCancelled);

        canceledCountText = findViewById(R.id.tvCancelledCount);
        updateFilterItem(false, canceledIcon, canceledLabel, canceledCountText);

        templateParentLayout = findViewById(R.id.llTemplateParent);
        clearTemplateLayout = findViewById(R.id.rlClearTemplate);
        nextTaskImage = findViewById(R.id.imgNextTask);
        previousTaskImage = findViewById(R.id.imgPreviousTask);

        bottomSheetFrame = findViewById(R.id.frameBottomSheet);
        slideLayout = findViewById(R.id.rlSlide);
        slideImage = findViewById(R.id.imgSlide);

        taskRecyclerView = findViewById(R.id.recyclerview);

        distanceLabel = findViewById(R.id.tvDistanceLabel);
        taskRecyclerView.setLayoutManager(new LinearLayoutManagerWithSmoothScroller(this));
        // The sheet's behavior is taken from the grandparent of slideLayout, so that grandparent
        // must be a FrameLayout. Changing the layout nesting breaks this cast.
        bottomSheetBehavior = BottomSheetBehavior.from((FrameLayout) slideLayout.getParent().getParent());

        TextView todayDateText = findViewById(R.id.tvTodayDate);
        // This shows today's day of the month as two digits, such as "07", using the app's locale.
        todayDateText.setText(DateUtils.getInstance().format("dd", Dependencies.getLocale(this)));
        LinearLayout todayLayout = findViewById(R.id.llToday);
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        // The sheet is sized so 92dp of the screen stays uncovered above it when it is fully
        // expanded. For example, a 1920px-tall screen at density 3 gives 1920 - 276 = 1644px.
        bottomSheetFrame.getLayoutParams().height = screenHeight - Utils.dpToPx(this, 92.0F);
        bottomSheetFrame.requestLayout();
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.w0(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onSlide(View view, float v) {
                    // The arrow's rotation follows the slide offset. Offset 0 gives 0 degrees and
                    // offset 1 (expanded) gives -180 degrees, so the arrow flips as the sheet
                    // opens.
                    slideImage.setRotationX(-v * 180);
                }

                @Override
                public void onStateChanged(View view, int i) {
                    onSheetStateChanged(i);
                    // Both handlers get every state change, in this order.
                    onBottomSheetStateChanged(i);
                }
            });
        }

        // The list view and the empty-state view each have their own pull-to-refresh, with
        // separate handlers.
        refreshLayout.setOnRefreshListener(this::refreshTasks);
        noTaskRefreshLayout.setOnRefreshListener(this::swipeRefreshTasks);

        bottomSheetBehavior.J0(BottomSheetBehavior.STATE_EXPANDED);
        // The sheet starts expanded, so the arrow is set to its flipped position at once instead
        // of waiting for the first onSlide.
        slideImage.setRotationX(180);
        navigationFab = findViewById(R.id.fabNavigation);
        currentLocationFab = findViewById(R.id.fabCurrentLocation);

        navigationFabParams = new CoordinatorLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        navigationFabParams.setMargins(
                Utils.dpToPx(this, 28.0F), // start margin in pixels
                0, // top margin in pixels
                Utils.dpToPx(this, 28.0F), // end margin in pixels
                Utils.dpToPx(this, 82.0F) // bottom margin in pixels
        );

        // The end margin is set again so it applies to the right-to-left aware end side, not only
        // the right side.
        navigationFabParams.setMarginEnd(Utils.dpToPx(this, 28.0F));
        // Align it to the bottom-end corner of the parent
        navigationFabParams.c = Gravity.BOTTOM | Gravity.END;
        navigationFab.setLayoutParams(navigationFabParams);

        currentLocationFabParams = new CoordinatorLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        currentLocationFabParams.setMargins(
                Utils.dpToPx(this, 28.0F), // start margin in pixels
                0, // top margin in pixels
                0, // end margin in pixels
                Utils.dpToPx(this, 120.0F) // bottom margin in pixels
        );

        // The start margin is set again so it follows the layout direction.
        currentLocationFabParams.setMarginStart(Utils.dpToPx(this, 28.0F));
        // Align it to the bottom-start corner of the parent
        currentLocationFabParams.c = Gravity.BOTTOM | Gravity.START;
        currentLocationFab.setLayoutParams(currentLocationFabParams);
        currentLocationFab.l();
        navigationFab.l();
        newOrderButton = findViewById(R.id.btnNewOrder);
        newOrderButton.setVisibility(View.GONE);
        dateTutorialLabel = findViewById(R.id.tvDateTutorials);
        calendarLayout = findViewById(R.id.layout_calendar_view);
        calendarLayout.setVisibility(View.GONE);
        calendarOverlayImage = findViewById(R.id.ivCalendarOverlay);
        calendarOverlayImage.setVisibility(View.GONE);
        totalTasksText = findViewById(R.id.tvTotalTasksValue);
        pendingTasksText = findViewById(R.id.tvPendingTasksValue);
        monthYearText = findViewById(R.id.tvMonthYear);
        backLayout = findViewById(R.id.llBack);

        shimmerLoading = findViewById(R.id.shimmer_view_container);
        // Shimmer does not start by itself. Once started, it loops with no pause between 1000 ms
        // cycles.
        shimmerLoading.setAutoStart(false);
        shimmerLoading.setDuration(1000);
        shimmerLoading.setRepeatCount(ValueAnimator.INFINITE);
        shimmerLoading.setRepeatDelay(0);
        shimmerLoading.setRepeatMode(ValueAnimator.RESTART);
        shimmerLoading.setBaseAlpha(0.1f);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The assignment stores the flag and tests it in one step. In history mode only the
            // finished statuses (successful, failed, cancelled) can be filtered, and the burger
            // menu is replaced by a back button.
            if ((openedFromSideMenu = bundle.getBoolean("opened_from_home_side_menu"))) {
                findViewById(R.id.llBurgerButton).setVisibility(View.GONE);
                backLayout.setVisibility(View.VISIBLE);
                // selectedDate is set only in history mode. In every other case it stays null when
                // fetchTasks is called below.
                selectedDate = bundle.getString("selected_date");
                historyHeaderView.setVisibility(View.VISIBLE);
                historyHeaderView.setText(getString(R.string.history));
                Utils.setVisibility(View.GONE, filterAssignLayout, filterAcceptedLayout, filterStartedLayout, filterArrivedLayout);
                Utils.setVisibility(View.VISIBLE, filterCanceledLayout, filterFailedLayout, filterSuccessfulLayout);
                findViewById(R.id.llBack).setVisibility(View.VISIBLE);
                findViewById(R.id.layout_home_navigation).setVisibility(View.GONE);
                findViewById(R.id.menuFAM).setVisibility(View.GONE);
                createTaskFab.l();
            } else {
                // In normal mode only the active statuses (assigned, accepted, started, arrived)
                // are offered as filters.
                Utils.setVisibility(View.GONE, filterCanceledLayout, filterFailedLayout, filterSuccessfulLayout);
                Utils.setVisibility(View.VISIBLE, filterAssignLayout, filterAcceptedLayout, filterStartedLayout, filterArrivedLayout);
                titleText.setTextSize(18);
                ViewUtils.setPadding(titleText, 16, 16, 16, 16);
                historyHeaderView.setVisibility(View.GONE);
                findViewById(R.id.layout_home_navigation).setVisibility(View.GONE);
            }
        } else {
            titleText.setTextSize(18);
            ViewUtils.setPadding(titleText, 16, 16, 16, 16);
            historyHeaderView.setVisibility(View.GONE);
        }
        // The duty status is applied before the header switch gets its listener, so setting the
        // initial state does not fire onCheckedChanged. The other two switches already had their
        // listeners attached earlier.
        setDutyStatus(AppManager.getInstance().isFleetOnline(this));
        headerFleetStatusSwitch.setOnCheckedChangeListener(this);
        viewTasksButton = findViewById(R.id.btnViewTasks);
        if (fleetInfo != null && fleetInfo.isPaymentDetailsEnabled()) {
            TextView tvPaymentDetails = findViewById(R.id.tvPaymentDetails);
            Utils.setVisibility(View.VISIBLE, tvPaymentDetails, findViewById(R.id.vPaymentDetails));
            tvPaymentDetails.setOnClickListener(this);
        }
        viewTasksButton.setText(getAppManager().isDefaultLanguage(this) ? Restring.getLocalizedString(this, R.string.view_text) + " " + getAppManager().getTaskTitle(this) + Restring.getLocalizedString(this, R.string.s_word) : Restring.getLocalizedString(this, R.string.view_tasks));

        Utils.setOnClickListeners(this,
                nextTaskImage, previousTaskImage, navigationFab, newOrderButton, filterIconLayout, filterCloseLayout,
                statusBarLayout, sortingBarLayout, templateHeaderLayout, slideLayout, findViewById(R.id.llBurgerButton), findViewById(R.id.llCloseMenu), findViewById(R.id.llProfile), findViewById(R.id.rlNotifications),
                schedulesText, settingsText, sideMenuTutorialText, earningsLayout, hippoChatLayout, supportText,
                createTaskSideMenuButton, scanTasksButton, findViewById(R.id.llCloseCalender), viewTasksButton,
                todayLayout, calendarOverlayImage, filterAssignLayout, filterAcceptedLayout, filterArrivedLayout, filterStartedLayout,
                filterSuccessfulLayout, filterCanceledLayout, filterFailedLayout, sortingDistanceLayout, sortingTimeLayout, applyFilterButton,
                clearStatusLayout, clearSortingLayout, clearTemplateLayout, tutorialsParentLayout, tutorialsNext, currentLocationFab, clearKeywordLayout,
                filterLayout, tutorialSkipText, travelSummaryButton, historyLayout, backLayout, findViewById(R.id.llDate),
                agentWalletText, availableLayout, capacityManagementText, poolSortingLayout, paymentPayoutLayout, agentIncentivesText, createTaskFab, closeMenuFab);

        SupportMapFragment mapFragment =
                (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.google_map);
        // The map arrives later through onMapReady, so nothing here may rely on the map being
        // ready.
        mapFragment.getMapAsync(this);
        filters = Dependencies.getHomeFilters(this);
        // When sorting is disabled, any saved non-default sort is reset and written back. This
        // keeps later reads of the home filters consistent with the hidden sorting controls.
        if (getFleetInfo() != null && getFleetInfo().isSortingDisabled()) {
            if (filters != null && filters.getSortingType() != Constants.TaskSortingFilter.DEFAULT.code) {
                filters.setSortingType(Constants.TaskSortingFilter.DEFAULT.code);
                Dependencies.setHomeFilters(this, filters);
            }
            Utils.setVisibility(View.GONE, sortingView, sortingBarLayout, findViewById(R.id.vSortingDivider));
        }
        // The layout type is fetched before the icons are updated and initViews runs. Those steps
        // come after the saved filters are loaded.
        fetchLayoutType();

        updateSortingIcons();

        updateFilterIcons();
        initViews();

        newTaskData = new NewTaskData();
        // A true result from processNewTasks means pending new tasks were handled. Otherwise tasks
        // are fetched for selectedDate.
        if (!processNewTasks()) fetchTasks(selectedDate, false);
        setupTouchListeners();
        // The flag defaults to true and is saved as false before the tutorial starts. The tutorial
        // therefore shows only once, even if it is left midway.
        if (Prefs.with(this).getBoolean("FIRST_LOGIN", true)) {
            Prefs.with(this).save("FIRST_LOGIN", false);
            startTutorial();
        }

        // Dynamic menu entries are added in the order the fleet info lists them.
        if (fleetInfo != null && fleetInfo.hasDynamicMenu()) {
            for (DynamicMenuOptions option : fleetInfo.getDynamicMenuOptions()) {
                dynamicMenuGroup.addView(new DynamicSideMenuView(this).bind(option));
            }
        }

        // This shared flag is overwritten on every setup. A null fleetInfo turns tracking off.
        Config.trackingEnabled = fleetInfo != null && fleetInfo.isTrackingEnabled();

        // A missing profile image is reported only when the fleet requires one.
        if (fleetInfo != null && fleetInfo.isProfileImageMandatory() && !fleetInfo.hasProfileImage()) {
            showProfileImageError();
        }

        // The localized text is applied near the end, after all views are bound.
        applyLocalizedText();
        // The activity is registered only after all views and listeners are bound.
        AppManager.getInstance().registerActivity(this);
        // isCreating is cleared only at the very end, after every setup step has run.
        isCreating = false;
    }
}
