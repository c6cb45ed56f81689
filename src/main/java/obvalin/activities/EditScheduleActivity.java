/*
 * Edits the availability of a single day's time slots and saves it to the server. setContentLayout
 * inflates the screen, gives both recycler views a fixed height, and links the calendar and hours
 * scroll views so each follows the other. It also loads the Day from the intent into the adapter
 * and into a "current_day_slots" preference snapshot. The availability switch, save, reset and
 * repeat controls lead into submitAvailability or saveSlots. Both build one JSON entry per slot,
 * post it through setDayAvailability and update the Day from the response. Changes reach the
 * caller through finishWithResult, which back presses and the success paths of submitAvailability
 * use.
 */
package obvalin.activities;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import obvalin.adapter.EditAvailabilityAdapter;
import obvalin.adapter.HourViewAdapterForEdit;
import obvalin.agent.sdk.R;
import obvalin.appdata.AppManager;
import obvalin.appdata.Codes;
import obvalin.appdata.Constants;
import obvalin.appdata.Dependencies;
import obvalin.appdata.Restring;
import obvalin.customview.ScrollViewForCalander;
import obvalin.customview.ScrollViewForHoursView;
import obvalin.dialog.AlertDialog;
import obvalin.dialog.OptionsDialog;
import obvalin.dialog.RepeatAvailabilityDialog;
import obvalin.model.UniversalPojo;
import obvalin.model.availability.Day;
import obvalin.model.availability.Slot;
import obvalin.retrofit2.APIError;
import obvalin.retrofit2.CommonParams;
import obvalin.retrofit2.CommonResponse;
import obvalin.retrofit2.ResponseResolver;
import obvalin.retrofit2.RestClient;
import obvalin.structure.BaseActivity;
import obvalin.utility.DateUtils;
import obvalin.utility.Prefs;
import obvalin.utility.Transition;
import obvalin.utility.Utils;

public final class EditScheduleActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * The back id is compared against the clicked view's id in onClick.
     */
    private final int backButtonId = R.id.llBack;
    /**
     * Calendar scroll view kept in sync with the hours scroll view.
     */
    private ScrollViewForCalander calendarScrollView;
    private TextView titleText;
    /**
     * Overlay layout shown over the calendar when the day is unavailable.
     */
    private RelativeLayout overlayLayout;
    private RecyclerView availabilityRecycler;
    private SwitchCompat availabilitySwitch;
    private TextView fullDayLabel;
    private TextView unavailableConfirmText;
    private TextView markAvailableText;
    private ImageView pointingArrow;
    /**
     * Set from the repeat dialog and sent as "every_week_status" on every save; it stays 0 until a
     * repeat is chosen, and reset leaves it unchanged.
     */
    private int everyWeekStatus;
    /**
     * Set to true only when a successful submit carried at least one copy-to date; it is passed
     * back under "reload_availability".
     */
    private boolean reloadAvailability;
    private LinearLayout saveResetLayout;
    private RelativeLayout repeatLayout;
    private TextView repeatText;
    /**
     * Holds the slot list shown in the availability recycler; it is created in loadDay and
     * refreshed through replaceSlots or reloadDay after server calls.
     */
    private EditAvailabilityAdapter availabilityAdapter;
    /**
     * Day object passed through the intent.
     */
    private Day day;
    /**
     * Contains JSON array containing copy to date JSONs.
     */
    private JSONArray copyToDateJson;
    /**
     * Holds state if any changes is made in slots.
     */
    private boolean hasChanges;
    /**
     * Scrolls the hours view along with the calendar.
     */
    private ScrollViewForCalander.OnScrollChangedListener calendarScrollListener = new ScrollViewForCalander.OnScrollChangedListener() {
        @Override
        public void onScrollChanged4(ScrollViewForCalander scrollView, int x, int y, int oldx, int oldy) {
            // Copies the calendar's offset onto the hours view, so both views show the same
            // vertical position.
            hoursScrollView.scrollTo(x, y);
        }
    };
    /**
     * Scrolls the calendar along with the hours view.
     */
    private ScrollViewForHoursView.OnScrollChangedListener hoursScrollListener = new ScrollViewForHoursView.OnScrollChangedListener() {
        @Override
        public void onScrollChanged5(ScrollView hourView, int x, int y, int oldx, int oldy) {
            // The reverse direction of the calendar listener: the hours view's offset is copied
            // onto the calendar.
            calendarScrollView.scrollTo(x, y);
        }
    };
    private ScrollViewForHoursView hoursScrollView;
    /**
     * Button which used to reset availability to default.
     */
    private Button resetButton;
    /**
     * Id of the reset button.
     */
    private final int resetButtonId = R.id.btnReset;
    /**
     * Button which used to save the availability on server.
     */
    private Button saveButton;
    /**
     * Id of the save button.
     */
    private final int saveButtonId = R.id.btnSave;
    /**
     * Contains value true if any slot of the day is busy.
     */
    private Boolean allBusy = null;
    /**
     * Dialog object that is used to repeat availability.
     */
    private RepeatAvailabilityDialog repeatDialog;
    /**
     * Id of the layout that opens the repeat availability dialog.
     */
    private final int repeatButtonId = R.id.rlRepeat;

    /**
     * Ignores the layoutId argument and always inflates the edit schedule layout. Every view is
     * found before loadDay runs, because loadDay writes into titleText, the switch, the overlay
     * and the repeat views assigned here.
     */
    @Override
    protected void setContentLayout(int layoutId) {
        super.setContentLayout(R.layout.activity_tkn_edit_schedule);
        titleText = findViewById(R.id.tvTitle);
        availabilitySwitch = findViewById(R.id.switchAvailablity);
        overlayLayout = findViewById(R.id.rlOverlay);
        overlayLayout.setOnClickListener(this);
        fullDayLabel = findViewById(R.id.tvFullDayAvailability);
        unavailableConfirmText = findViewById(R.id.tvConfirmUnAvailable);
        markAvailableText = findViewById(R.id.tvMarkAvailable);
        pointingArrow = findViewById(R.id.imgPointingArrow);
        // Screen density, used to turn dp into pixels for the fixed list heights below.
        final float scale = getResources().getDisplayMetrics().density;
        availabilityRecycler = findViewById(R.id.availability_recycler_view);
        // 4320 dp is converted to pixels with rounding: at a density of 2.0 this gives (int)(8640
        // + 0.5) = 8640 px. The hours list below gets exactly the same height.
        availabilityRecycler.getLayoutParams().height = (int) (scale * 4320.0f + 0.5f);
        availabilityRecycler.setHasFixedSize(true);
        // Scrolling is left to the enclosing scroll views, which the two listeners keep in step.
        availabilityRecycler.setNestedScrollingEnabled(false);
        availabilityRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));

        RecyclerView hourViewRecycler = findViewById(R.id.hour_recycler_view);
        hourViewRecycler.getLayoutParams().height = (int) (scale * 4320.0f + 0.5f);
        hourViewRecycler.setHasFixedSize(true);
        hourViewRecycler.setNestedScrollingEnabled(false);
        hourViewRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
        // The hour labels are fixed, so this adapter is set once and never replaced.
        HourViewAdapterForEdit hourViewAdapter = new HourViewAdapterForEdit(this);
        hourViewRecycler.setAdapter(hourViewAdapter);

        saveResetLayout = findViewById(R.id.llSaveReset);
        repeatLayout = findViewById(repeatButtonId);
        repeatText = findViewById(R.id.tvRepeat);

        resetButton = findViewById(resetButtonId);
        saveButton = findViewById(saveButtonId);
        // Back, save, reset and the repeat row all share onClick, which tells them apart by view
        // id.
        Utils.setOnClickListeners(this, saveButton, resetButton, findViewById(backButtonId), repeatLayout);
        // Needs the views found above: it fills the title and the switch and adds the adapter.
        loadDay();
        // The calendar view is held in an instance field, so it refers to this screen only.
        bindScrollViews();
        // Runs after resetButton and saveButton are assigned, since applyLabels sets their text
        // through those fields.
        applyLabels();
    }

    /**
     * Applies localized labels to UI elements.
     */
    private void applyLabels() {
        ((TextView) findViewById(R.id.tvMessage)).setText(Restring.getLocalizedString(this, R.string.tap_to_edit_availability));
        ((TextView) findViewById(R.id.tvAvailableLabel)).setText(Restring.getLocalizedString(this, R.string.available));
        ((TextView) findViewById(R.id.tvUnavailableLabel)).setText(Restring.getLocalizedString(this, R.string.unavailable));
        ((TextView) findViewById(R.id.tvBusyLabel)).setText(Restring.getLocalizedString(this, R.string.busy));
        ((TextView) findViewById(R.id.tvRepeat)).setText(Restring.getLocalizedString(this, R.string.repeat_this_day_on));
        ((TextView) findViewById(R.id.tvMarkAvailable)).setText(Restring.getLocalizedString(this, R.string.mark_available_to_change));
        ((TextView) findViewById(R.id.tvConfirmUnAvailable)).setText(Restring.getLocalizedString(this, R.string.confirm_unavailable));
        // These two buttons are labelled through their fields; the other labels are looked up by
        // id.
        resetButton.setText(Restring.getLocalizedString(this, R.string.reset_text));
        saveButton.setText(Restring.getLocalizedString(this, R.string.save));
    }

    /**
     * Attaches scroll listeners to both scroll views.
     */
    private void bindScrollViews() {
        // Both scroll views are looked up here, before their listeners are set; each listener
        // scrolls the other view.
        calendarScrollView = findViewById(R.id.scrollViewForCalander);
        calendarScrollView.setOnScrollChangedListener(calendarScrollListener);
        hoursScrollView = findViewById(R.id.hoursScrollView);
        hoursScrollView.setOnScrollChangedListener(hoursScrollListener);
    }

    /**
     * Displays a warning dialog when user tries to set the entire day as unavailable while it has busy slots.
     */
    private void showBusyDialog() {
        // Asks for confirmation when the switch is turned off while the day has a busy slot. OK
        // submits anyway; Cancel turns the switch back on.
        String warning;
        // In the default language, the warning is built from parts that include the task title
        // from AppManager; other languages use one ready message.
        if (getAppManager().isDefaultLanguage(this)) {
            warning = Restring.getLocalizedString(this, R.string.unavailable_text) + " " +
                    Restring.getLocalizedString(this, R.string.but_you_do_have_few_accepted) + " "
                    + getAppManager().getTaskTitle(this) + Restring.getLocalizedString(this, R.string.s_word) + " " +
                    Restring.getLocalizedString(this, R.string.pending_tasks).toLowerCase(new Locale(AppManager.getInstance().getLanguage(this))) + "!";
        } else {
            warning = Restring.getLocalizedString(this, R.string.busy_error_message);
        }
        new OptionsDialog.Builder(this)
                .setMessage(warning)
                .setPositiveText(R.string.ok_text)
                .setNegativeText(R.string.cancel_text)
                .setListener(new OptionsDialog.Listener() {
                    @Override
                    public void onPositiveAction(int requestCode, Bundle extras) {
                        // The switch is off at this point, so submitAvailability sends 1 for each
                        // non-busy slot and drops any repeat dates.
                        submitAvailability();
                    }

                    @Override
                    public void onNegativeAction(int requestCode, Bundle extras) {
                        // Turning the switch back on runs onCheckedChanged again with isChecked
                        // true, which hides the overlay and the save bar.
                        availabilitySwitch.setChecked(true);
                    }
                })
                .build()
                .show();
    }

    /**
     * Converts a list of date string to JSONArray.
     *
     * @param repeatList list of strings that contains dates in string format.
     * @return JSONArray containing each date as a JSON object.
     */
    private JSONArray buildRepeatJson(ArrayList<String> repeatList) {
        // Wraps each date string as {"local_date_time": date}: two dates give an array of two
        // objects, and an empty list gives an empty array. A date whose put fails is skipped.
        JSONArray repeatJson = new JSONArray();
        JSONObject jsonObject;
        for (String date : repeatList) {
            jsonObject = new JSONObject();
            try {
                jsonObject.put("local_date_time", date);
                repeatJson.put(jsonObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return repeatJson;
    }

    /**
     * This method is used to mark all slots of a day available and save them on server.
     */
    private void saveSlots() {
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject;
        for (Slot slot : day.getSlots()) {
            jsonObject = new JSONObject();
            try {
                jsonObject.put("slot_timming", slot.getSlotTiming());
                // The model is set to the same 0 that is sent, so the adapter shows the new state
                // before the server answers.
                slot.setAvailableStatus(0);
                jsonObject.put("available_status", 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The object is added even if a put failed, so the array keeps one entry per slot.
            jsonArray.put(jsonObject);
        }
        availabilityAdapter.replaceSlots(day.getSlots());
        CommonParams params = new CommonParams.Builder()
                .add("access_token", Dependencies.getAccessToken(this))
                .add("local_date_time", day.getLocalDateTime())
                .add("calendar_information_json", jsonArray)
                .add("copy_to_date_json", copyToDateJson)
                .add("every_week_status", everyWeekStatus)
                .build();
        // The two true flags passed to ResponseResolver are the same ones submitAvailability
        // passes.
        RestClient.getClient(this).setDayAvailability(params.getParams())
                .enqueue(new ResponseResolver<CommonResponse>(this, true, true) {
                    @Override
                    public void onSuccess(final CommonResponse commonResponse) {
                        // When the server reports a status change, the Day takes its available and
                        // busy flags from the response, and the activity finishes once the user
                        // dismisses the message.
                        if (Codes.StatusCode.get(commonResponse.getStatus()) == Codes.StatusCode.AVAIBALITY_STATUS_CHANGED) {
                            hasChanges = true;
                            try {
                                UniversalPojo universalPojo = commonResponse.parseData(UniversalPojo.class);
                                day.setStatusChanged(true);
                                // Available and busy arrive as integers, and only 1 counts as
                                // true.
                                day.setAvailable(universalPojo.getAvailable() == 1);
                                day.setBusy(universalPojo.getBusy() == 1);
                                new AlertDialog.Builder(EditScheduleActivity.this)
                                        .setMessage(commonResponse.getMessage())
                                        .setListener(new AlertDialog.Listener() {
                                            @Override
                                            public void performPostAlertAction(int requestCode, Bundle bundle) {
                                                finishWithResult();
                                            }
                                        })
                                        .build()
                                        .show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            hasChanges = true;
                            // The new state is saved as the snapshot, so a later reset or failure
                            // restores it rather than the state the screen was opened with.
                            day.setFullDayUnavailable(0); // Unmark unavailable.
                            Prefs.with(EditScheduleActivity.this).save("current_day_slots", day);
                            availabilityAdapter.reloadDay();
                        }
                    }

                    @Override
                    public void handleFailure(APIError error) {
                        // Rolls back to the stored snapshot. setChecked(false) runs
                        // onCheckedChanged again, and the lines after it then set the prompt views
                        // and hide the save bar.
                        Day currentDay = Prefs.with(EditScheduleActivity.this).getObject("current_day_slots", Day.class);
                        availabilityAdapter.replaceSlots(currentDay.getSlots());
                        availabilitySwitch.setChecked(false);
                        markAvailableText.setVisibility(View.VISIBLE);
                        pointingArrow.setVisibility(View.VISIBLE);
                        unavailableConfirmText.setVisibility(View.GONE);
                        setSaveBarVisible(false);
                    }
                });

    }

    /**
     * This method is used to finish this activity and going back to previous one with slot objects.
     */
    private void finishWithResult() {
        // With no changes, no result is set, so the caller receives Android's default
        // RESULT_CANCELED.
        if (hasChanges) {
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            // The Day is keyed by its class name, the same key loadDay reads from the incoming
            // intent.
            bundle.putSerializable(Day.class.getName(), day);
            bundle.putBoolean("reload_availability", reloadAvailability);
            resultIntent.putExtras(bundle);
            setResult(RESULT_OK, resultIntent);
        }
        Transition.finishWithTransition(this);
    }

    /**
     * Method used to send slots information to server with updated availability of the selected date.
     */
    private void submitAvailability() {
        JSONArray jsonArray = new JSONArray();
        // The switch being off means the whole day is being marked unavailable.
        boolean shouldBeUnavailable = !availabilitySwitch.isChecked();
        for (Slot slot : day.getSlots()) {
            int status = slot.getAvailableStatus();
            // Busy slots are never sent, so the server keeps their state whatever the switch says.
            if (status != Constants.AvailableStatus.BUSY.status) {
                JSONObject jsonObject = new JSONObject();
                try {
                    // Only the two selected states are resolved: AVAILABLE_SELECTED becomes
                    // UNAVAILABLE and UNAVAILABLE_SELECTED becomes AVAILABLE. Any other status is
                    // sent unchanged.
                    switch (Constants.AvailableStatus.getStatusByCode(status)) {
                        case AVAILABLE_SELECTED:
                            slot.setAvailableStatus(Constants.AvailableStatus.UNAVAILABLE.status);
                            break;
                        case UNAVAILABLE_SELECTED:
                            slot.setAvailableStatus(Constants.AvailableStatus.AVAILABLE.status);
                            break;
                    }
                    jsonObject.put("slot_timming", slot.getSlotTiming());
                    // Example: with the switch off, a slot in AVAILABLE_SELECTED becomes
                    // UNAVAILABLE in the model, and 1 is sent; with the switch on, its new
                    // UNAVAILABLE code is sent instead.
                    jsonObject.put("available_status", shouldBeUnavailable ? 1 : slot.getAvailableStatus());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                jsonArray.put(jsonObject);
            }
        }
        // An unavailable day is not copied to other dates, so the repeat selection is dropped
        // before sending.
        if (shouldBeUnavailable) {
            copyToDateJson = null;
        }
        CommonParams params = new CommonParams.Builder()
                .add("access_token", Dependencies.getAccessToken(this))
                .add("local_date_time", day.getLocalDateTime())
                .add("calendar_information_json", jsonArray)
                .add("copy_to_date_json", copyToDateJson)
                .add("every_week_status", everyWeekStatus)
                .build();
        RestClient.getClient(this).setDayAvailability(params.getParams())
                .enqueue(new ResponseResolver<CommonResponse>(this, true, true) {
                    @Override
                    public void onSuccess(final CommonResponse commonResponse) {
                        if (Codes.StatusCode.get(commonResponse.getStatus()) == Codes.StatusCode.AVAIBALITY_STATUS_CHANGED) {
                            hasChanges = true;
                            try {
                                UniversalPojo universalPojo = commonResponse.parseData(UniversalPojo.class);
                                day.setStatusChanged(true);
                                day.setAvailable(universalPojo.getAvailable() == 1);
                                day.setBusy(universalPojo.getBusy() == 1);
                                new AlertDialog.Builder(EditScheduleActivity.this)
                                        .setMessage(commonResponse.getMessage())
                                        .setListener(new AlertDialog.Listener() {
                                            @Override
                                            public void performPostAlertAction(int requestCode, Bundle bundle) {
                                                finishWithResult();
                                            }
                                        })
                                        .build()
                                        .show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            hasChanges = true;
                            // When the change was copied to other dates, the caller is told to
                            // reload instead of relying on this Day alone.
                            if (copyToDateJson != null && copyToDateJson.length() > 0) {
                                reloadAvailability = true;
                            } else {
                                if (shouldBeUnavailable) {
                                    // Mirrors the sent statuses locally: each non-busy slot
                                    // becomes 1 and busy slots are kept.
                                    for (Slot slot : day.getSlots()) {
                                        if (slot.getAvailableStatus() != Constants.AvailableStatus.getStatus(Constants.AvailableStatus.BUSY)) {
                                            slot.setAvailableStatus(1);
                                        }
                                    }
                                    // A day with at least one busy slot keeps fullDayUnavailable
                                    // at 0, even though all its other slots are now 1; otherwise
                                    // it is flagged 1.
                                    day.setFullDayUnavailable(allBusy ? 0 : 1);
                                    AppManager.getInstance().logEvent("sched_unavailable");
                                } else {
                                    day.setFullDayUnavailable(0); // Unmark unavailable.
                                }
                            }
                            finishWithResult();
                        }
                    }

                    @Override
                    public void handleFailure(APIError error) {
                        // A failed save turns the switch back on, which runs onCheckedChanged
                        // again with isChecked true.
                        availabilitySwitch.setChecked(true);
                    }
                });
    }

    /**
     * Loads the day from the intent and sets up its views.
     */
    private void loadDay() {
        // The Day is read from the intent and saved at once as the "current_day_slots" snapshot
        // that reset and a failed saveSlots restore from.
        day = (Day) getIntent().getSerializableExtra(Day.class.getName());
        Prefs.with(this).save("current_day_slots", day);
        // The stored UTC timestamp pattern is converted to the display format and locale from
        // Dependencies.
        titleText.setText(Utils.nullToEmpty(DateUtils.getInstance().convertDate(day.getLocalDateTime(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Dependencies.getFormattedDate(this), Dependencies.getLocale(this))));
        availabilityAdapter = new EditAvailabilityAdapter(this, day.getSlots());
        availabilityRecycler.setAdapter(availabilityAdapter);
        if (day.isFullDayUnavailable()) {
            markAvailableText.setVisibility(View.VISIBLE);
            pointingArrow.setVisibility(View.VISIBLE);
            unavailableConfirmText.setVisibility(View.GONE);
            fullDayLabel.setText(Restring.getLocalizedString(this, R.string.unavailable));
            overlayLayout.setVisibility(View.VISIBLE);
            // The switch is set before its listener is attached further down, so this starting
            // state does not trigger onCheckedChanged or saveSlots.
            availabilitySwitch.setChecked(false);
            // The grey track is applied by hand here, because onCheckedChanged, which normally
            // tints it, is not yet listening.
            availabilitySwitch.getTrackDrawable().setColorFilter(ContextCompat.getColor(this, R.color.separator), PorterDuff.Mode.SRC_IN);
            repeatLayout.setVisibility(View.GONE);
        } else {
            fullDayLabel.setText(Restring.getLocalizedString(this, R.string.available));
        }
        availabilitySwitch.setOnCheckedChangeListener(this);
    }

    /**
     * Method to set visibility of save bar
     *
     * @param value true for visibility and false for hide view
     */
    public void setSaveBarVisible(Boolean value) {
        // Hidden whenever there is nothing pending to save, for example after reset or a failed
        // saveSlots.
        saveResetLayout.setVisibility(value ? View.VISIBLE : View.GONE);
    }

    /**
     * Left empty because all view setup runs in setContentLayout.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
    }

    @Override
    public void onBackPressed() {
        // The system back button also goes through finishWithResult, so edits already saved still
        // reach the caller.
        finishWithResult();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            availabilitySwitch.getTrackDrawable().setColorFilter(ContextCompat.getColor(this, R.color.green), PorterDuff.Mode.SRC_IN);
        } else {
            availabilitySwitch.getTrackDrawable().setColorFilter(ContextCompat.getColor(this, R.color.separator), PorterDuff.Mode.SRC_IN);
        }
        // allBusy is worked out once, on the first toggle, and reused afterwards. It ends true as
        // soon as a busy slot is found: statuses [available, busy] give false, then true, and the
        // loop stops.
        if (allBusy == null) {
            for (Slot slot : day.getSlots()) {
                allBusy = false;
                if (slot.getAvailableStatus() == Constants.AvailableStatus.getStatus(Constants.AvailableStatus.BUSY)) {
                    allBusy = true;
                    break;
                }
            }
        }
        fullDayLabel.setText(Restring.getLocalizedString(this, isChecked ? R.string.available : R.string.unavailable));
        // Turning a day off while it has a busy slot needs confirmation, so the overlay and save
        // bar are left unchanged until the dialog answers.
        if (!isChecked && allBusy) {
            showBusyDialog();
        } else {
            // When off, the overlay covers the slots and the save bar appears so the unavailable
            // state can be submitted. The repeat row shows only while the day is on.
            overlayLayout.setVisibility(isChecked ? View.GONE : View.VISIBLE);
            unavailableConfirmText.setVisibility(View.VISIBLE);
            markAvailableText.setVisibility(View.GONE);
            pointingArrow.setVisibility(View.GONE);
            setSaveBarVisible(!isChecked);
            repeatLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            // Switching on a day flagged full-day unavailable is saved at once through saveSlots,
            // with no press of the save button.
            if (day.isFullDayUnavailable() && isChecked) {
                saveSlots();
            }
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == backButtonId) {
            finishWithResult();
        } else if (viewId == resetButtonId) {
            // Reset restores the snapshot slots and clears any repeat selection. setChecked(true)
            // runs onCheckedChanged only if the switch was off.
            Day currentDay = Prefs.with(this).getObject("current_day_slots", Day.class);
            availabilityAdapter.replaceSlots(currentDay.getSlots());
            setSaveBarVisible(false);
            if (!availabilitySwitch.isChecked()) {
                availabilitySwitch.setChecked(true);
            }
            copyToDateJson = null;
            // Clearing the dialog makes the next tap on the repeat row build a fresh one with no
            // earlier selection.
            repeatDialog = null;
            repeatText.setText(Restring.getLocalizedString(this, R.string.repeat_this_day_on));
            AppManager.getInstance().logEvent("sched_available_reset");
        } else if (viewId == saveButtonId) {
            AppManager.getInstance().logEvent("sched_available_save");
            // Saves with the switch's current state: on sends the resolved slot statuses, off
            // marks the whole day unavailable.
            submitAvailability();
        } else if (viewId == repeatButtonId) {
            // The dialog is built once and reused, so it keeps its last selection until reset
            // clears it.
            if (repeatDialog == null) {
                repeatDialog = new RepeatAvailabilityDialog.Builder(this)
                        .setStartDate(day.getLocalDateTime())
                        .setListener(new RepeatAvailabilityDialog.Listener() {
                            @Override
                            public void onRepeatSelected(int requestCode, Bundle data) {
                                everyWeekStatus = data.getInt("every_week_status");
                                // The dates are converted straight away, so copyToDateJson always
                                // matches the latest selection.
                                copyToDateJson = buildRepeatJson(data.getStringArrayList("repeat_json"));
                                int repeatJsonLength = copyToDateJson.length();
                                // An empty selection restores the default "repeat this day on"
                                // label instead of the dialog's summary text.
                                repeatText.setText(repeatJsonLength > 0 ? data.getString("repeat_availability_text") : Restring.getLocalizedString(EditScheduleActivity.this, R.string.repeat_this_day_on));
                                // Only a non-empty selection shows the save bar; an empty one
                                // leaves the bar as it was.
                                if (repeatJsonLength > 0) {
                                    setSaveBarVisible(true);
                                }
                            }
                        }).build();
            }
            repeatDialog.show();
            AppManager.getInstance().logEvent("sched_repeat_on");
        }
    }
}
