/*
 * Shows a dialog of the seven days that follow a parsed start date, lets the user toggle any of
 * them and pick a frequency, and reports the choice to a listener. Builder creates the instance,
 * parses the start date and attaches the listener. build then fills default strings and calls
 * createDialog, which inflates the layout, fills the day views and wires the clicks. Each day
 * view's tag holds its selection state, and onClick and onCheckedChanged both rebuild the summary
 * text from those tags. The done button packs the summary, the frequency flag and the selected
 * dates into a Bundle for onRepeatSelected.
 */
package obvalin.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.content.ContextCompat;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import obvalin.agent.sdk.R;
import obvalin.appdata.AppManager;
import obvalin.appdata.Restring;
import obvalin.utility.Log;
import obvalin.utility.Utils;

public class RepeatAvailabilityDialog implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    private static final String TAG = RepeatAvailabilityDialog.class.getSimpleName();
    private Activity activity;
    private Dialog dialog;
    private int requestCode;
    private String emptyText;
    private String confirmMessage;
    private String yesLabel;
    private String noLabel;
    /**
     * Every day view and every date offset is counted from this value. If it is null when build
     * runs, Calendar.setTime throws inside createDialog, the exception is caught and show then
     * displays nothing.
     */
    private Date startDate;
    private RadioGroup frequencyGroup;
    private AppCompatRadioButton sevenDaysButton;
    private AppCompatRadioButton foreverButton;
    private TextView daysText;
    private LinearLayout repeatDaysLayout;
    private View dayView1;
    private View dayView2;
    private View dayView3;
    private View dayView4;
    private View dayView5;
    private View dayView6;
    private View dayView7;
    private Listener listener;

    /**
     * Returns the selected repeat dates as formatted strings
     *
     * @return formatted dates of the selected days
     */
    private ArrayList<String> getRepeatDates(View... views) {
        ArrayList<String> repeatDates = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startDate);

        // Locale.ENGLISH keeps the output in the same form whatever the device language is.
        DateFormat serverFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        // counter is the day offset of the current view: the first view is one day after startDate
        // and the seventh is seven days after. It advances for every view, selected or not.
        // Example: with the second and fifth views tagged 1, the list holds startDate plus 2 days
        // and plus 5 days, each keeping the start's time of day.
        int counter = 1;
        for (View view : views) {
            // The cast unboxes the tag, so every view needs an int tag first; initDayViews sets
            // each one to 0.
            int selectedState = (int) view.getTag();
            if (selectedState == 1) {
                // Resetting to startDate before each add keeps the offsets absolute rather than
                // cumulative.
                calendar.setTime(startDate);
                calendar.add(Calendar.DATE, counter);
                repeatDates.add(serverFormat.format(calendar.getTime()));
            }
            counter++;
        }
        return repeatDates;
    }

    /**
     * Sets the buttons enable state
     *
     * @param enabled status
     */
    private void setButtonsEnabled(boolean enabled) {
        // updateSummary passes whether any day is selected, so after the first summary update both
        // frequency choices stay disabled while no day is picked.
        sevenDaysButton.setEnabled(enabled);
        foreverButton.setEnabled(enabled);
    }

    /**
     * Hides or displays all dates textView
     *
     * @param visible whether the dates are shown
     * @param views   whose date has to show or hide
     */
    private void setDateVisibility(boolean visible, View... views) {
        // Only the date line under each day is hidden; the weekday label stays visible.
        for (View view : views) {
            ((TextView) view.findViewById(R.id.tvDate)).setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Any exception is logged, dialog is cleared to null and this is still returned, so show
     * displays nothing.
     */
    private RepeatAvailabilityDialog createDialog() {
        try {
            // The field is assigned first because the anonymous click listeners below read it when
            // they run.
            dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setContentView(R.layout.dialog_tkn_repeat_availablity);

            Window window = dialog.getWindow();
            // dimAmount only has an effect because FLAG_DIM_BEHIND is added below.
            window.getAttributes().dimAmount = 0.6f;
            window.getAttributes().windowAnimations = R.style.CustomDialogStyle;
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            // Back or a touch outside closes the dialog without calling the listener.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);

            ((TextView) dialog.findViewById(R.id.tvTitle)).setText(Restring.getString(activity, R.string.repeat_on_text));

            Button doneButton = (Button) dialog.findViewById(R.id.btnDone);
            LinearLayout closeLayout = (LinearLayout) dialog.findViewById(R.id.llClose);
            doneButton.setText(Restring.getString(activity, R.string.done_text));

            // Needs the content view and startDate, since it looks up views and computes dates.
            setupDayViews();

            ((TextView) dialog.findViewById(R.id.tvFrequency)).setText(Restring.getString(activity, R.string.frequency));

            frequencyGroup = (RadioGroup) dialog.findViewById(R.id.radioGroup);
            frequencyGroup.setOnCheckedChangeListener(this);
            sevenDaysButton = (AppCompatRadioButton) dialog.findViewById(R.id.rb7Days);
            foreverButton = (AppCompatRadioButton) dialog.findViewById(R.id.rbForever);
            daysText = (TextView) dialog.findViewById(R.id.tvDays);
            repeatDaysLayout = (LinearLayout) dialog.findViewById(R.id.llRepeatDays);

            sevenDaysButton.setText(Restring.getString(activity, R.string.within_next_7_days));
            foreverButton.setText(Restring.getString(activity, R.string.forever));

            doneButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before the bundle is built and handed to the
                    // listener.
                    dialog.dismiss();
                    AppManager.getInstance().logEvent("sched_repeat_on_done");
                    Bundle bundle = new Bundle();
                    bundle.putString("repeat_availability_text", daysText.getText().toString());
                    // 1 when Forever is checked, 0 for the 7-day option or when nothing is
                    // checked.
                    bundle.putInt("every_week_status", foreverButton.isChecked() ? 1 : 0);
                    // Dates come out in day-view order, earliest first.
                    bundle.putStringArrayList("repeat_json", getRepeatDates(dayView1, dayView2, dayView3, dayView4, dayView5, dayView6, dayView7));
                    if (listener != null) {
                        listener.onRepeatSelected(requestCode, bundle);
                    }
                }
            });

            closeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppManager.getInstance().logEvent("sched_repeat_on_cross");
                    dialog.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Log.error(TAG, "OPTIONS DIALOG: " + e.getMessage());
            // Clearing the field makes show do nothing for a dialog that failed to build.
            dialog = null;
        }
        return this;
    }

    /**
     * Initializes day views
     *
     * @param views which have to be initialized
     */
    private void initDayViews(View... views) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startDate);
        // No locale is given, so weekday and month names follow the device's default locale.
        DateFormat dayFormat = new SimpleDateFormat("EEE");
        DateFormat dateFormat = new SimpleDateFormat("MMM dd");
        for (View view : views) {
            TextView dayText = (TextView) view.findViewById(R.id.tvDay);
            TextView dateText = (TextView) view.findViewById(R.id.tvDate);

            // The calendar is advanced without a reset, so view n shows startDate plus n days,
            // matching the counters in getRepeatDates and updateSummary. Example: for a Sunday
            // start, the views read MON through SUN.
            calendar.add(Calendar.DATE, 1);
            dayText.setText(dayFormat.format(calendar.getTime()).toUpperCase());
            dateText.setText(dateFormat.format(calendar.getTime()));
            // 0 means not selected. It must be set before any click or summary update, because
            // those unbox the tag.
            view.setTag(0);
        }
    }

    private void setupDayViews() {
        dayView1 = dialog.findViewById(R.id.vDay1);
        dayView2 = dialog.findViewById(R.id.vDay2);
        dayView3 = dialog.findViewById(R.id.vDay3);
        dayView4 = dialog.findViewById(R.id.vDay4);
        dayView5 = dialog.findViewById(R.id.vDay5);
        dayView7 = dialog.findViewById(R.id.vDay7);
        dayView6 = dialog.findViewById(R.id.vDay6);

        // The views are always passed in order 1 to 7 because each position is its day offset.
        Utils.setOnClickListeners(this, dayView1, dayView2, dayView3, dayView4, dayView5, dayView6, dayView7);
        initDayViews(dayView1, dayView2, dayView3, dayView4, dayView5, dayView6, dayView7);
    }

    /**
     * Updates summary view
     *
     * @param views which have to be updated
     */
    private void updateSummary(View... views) {
        StringBuilder builder = new StringBuilder();
        // The summary is this prefix, then each selected weekday followed by ", ", then the
        // frequency suffix.
        builder.append(Restring.getString(activity, R.string.repeat_this_day_on) + " ");
        Calendar calendar = Calendar.getInstance();
        DateFormat dayFormat = new SimpleDateFormat("EEE");
        DateFormat dateFormat = new SimpleDateFormat("MMM dd");
        boolean hasRepeats = false;
        int counter = 1;
        for (View view : views) {
            int selectedState = (int) view.getTag();
            if (selectedState == 1) {
                hasRepeats = true;
                calendar.setTime(startDate);
                calendar.add(Calendar.DATE, counter);
                builder.append(dayFormat.format(calendar.getTime()) + ", ");
            }
            counter++;
        }
        // Example: for a Sunday start with the second and fifth days picked and the 7-day option
        // checked, the text is the prefix, "Tue, Fri, ", then the till text and the "MMM dd" date
        // seven days after the start. Forever appends the every-week text instead, and no checked
        // option appends nothing.
        calendar.setTime(startDate);
        int checkedId = frequencyGroup.getCheckedRadioButtonId();
        if (checkedId == R.id.rb7Days) {
            calendar.add(Calendar.DATE, 7);
            builder.append(Restring.getString(activity, R.string.till) + " " + dateFormat.format(calendar.getTime()));
        } else if (checkedId == R.id.rbForever) {
            builder.append(Restring.getString(activity, R.string.every_week));
        }

        // The repeat row shows only when at least one day is selected.
        repeatDaysLayout.setVisibility(hasRepeats ? View.VISIBLE : View.GONE);
        setButtonsEnabled(hasRepeats);

        daysText.setText(builder.toString());
    }

    public void show() {
        try {
            // dialog is null when createDialog failed.
            if (activity != null && dialog != null) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // The summary is rebuilt first so its suffix matches the newly checked option.
        updateSummary(dayView1, dayView2, dayView3, dayView4, dayView5, dayView6, dayView7);
        // Dates under the days show only for the 7-day option and are hidden for Forever.
        setDateVisibility(i == R.id.rb7Days, dayView1, dayView2, dayView3, dayView4, dayView5, dayView6, dayView7);
        // Any id other than rb7Days is logged as the forever event.
        AppManager.getInstance().logEvent(i == R.id.rb7Days ? "sched_repeat_on_once" : "sched_repeat_on_forever");
    }

    @Override
    public void onClick(View view) {
        TextView dayText = (TextView) view.findViewById(R.id.tvDay);
        TextView dateText = (TextView) view.findViewById(R.id.tvDate);
        RelativeLayout parentLayout = (RelativeLayout) view.findViewById(R.id.rlDay);
        // The tag holds the selection state of the day: 1 selected, 0 not selected
        dayText.setTextColor(ContextCompat.getColor(activity, ((int) view.getTag() == 1 ? R.color.repeat_day_stroke_color : R.color.tkn_accent)));
        dateText.setTextColor(ContextCompat.getColor(activity, ((int) view.getTag() == 1 ? R.color.repeat_day_stroke_color : R.color.tkn_accent)));
        parentLayout.setBackgroundResource((int) view.getTag() == 1 ? R.drawable.repeat_day_oval : R.drawable.repeat_day_oval_selected);
        // The toggle comes after the styling; reversing the order would style each day with its
        // old state.
        view.setTag((int) view.getTag() == 1 ? 0 : 1);

        // The summary is rebuilt from all seven tags after each toggle.
        updateSummary(dayView1, dayView2, dayView3, dayView4, dayView5, dayView6, dayView7);
        AppManager.getInstance().logEvent("sched_repeat_on_day_click");
    }


    public static class Builder {
        private RepeatAvailabilityDialog dialog;

        /**
         * The listener is taken from the activity when it implements Listener; setListener later
         * replaces it.
         */
        public Builder(Activity activity) {
            dialog = new RepeatAvailabilityDialog();
            dialog.activity = activity;
            if (activity instanceof Listener) {
                dialog.listener = (Listener) activity;
            }
        }

        public Builder setStartDate(String startDate) {
            try {
                // The Z is matched as a literal character and the parser has no time zone set, so
                // the text is read in the device's default zone. On a ParseException, startDate
                // keeps its earlier value, which is null on a new builder.
                dialog.startDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").parse(startDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return this;
        }

        public Builder setListener(Listener listener) {
            dialog.listener = listener;
            return this;
        }

        public RepeatAvailabilityDialog build() {
            dialog.emptyText = Utils.defaultIfNullOrEmpty(dialog.emptyText, Restring.getString(dialog.activity, R.string.empty));
            dialog.confirmMessage = Utils.defaultIfNullOrEmpty(dialog.confirmMessage, Restring.getString(dialog.activity, R.string.are_you_sure_text));
            dialog.yesLabel = Utils.defaultIfNullOrEmpty(dialog.yesLabel, Restring.getString(dialog.activity, R.string.yes_text));
            dialog.noLabel = Utils.defaultIfNullOrEmpty(dialog.noLabel, Restring.getString(dialog.activity, R.string.no_text));
            // The dialog is returned even if createDialog failed; show checks for that.
            return dialog.createDialog();
        }
    }

    /**
     * The bundle carries repeat_availability_text, every_week_status and repeat_json, which is the
     * list of selected dates.
     */
    public interface Listener {
        void onRepeatSelected(int requestCode, Bundle args);
    }
}
