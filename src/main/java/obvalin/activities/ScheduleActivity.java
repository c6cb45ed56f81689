/*
 * Shows a grid of availability slots, with a column for each of the next numberOfDays days
 * starting today and a row for each of the 24 hours. The data comes from saved state, from the
 * launching intent, or from a network call. fetchAvailability, or a restored AvailabilityData,
 * starts the CreateAvailabilityArrayList task. That task calls populateAvailability off the UI
 * thread to rebuild the shared availabilityCustomDataList, then posts the adapter refresh back to
 * the UI thread. Four scroll listeners keep the hour labels and date headers aligned with the
 * grid. The screen always closes through finishWithResult, which returns an is_view_scheduled flag
 * to the caller.
 */
package obvalin.activities;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.Shimmer;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import obvalin.adapter.AvailabilityAdapter;
import obvalin.adapter.DateViewAdapter;
import obvalin.adapter.HourViewAdapter;
import obvalin.agent.sdk.R;
import obvalin.appdata.AppManager;
import obvalin.appdata.Codes;
import obvalin.appdata.Dependencies;
import obvalin.appdata.Restring;
import obvalin.customview.HorizontalScrollViewForCalander;
import obvalin.customview.HorizontalScrollViewForDateView;
import obvalin.customview.ScrollViewForCalander;
import obvalin.customview.ScrollViewForHoursView;
import obvalin.dialog.AlertDialog;
import obvalin.dialog.OptionsDialog;
import obvalin.model.FleetInfo;
import obvalin.model.availability.AvailabilityCustomData;
import obvalin.model.availability.AvailabilityData;
import obvalin.model.availability.DateData;
import obvalin.model.availability.Day;
import obvalin.model.availability.Slot;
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

/**
 * The activity displays the schedule of a user
 */
public final class ScheduleActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Number of day columns shown, set in onCreate; it sets the grid span, the width of the date
     * row and how many days populateAvailability reads.
     */
    public int numberOfDays;
    /**
     * Loading placeholder started in setupViews; it is only hidden, in the finally block of
     * populateAvailability, so it stays visible until the first rebuild finishes.
     */
    private ShimmerFrameLayout shimmerContainer;
    /**
     * Reached by the scroll listeners; they are reassigned every time initScrollViews runs.
     */
    private ScrollViewForCalander calendarScrollView;
    private HorizontalScrollViewForCalander calendarHorizontalScrollView;
    private HorizontalScrollViewForDateView datesScrollView;
    private ScrollViewForHoursView hoursScrollView;
    /**
     * Its adapter is replaced with a new DateViewAdapter on every rebuild rather than updated in
     * place.
     */
    private RecyclerView dateRecyclerView;

    private FleetInfo fleetInfo;
    /**
     * Comes from saved state, intent extras or the server. onActivityResult changes its days in
     * place before a rebuild.
     */
    private AvailabilityData availabilityData;
    /**
     * The same list instance is handed to AvailabilityAdapter in setupViews. populateAvailability
     * clears and refills it on a background thread, then passes it to setItems on the UI thread.
     */
    private ArrayList<AvailabilityCustomData> availabilityCustomDataList = new ArrayList<>();
    private AvailabilityAdapter availabilityAdapter;

    private final int backButtonId = R.id.llBack;

    /*
     * Used to listen to nested scroll of Availability
     * */
    private ScrollViewForCalander.OnScrollChangedListener calendarScrollListener = new ScrollViewForCalander.OnScrollChangedListener() {
        @Override
        public void onScrollChanged4(ScrollViewForCalander scrollView, int l, int t, int oldl, int oldt) {
            // Copies the grid's vertical offset onto the hour labels. hoursScrollListener does the
            // reverse, so either view can drive the other.
            hoursScrollView.scrollTo(l, t);
        }
    };

    /*
     * Used to listen to nested scroll of hours
     * */
    private ScrollViewForHoursView.OnScrollChangedListener hoursScrollListener = new ScrollViewForHoursView.OnScrollChangedListener() {
        @Override
        public void onScrollChanged5(ScrollView scrollView, int l, int t, int oldl, int oldt) {
            // Reverse of calendarScrollListener: dragging the hour labels moves the grid
            // vertically.
            calendarScrollView.scrollTo(l, t);
        }
    };

    /*
     * Used to listen to horizontal nested scroll of Availability
     * */
    private HorizontalScrollViewForCalander.OnScrollChangedListener horizontalCalendarScrollListener = new HorizontalScrollViewForCalander.OnScrollChangedListener() {
        @Override
        public void onScrollChanged2(HorizontalScrollViewForCalander scrollView, int l, int t, int oldl, int oldt) {
            // Keeps the date header row horizontally in step with the grid columns.
            datesScrollView.scrollTo(l, t);
        }
    };


    /*
     * Used to listen to horizontal nested scroll of dates
     * */
    private HorizontalScrollViewForDateView.OnScrollChangedListener dateScrollListener = new HorizontalScrollViewForDateView.OnScrollChangedListener() {
        @Override
        public void onScrollChanged3(HorizontalScrollViewForDateView scrollView, int l, int t, int oldl, int oldt) {
            // Reverse of horizontalCalendarScrollListener: dragging the date row moves the grid
            // horizontally.
            calendarHorizontalScrollView.scrollTo(l, t);
        }
    };

    private void bindLegendLabels() {
        ((TextView) findViewById(R.id.tvBusyLabel)).setText(Restring.getLocalizedString(this, R.string.busy));
        ((TextView) findViewById(R.id.tvAvailableLabel)).setText(Restring.getLocalizedString(this, R.string.available));
        ((TextView) findViewById(R.id.tvUnavailableLabel)).setText(Restring.getLocalizedString(this, R.string.unavailable));
    }

    /**
     * Must run after setContentLayout, because it looks the four scroll views up in the inflated
     * layout.
     */
    private void initScrollViews() {
        calendarScrollView = (ScrollViewForCalander) findViewById(R.id.scrollViewForCalander);
        calendarScrollView.setOnScrollChangedListener(calendarScrollListener);

        calendarHorizontalScrollView = (HorizontalScrollViewForCalander) findViewById(R.id.horizontalScrollViewForCalander);
        calendarHorizontalScrollView.setOnScrollChangedListener(horizontalCalendarScrollListener);

        datesScrollView = (HorizontalScrollViewForDateView) findViewById(R.id.datesScrollView);
        datesScrollView.setOnScrollChangedListener(dateScrollListener);

        hoursScrollView = (ScrollViewForHoursView) findViewById(R.id.hoursScrollView);
        hoursScrollView.setOnScrollChangedListener(hoursScrollListener);
    }

    /**
     * Shown when the availability request fails. Retry re-issues fetchAvailability; Cancel closes
     * the screen reporting true.
     */
    private void showErrorDialog(String message) {
        new OptionsDialog.Builder(this)
                .setMessage(message)
                .setPositiveText(R.string.retry_text)
                .setNegativeText(R.string.cancel_text)
                .setListener(new OptionsDialog.Listener() {
                    @Override
                    public void onPositiveAction(final int actionId, final Bundle bundle) {
                        fetchAvailability();
                    }

                    @Override
                    public void onNegativeAction(int actionId, Bundle bundle) {
                        finishWithResult(true);
                    }
                })
                .build().show();
    }

    /**
     * Builds two outputs: a date label per day, and a flat list of numberOfDays*24 cells, each
     * wrapping the four slot statuses of one hour. Cells are ordered hour by hour, then day by
     * day, matching the row-wise fill of the grid's numberOfDays-span layout.
     */
    private void populateAvailability(AvailabilityData availabilityData) {
        final ArrayList<DateData> dateList = new ArrayList<>();
        try {
            List<Day> daysList = availabilityData.getDays();
            // Zero days picks the placeholder branch below and leaves every day non-editable.
            int dataSize = daysList.size();

            Calendar calendar = Calendar.getInstance();
            Date today = new Date();
            calendar.setTime(today);
            // Labels start at today's date whatever dates the server's days carry, and day i is
            // paired with daysList entry i.
            for (int i = 0; i < numberOfDays; i++) {
                boolean isEditable = false;

                if (dataSize > 0) {
                    // When the list is non-empty but has fewer than numberOfDays entries, get
                    // throws and control jumps to the catch block.
                    isEditable = daysList.get(i).isEditable();
                }

                // Two-line label: day of month over the short weekday name.
                String date = (String) DateFormat.format("dd\nEEE", calendar.getTime());
                dateList.add(new DateData(date, isEditable));
                calendar.add(Calendar.DAY_OF_YEAR, 1); //increasing date by 1
            }

            if (dataSize > 0) {
                availabilityCustomDataList.clear();

                // Each hour holds four consecutive entries of a day's slot list, so a full day
                // needs 24*4 = 96 slots.
                final int HOUR_SLOT = 4;

                // Example: hour i=2 and day j_day=3 read slots 8 to 11 of day 3, and the cell
                // lands at position 2*7+3 = 17, which is row 2, column 3 of a seven-column grid.
                for (int i = 0; i < 24; i++) {
                    for (int j_day = 0; j_day < numberOfDays; j_day++) {
                        Day day = daysList.get(j_day);

                        List<Slot> slotList = day.getSlots();
                        ArrayList<AvailabilityCustomData> customDataList = new ArrayList<>();
                        int startingElement = i * HOUR_SLOT;
                        int endingElement = startingElement + HOUR_SLOT;
                        int counter = 0;
                        for (int k = startingElement; k < endingElement; k++) {
                            // A day with fewer than endingElement slots throws here and ends the
                            // rebuild in the catch block, leaving the list partly filled.
                            Slot slot = slotList.get(k);
                            customDataList.add(counter, new AvailabilityCustomData(slot.getAvailableStatus()));
                            counter++;
                        }

                        availabilityCustomDataList.add(new AvailabilityCustomData(customDataList));
                    }
                }

            } else {
                availabilityCustomDataList.clear();
                // With no server days, seven days give 168 cells, each holding four entries of
                // status 0.
                for (int i = 0; i < numberOfDays * 24; i++) {
                    ArrayList<AvailabilityCustomData> customDataList = new ArrayList<>();
                    for (int j = 0; j < 4; j++) {
                        customDataList.add(new AvailabilityCustomData(0));
                    }
                    availabilityCustomDataList.add(new AvailabilityCustomData(customDataList));
                }
            }

        } catch (Exception e) {
            // Runs on the background thread of CreateAvailabilityArrayList.
            String message = Restring.getLocalizedString(this, R.string.some_error_occurred);
            Utils.showSnackbar(this, message, 0);
            e.printStackTrace();
        } finally {
            // finally runs on success and failure alike, so the placeholder is always removed. The
            // UI work is posted because this method runs off the main thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    shimmerContainer.setVisibility(View.GONE);
                    DateViewAdapter adapter = new DateViewAdapter(ScheduleActivity.this, dateList);
                    dateRecyclerView.setAdapter(adapter);
                    // Hands the rebuilt shared list to the adapter. This is the only place the
                    // grid is refreshed after a rebuild.
                    availabilityAdapter.setItems(availabilityCustomDataList);
                }
            });
        }
    }

    /**
     * Every way out of the screen goes through here. RESULT_OK is always set, and the flag is what
     * tells callers how it closed: true for back or cancel, false after a status change or a
     * refused edit-status change.
     */
    private void finishWithResult(boolean isViewScheduled) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_view_scheduled", isViewScheduled);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        Transition.finishWithTransition(this);
    }

    private void fetchAvailability() {
        // blank_array_check is sent as 1 on every request; local_date_time carries the device's
        // current local time.
        CommonParams commonParams = new CommonParams.Builder()
                .add("access_token", Dependencies.getAccessToken(this))
                .add("local_date_time", DateUtils.getInstance().getLocalDateTime())
                .add("blank_array_check", 1)
                .build();

        Call<CommonResponse> call = RestClient.getClient(this).getWeekAvailability(commonParams.getParams());
        call.enqueue(new ResponseResolver<CommonResponse>(this, false, false) {
            @Override
            public void onSuccess(final CommonResponse commonResponse) {
                // A status-changed reply shows only a message and no grid. Dismissing it closes
                // the screen with false.
                if (Codes.StatusCode.get(commonResponse.getStatus()) == Codes.StatusCode.AVAIBALITY_STATUS_CHANGED) {
                    try {
                        new AlertDialog.Builder(ScheduleActivity.this)
                                .setMessage(commonResponse.getMessage())
                                .setListener(new AlertDialog.Listener() {
                                    @Override
                                    public void performPostAlertAction(int actionId, Bundle bundle) {
                                        onStatusChangedConfirmed(actionId, bundle);
                                    }
                                }).build().show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    // Stored before the rebuild so onSaveInstanceState and onActivityResult work
                    // on the latest server data.
                    availabilityData = commonResponse.parseData(AvailabilityData.class);
                    new CreateAvailabilityArrayList().execute();
                }
            }

            private void onStatusChangedConfirmed(int actionId, Bundle bundle) {
                finishWithResult(false);
            }

            @Override
            public void handleFailure(APIError error) {
                // The failure message is shown in the retry dialog.
                showErrorDialog(error.getMessage());
            }
        });
    }

    private void setupViews() {
        // Inflates the layout into BaseActivity's content area. Every findViewById below depends
        // on it.
        super.setContentLayout(R.layout.activity_tkn_schedule);

        shimmerContainer = (ShimmerFrameLayout) findViewById(R.id.shimmer_view_container);
        // Repeat count -1 loops the highlight endlessly and mode 1 restarts each pass. Autostart
        // is off, so startShimmer below begins it.
        shimmerContainer.setShimmer(new Shimmer.AlphaHighlightBuilder()
                .setAutoStart(false)
                .setDuration(1000)
                .setRepeatCount(-1)
                .setRepeatDelay(0)
                .setRepeatMode(1)
                .setBaseAlpha(0.1f)
                .build());
        shimmerContainer.startShimmer();

        /*
         *  fixing equal height for all items in grid
         * */
        RecyclerView availabilityRecyclerView = (RecyclerView) findViewById(R.id.availability_recycler_view);
        // 24 rows of 60dp, one per hour. The hour label list below uses the same height so both
        // stay aligned while scrolling together.
        availabilityRecyclerView.getLayoutParams().height = Utils.dpToPx(this, 24 * 60);
        availabilityRecyclerView.setHasFixedSize(true);
        availabilityRecyclerView.setNestedScrollingEnabled(false);
        // The span must equal numberOfDays so that each grid row is exactly one hour across all
        // days.
        availabilityRecyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), numberOfDays));
        availabilityAdapter = new AvailabilityAdapter(this, availabilityCustomDataList);
        availabilityRecyclerView.setAdapter(availabilityAdapter);

        dateRecyclerView = (RecyclerView) findViewById(R.id.date_recycler_view);
        // 60dp per day column; seven days give 420dp.
        dateRecyclerView.getLayoutParams().width = Utils.dpToPx(this, 60 * numberOfDays);
        dateRecyclerView.setHasFixedSize(true);
        dateRecyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager horizontalLinearLayoutManager = new LinearLayoutManager(getApplicationContext(),
                LinearLayoutManager.HORIZONTAL, false);
        dateRecyclerView.setLayoutManager(horizontalLinearLayoutManager);

        RecyclerView hourRecycler = (RecyclerView) findViewById(R.id.hour_recycler_view);
        hourRecycler.getLayoutParams().height = Utils.dpToPx(this, 24 * 60);
        hourRecycler.setHasFixedSize(true);
        hourRecycler.setNestedScrollingEnabled(false);
        hourRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(),
                LinearLayoutManager.VERTICAL, false));
        hourRecycler.setAdapter(new HourViewAdapter(this));

        // Only the back button is registered, so onClick only needs to check that id.
        Utils.setOnClickListeners(this, findViewById(backButtonId));

        initScrollViews();
        // Restored or passed-in data skips the network call and goes straight to the rebuild.
        if (availabilityData == null) {
            fetchAvailability();
        } else {
            new CreateAvailabilityArrayList().execute();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.debug("requestCode", "==" + requestCode);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Result from the per-day editor. With RESULT_OK, either a full reload is
                // requested, or the edited Day is returned to be merged locally.
                case 528:
                    boolean isAvailabilityEdited = data.getBooleanExtra("reload_availability", false);

                    if (isAvailabilityEdited) {
                        fetchAvailability();
                    } else {
                        // The returned day is matched to a loaded day by date string, ignoring
                        // case.
                        Day receivedDay = (Day) data.getSerializableExtra(Day.class.getName());
                        List<Day> dayList = availabilityData.getDays();
                        for (Day day : dayList) {
                            if (day.getDate().equalsIgnoreCase(receivedDay.getDate())) {
                                if (receivedDay.isEditStatusChanged()) {
                                    // If the edit-status toggle may not be changed, the screen
                                    // closes with false and no rebuild.
                                    if (receivedDay.canEditStatus()) {
                                        // The allowed toggle is stored on the whole
                                        // AvailabilityData as 1 or 0, not on the matched day.
                                        availabilityData.setEditStatus(receivedDay.isEditStatusEnabled() ? 1 : 0);

                                    } else {
                                        finishWithResult(false);
                                        return;
                                    }
                                } else {
                                    // Plain slot edits replace the matched day's slots and
                                    // editable flag in place.
                                    day.setSlots(receivedDay.getSlots());
                                    day.setEditable(receivedDay.isEditable() ? 1 : 0);
                                }

                                break;
                            }
                        }

                        // Rebuilds the grid from the modified data even when no day matched.
                        new CreateAvailabilityArrayList().execute();
                        break;
                    }


            }
        }
    }

    @Override
    public void onBackPressed() {
        // The system back key reports the same result as the on-screen back button.
        finishWithResult(true);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == backButtonId) {
            finishWithResult(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state takes precedence over the launching intent, so a recreated activity keeps
        // its fetched data.
        Bundle bundle = savedInstanceState;
        if (bundle == null) {
            bundle = getIntent().getExtras();
        }

        if (bundle != null) {
            fleetInfo = bundle.getParcelable(FleetInfo.class.getName());
            availabilityData = (AvailabilityData) bundle.getSerializable(AvailabilityData.class.getName());
        } else {
            // Without saved state or intent extras, fleet info comes from the shared AppManager,
            // and availabilityData stays null so setupViews fetches it.
            fleetInfo = AppManager.getInstance().getFleetInfo();
        }

        // One column for each day of the week the screen fetches.
        numberOfDays = 7;

        // numberOfDays must already be set here, because setupViews uses it for the grid span and
        // the date row width.
        setupViews();

        bindLegendLabels();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Both values are restored in onCreate, which lets a recreated screen skip the network
        // call.
        outState.putParcelable(FleetInfo.class.getName(), fleetInfo);
        outState.putSerializable(AvailabilityData.class.getName(), availabilityData);
        super.onSaveInstanceState(outState);
    }

    public AvailabilityData getAvailabilityData() {
        return availabilityData;
    }

    /**
     * Runs populateAvailability off the main thread. The UI update happens through runOnUiThread
     * inside that method, not through onPostExecute.
     */
    private class CreateAvailabilityArrayList extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... strings) {
            populateAvailability(availabilityData);
            return null;
        }
    }
}
