/*
 * Lists the notifications kept in local storage through NotificationOperations, newest first, and
 * marks them all as seen each time the list is built. Pull-to-refresh, dialog actions and
 * clear-all all rebuild the adapter through reloadNotifications. Items of the bottom navigation
 * finish the activity with a result telling the caller which screen to open, and that result
 * carries back the selected date, plus the fleet info for history, taken from the launching
 * intent.
 */
package obvalin.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

import obvalin.adapter.NotificationsAdapter;
import obvalin.agent.sdk.R;
import obvalin.appdata.Restring;
import obvalin.database.NotificationOperations;
import obvalin.dialog.OptionsDialog;
import obvalin.dialog.TaskNotificationDialog;
import obvalin.model.AppNotification;
import obvalin.model.FleetInfo;
import obvalin.structure.BaseActivity;
import obvalin.utility.Transition;
import obvalin.utility.Utils;

/**
 * This activity shows list of recent notifications
 */

public class NotificationsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, TaskNotificationDialog.Listener {

    /**
     * These ids are kept as fields so onClick can compare a tapped view's id against them.
     */
    private final int clearAllId = R.id.tvClearNotifications, closeMenuId = R.id.llCloseMenu;
    private RecyclerView recyclerView;
    /**
     * Restored from saved state in onCreate, but createAdapter replaces it with a new list taken
     * from storage when the views are set up.
     */
    private ArrayList<AppNotification> notifications;
    private SwipeRefreshLayout refreshLayout;
    private TextView messageView;
    private TextView clearAllView;
    private NotificationOperations notificationOperations;
    private FleetInfo fleetInfo;
    /**
     * Taken from the launching intent and returned unchanged in the results of both openHome and
     * openHistory.
     */
    private String selectedDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tkn_notifications);

        if (savedInstanceState != null) {
            notifications = savedInstanceState.getParcelableArrayList("app_notifications_list");
        }

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            bundle.getBoolean("opened_from_home_side_menu", false);
            // Fleet info and the selected date are kept so they can be echoed back when the user
            // leaves through navigation.
            fleetInfo = bundle.getParcelable(FleetInfo.class.getName());
            selectedDate = bundle.getString("selected_date");
        }

        // initViews must come first, because it builds the adapter and loads the notifications.
        initViews();
        setupNavigation();
    }

    /**
     * Setup the bottom navigation
     */
    private void setupNavigation() {

        LinearLayout homeLL = findViewById(R.id.nv_homeLL);
        ImageView homeIV = findViewById(R.id.nv_homeIV);
        TextView homeTV = findViewById(R.id.nv_homeTV);

        LinearLayout eventLL = findViewById(R.id.nv_historyLL);
        ImageView eventIV = findViewById(R.id.nv_historyIV);
        TextView eventTV = findViewById(R.id.nv_historyTV);

        LinearLayout notificationLL = findViewById(R.id.nv_notificationLL);
        ImageView notificationIV = findViewById(R.id.nv_notificationIV);
        TextView notificationTV = findViewById(R.id.nv_notificationTV);

        // In the starting state the notifications item is highlighted in the accent color and the
        // other two are gray.
        homeIV.setImageResource(R.drawable.ic_home_gray);
        homeTV.setTextColor(ContextCompat.getColor(this, R.color.reset_button_normal_color));
        eventIV.setImageResource(R.drawable.ic_home_gray);
        eventTV.setTextColor(ContextCompat.getColor(this, R.color.reset_button_normal_color));
        notificationIV.setImageResource(R.drawable.ic_notifications_theme_dark);
        notificationTV.setTextColor(ContextCompat.getColor(this, R.color.tkn_accent));

        // One listener serves all three items; a tap on the notifications item matches neither
        // branch in highlightNavItem, so nothing happens.
        Utils.setOnClickListeners(v -> highlightNavItem(homeIV, homeTV, eventIV, eventTV, notificationIV, notificationTV, v), homeLL, eventLL, notificationLL);
    }

    @Override
    public void onRefresh() {
        reloadNotifications();
    }

    @Override
    public void onNotificationAction(int value, Bundle bundle) {
        reloadNotifications();
    }

    /**
     * The list is set to null and then rebuilt by createAdapter, which must run before
     * updateEmptyState because that reads the list.
     */
    private void reloadNotifications() {
        notifications = null;
        recyclerView.setAdapter(createAdapter());
        refreshLayout.setRefreshing(false);
        updateEmptyState();
    }

    /**
     * Handles backPress action
     */
    @Override
    public void onBackPressed() {
        goBack();
    }

    /**
     * Handles the view click listeners and performs relevant actions.
     *
     * @param v View, which is clicked.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == clearAllId) {
            showClearDialog();
        } else if (id == closeMenuId) {
            goBack();
        }
    }

    /**
     * Initializes the views present in the activity
     */
    private void initViews() {
        getAppManager();
        refreshLayout = findViewById(R.id.srlRefreshNotification);
        clearAllView = findViewById(clearAllId);
        clearAllView.setOnClickListener(this);
        messageView = findViewById(R.id.tvMessage);
        recyclerView = findViewById(R.id.rvNotificationsList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built before updateEmptyState, which needs the list that createAdapter
        // fills.
        recyclerView.setAdapter(createAdapter());
        refreshLayout.setOnRefreshListener(this);
        LinearLayout closeMenu = findViewById(closeMenuId);
        closeMenu.setOnClickListener(this);
        updateEmptyState();
        // Runs after updateEmptyState, so the clear-all text it sets replaces the one chosen there
        // until the list is next reloaded.
        resetHeaderTexts();
    }

    /**
     * Highlights the tapped navigation item and returns to the matching screen
     */
    private void highlightNavItem(ImageView homeIV, TextView homeTV, ImageView eventIV, TextView
            eventTV, ImageView notificationIV, TextView notificationTV, View view) {
        int id = view.getId();
        if (id == R.id.nv_homeLL) {
            // The result is set and finishing starts before the icons change, so the highlight
            // only shows during the exit transition.
            openHome();
            homeIV.setImageResource(R.drawable.ic_home_theme_color);
            homeTV.setTextColor(ContextCompat.getColor(this, R.color.tkn_accent));

            eventIV.setImageResource(R.drawable.ic_home_gray);
            eventTV.setTextColor(ContextCompat.getColor(this,
                    R.color.reset_button_normal_color));

            notificationIV.setImageResource(R.drawable.ic_home_gray);
            notificationTV.setTextColor(ContextCompat.getColor(this, R.color.reset_button_normal_color));
        } else if (id == R.id.nv_historyLL) {
            openHistory();
            homeIV.setImageResource(R.drawable.ic_home_gray);
            homeTV.setTextColor(ContextCompat.getColor(this,
                    R.color.reset_button_normal_color));

            eventIV.setImageResource(R.drawable.ic_home_theme_color);
            eventTV.setTextColor(ContextCompat.getColor(this, R.color.tkn_accent));
            notificationIV.setImageResource(R.drawable.ic_home_gray);
            notificationTV.setTextColor(ContextCompat.getColor(this,
                    R.color.reset_button_normal_color));
        }
    }

    /**
     * Finishes with a result asking the caller to show history
     */
    private void openHistory() {
        // History is asked for with the side-menu flag true, plus the date and the fleet info.
        Bundle bundle = new Bundle();
        bundle.putBoolean("opened_from_home_side_menu", true);

        bundle.putString("selected_date", selectedDate);

        bundle.putParcelable(FleetInfo.class.getName(), fleetInfo);
        setResult(RESULT_OK, new Intent().putExtras(bundle));
        Transition.finishWithTransition(NotificationsActivity.this);
    }

    /**
     * Finishes with a result asking the caller to show home
     */
    private void openHome() {
        // Home is asked for with the side-menu flag false and "should_api_hit" true; no fleet info
        // is sent.
        Bundle bundle = new Bundle();
        bundle.putBoolean("opened_from_home_side_menu", false);
        bundle.putString("selected_date", selectedDate);
        bundle.putBoolean("should_api_hit", true);
        setResult(RESULT_OK, new Intent().putExtras(bundle));
        Transition.finishWithTransition(NotificationsActivity.this);
    }

    /**
     * Handles go back action
     */
    private void goBack() {
        // A plain back returns RESULT_OK with no extras, unlike the navigation results.
        setResult(RESULT_OK);
        Transition.finishWithTransition(NotificationsActivity.this);
    }

    /**
     * Generates the adapter required for the recyclerView
     */
    private RecyclerView.Adapter createAdapter() {
        // Storage is read before everything is marked seen; the list is then copied in reverse, so
        // stored [a, b, c] is shown as [c, b, a].
        ArrayList<AppNotification> appNotifications = getNotificationOperations()
                .getAllNotifications();
        getNotificationOperations().markAllAsSeen();
        notifications = new ArrayList<>();
        for (int i = appNotifications.size() - 1; i >= 0; i--)
            notifications.add(appNotifications.get(i));
        return new NotificationsAdapter(this, notifications);
    }

    /**
     * Shows dialog asking to clear all notifications
     */
    private void showClearDialog() {
        new OptionsDialog.Builder(this)
                .setMessage(R.string.clear_all_notifications_text)
                .setPositiveText(R.string.clear_text)
                .setNegativeText(R.string.cancel_text)
                .setListener(new OptionsDialog.Listener() {
                    @Override
                    public void onPositiveAction(int value, Bundle bundle) {
                        // Deletes every stored notification, then rebuilds the now empty list,
                        // which brings up the empty message.
                        getNotificationOperations().clearNotifications();
                        onRefresh();
                    }

                    @Override
                    public void onNegativeAction(int value, Bundle bundle) {

                    }
                })
                .build().show();
    }

    /**
     * Instantiates the notification operations
     */
    private NotificationOperations getNotificationOperations() {
        // Created on first use and reused afterwards, so one instance serves the whole activity.
        if (notificationOperations == null)
            notificationOperations = new NotificationOperations(this);
        return notificationOperations;
    }

    /**
     * Shows the empty message or the clear-all action depending on the list.
     */
    private void updateEmptyState() {
        // An empty list shows the no-notifications message and blanks the clear-all text; a
        // non-empty list does the reverse.
        messageView.setText(Restring.getString(this, notifications.isEmpty() ?
                R.string.no_notifications_for_now : R.string.empty));
        clearAllView.setText(Restring.getString(this, notifications.isEmpty() ?
                R.string.empty : R.string.clear_all_text));
    }

    /**
     * Localize the items shown at the header of the activity.
     */
    private void resetHeaderTexts() {
        ((TextView) findViewById(R.id.tvNotificationText)).setText(Restring
                .getString(this, R.string.notifications_text));
        ((TextView) findViewById(clearAllId)).setText(Restring.getString(this, R.string.clear_all_text));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The current list is written under the same key that onCreate reads back after the
        // activity is recreated.
        outState.putParcelableArrayList("app_notifications_list", notifications);
        super.onSaveInstanceState(outState);
    }
}
