/*
 * Shows a list of incoming tasks, mixed with header rows, and lets the user accept or decline each
 * task. Binding fills a recycled row from its NewTask: reference key-value lines, schedule and
 * address, linking dots and buttons chosen by the task's place in a chain, an optional countdown,
 * and in compact mode a distance from the last known location. Accept and decline clicks go
 * through updateJobStatus, which posts the new status to the server and then asks the hosting
 * NewTaskActivity to remove the task. Every countdown started is kept in a shared list so
 * cancelCountdowns can stop them all, which updateTasks does before it swaps in a new list and new
 * task groups.
 */
package obvalin.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import obvalin.activities.NewTaskActivity;
import obvalin.activities.RelatedTaskActivity;
import obvalin.agent.sdk.R;
import obvalin.appdata.AppManager;
import obvalin.appdata.Codes;
import obvalin.appdata.Constants;
import obvalin.appdata.Dependencies;
import obvalin.appdata.Restring;
import obvalin.database.RealmOperations;
import obvalin.dialog.ProgressDialog;
import obvalin.dialog.TextInputDialog;
import obvalin.location.LocationUtils;
import obvalin.metering.utils.MapUtils;
import obvalin.model.NewTask;
import obvalin.model.NewTaskData;
import obvalin.retrofit2.APIError;
import obvalin.retrofit2.CommonParams;
import obvalin.retrofit2.CommonResponse;
import obvalin.retrofit2.ResponseResolver;
import obvalin.retrofit2.RestClient;
import obvalin.utility.Log;
import obvalin.utility.NetworkUtils;
import obvalin.utility.Utils;
import obvalin.utility.ViewUtils;

/**
 * Lists new tasks with accept and decline actions. View type 0 is a task row ({@link NewTaskViewHolder}),
 * view type 1 is a header row ({@link ListTitleViewHolder}).
 * <li>
 * {@link #updateTasks(RecyclerView, ArrayList, NewTaskData)} replaces the shown tasks.
 */
public class NewTasksAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the same Activity as the activity field; the constructor sets both from its one
     * argument.
     */
    private Context context;
    /**
     * Rows shown by the adapter, header rows included; replaced as a whole by updateTasks.
     */
    private ArrayList<NewTask> tasks;
    private Activity activity;
    /**
     * Read once in the constructor from the fleet info, so a later change does not reach this
     * adapter.
     */
    private boolean compactMode;
    /**
     * Scratch builder made anew for every key-value line while binding; it carries nothing from
     * one row to the next.
     */
    private SpannableStringBuilder labelBuilder;
    private final String tag = NewTasksAdapter.class.getName();
    /**
     * Task groups searched by findRelatedTasks; each element of getTasks() is one group of
     * NewTask.
     */
    private NewTaskData taskData;
    /**
     * Every CountDownTimer started by startCountdown, so cancelCountdowns can stop them even after
     * their rows are recycled.
     */
    private ArrayList<CountDownTimer> countdownTimers;

    public NewTasksAdapter(Activity context, ArrayList<NewTask> tasks, NewTaskData taskData) {
        this.context = context;
        this.activity = context;
        this.tasks = tasks;
        this.taskData = taskData;
        countdownTimers = new ArrayList<>();
        compactMode = AppManager.getInstance().getFleetInfo().isCompactMode();
    }

    /**
     * Maps a numeric status code to the accept button's label: 1 gives the active form of
     * ACCEPTED, 2 that of OK, and 0 or any other value that of ACKNOWLEDGED.
     */
    private String statusLabel(int code) {
        String label;
        switch (code) {
            case 0:
            default:
                label = Constants.TaskStatus.ACKNOWLEDGED.getActive(context);
                break;

            case 1:
                label = Constants.TaskStatus.ACCEPTED.getActive(context);
                break;

            case 2:
                label = Constants.TaskStatus.OK.getActive(context);
                break;

        }
        return label;
    }

    /**
     * Returns a new list with every task of the first group in taskData that holds a task with the
     * same id as the given one, compared as strings ignoring case; with no groups or no match the
     * list is empty.
     */
    private ArrayList<NewTask> findRelatedTasks(NewTask task) {
        ArrayList<NewTask> newTasks = new ArrayList<>();
        if (Utils.isNotEmpty(taskData.getTasks())) {
            loop:
            for (int i = 0; i < taskData.getTasks().size(); i++) {
                for (NewTask task2 : taskData.getTasks().get(i)) {
                    if (task2.getTaskIdAsString().equalsIgnoreCase(task.getTaskIdAsString())) {
                        newTasks.addAll(taskData.getTasks().get(i));
                        // The labelled break leaves both loops at the first match, so a task found
                        // in two groups yields only the first group.
                        break loop;
                    }
                }

            }
        }
        return newTasks;
    }

    /**
     * Would update task status.
     *
     * @param jobId    The unique job id.
     * @param taskCode The status to send.
     * @param reason   The reason entered by the user, if any.
     * @param position The adapter position of the task.
     * @param task     the task
     */
    private void updateJobStatus(final int jobId, final int taskCode, final String reason, final int position, NewTask task) {

        // When caching is on, the network is up and pending offline data exists, this call syncs
        // that data; the status change is sent below either way.
        saveOffline(taskCode, false, reason);

        // When the dialog is shown directly below, the resolver is told not to show its own
        // loader, so only one progress indicator appears.
        boolean isLoaderShow = true;

        // Accepting a taxi task while the list holds exactly two rows shows the progress dialog
        // here; onSuccess checks the same case to ask removeTask to complete all.
        if (taskCode == Constants.TaskStatus.ACCEPTED.value) {
            if (tasks.size() == 2 && task.isTaxi()) {
                ProgressDialog.show(activity);
                isLoaderShow = false;
            }
        }

        // Parameters for the status change; reason may be null, and the current latitude and
        // longitude go with it.
        CommonParams params = new CommonParams.Builder()
                .add("access_token", Dependencies.getAccessToken(activity))
                .add("job_status", taskCode)
                .add("job_id", jobId)
                .add("reason", reason)
                .add("lat", LocationUtils.getLatitude(activity))
                .add("version", "v2")
                .add("lng", LocationUtils.getLongitude(activity))
                .build();
        // The success and failure callbacks run once the request completes, after this method has
        // returned.
        RestClient.getClient(activity).changeJobStatus(params.getParams()).enqueue(new ResponseResolver<CommonResponse>(activity, isLoaderShow, true) {
            @Override
            public void handleFailure(APIError error) {
                // A failed request only logs its code and message; the row stays in the list.
                Log.debug("FAILURE", error.getCode() + "\t" + error.getMessage());
            }

            @Override
            public void onSuccess(CommonResponse commonResponse) {
                ((NewTaskActivity) activity).setHomeRefresh("home_refresh_new_task_on_change_status", true);
                // Any response status other than TASK_DELETED is taken as success and the task is
                // removed; only the taxi-accept case removes it with complete-all set.
                if (Codes.StatusCode.get(commonResponse.getStatus()) != Codes.StatusCode.TASK_DELETED) {
                    boolean isCompleteAll = false;
                    if (taskCode == Constants.TaskStatus.ACCEPTED.value && tasks.size() == 2 && task.isTaxi())
                        isCompleteAll = true;
                    ((NewTaskActivity) activity).removeTask(Utils.parseIntSafe(task.getTaskIdAsString()), task.getCompletionCode(), 100, isCompleteAll);
                } else {
                    // For a task the server reports as deleted, the dialog is closed, the task is
                    // removed without completing all, and the server's message is shown in a
                    // snackbar.
                    ProgressDialog.dismiss();
                    ((NewTaskActivity) activity).removeTask(Utils.parseIntSafe(task.getTaskIdAsString()), task.getCompletionCode(), 100, false);
                    Utils.showSnackbar(activity, commonResponse.getMessage(), 0);
                }

            }
        });
    }

    /**
     * Sends the task's current status code as the job status; for a CANCELED task a text dialog
     * first collects a reason, and nothing is sent if the user discards it.
     */
    private void handleDecline(int position, NewTask task) {
        int code = tasks.get(position).getTaskStatus();
        if (code == Constants.TaskStatus.CANCELED.value) {
            // A cancellation asks the user for a reason first
            new TextInputDialog.Builder(activity).setHint(Restring.getLocalizedString(activity, R.string.add_a_reason_text)).setOkText(Restring.getLocalizedString(activity, R.string.submit)).setCancelText(Restring.getLocalizedString(activity, R.string.discard_text)).setListener(new TextInputDialog.Listener() {
                @Override
                public void onOkClicked(int i, Bundle bundle) {
                    ProgressDialog.dismiss();
                    // The reason typed into the dialog arrives under the "message" key of the
                    // bundle.
                    updateJobStatus(Utils.parseIntSafe(tasks.get(position).getTaskIdAsString()), code, bundle.getString("message"), position, task);
                }

                @Override
                public void onCancelClicked(int i, Bundle bundle) {

                }
            }).build().show();
        } else {
            ProgressDialog.dismiss();
            updateJobStatus(Utils.parseIntSafe(tasks.get(position).getTaskIdAsString()), code, null, position, task);
        }
    }

    /**
     * Starts a one-second countdown from the task's end time, read as seconds, shown as minutes
     * and seconds in timerText; the new timer replaces holder.timer and is added to
     * countdownTimers.
     */
    private void startCountdown(final NewTaskViewHolder holder, final NewTask task) {
        long milliSeconds = 1000L * task.getEndTime();
        holder.timer = new CountDownTimer(milliSeconds, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows minutes and seconds within the hour: for 3,725,000 ms left, minutes are 62
                // − 60 = 2 and seconds 3725 − 3720 = 5, giving "02:05"; whole hours are dropped.
                String text = String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)), TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
                holder.timerText.setText(text);
                Log.debug(tag, "Job ID :: " + task.getTaskIdAsString() + "  Time :: " + text);
                if (task.getEndTime() > millisUntilFinished) {
                    holder.timer.cancel();
                } else {
                    // Stores the remaining whole seconds on the task, so a later bind starts the
                    // countdown from what is left rather than from the beginning.
                    task.setEndTime(millisUntilFinished / 1000);
                }
            }

            @Override
            public void onFinish() {
                Log.debug(tag, "Job ID :: " + task.getTaskIdAsString() + "on Finish");
                // When one second or less is stored, or the task is already mandatory, the task is
                // marked mandatory and removed through the activity.
                if (task.getEndTime() <= 1 || task.getMandatory()) {
                    holder.timer.cancel();
                    task.setMandatory(true);
                    ((NewTaskActivity) activity).removeTask(Utils.parseIntSafe(task.getTaskIdAsString()), task.getCompletionCode(), 100, false);
                }
            }
        };
        holder.timerText.setVisibility(View.VISIBLE);
        holder.timer.start();
        if (countdownTimers != null)
            countdownTimers.add(holder.timer);
    }

    /**
     * Returns true when pending offline data was handed to the sync. The reason is passed through
     * to that sync.
     */
    private boolean saveOffline(final int taskCode, final boolean isLoaderShown, final String reason) {
        // Syncs only when caching is on, the network is available and pending offline tasks exist;
        // otherwise nothing is done and false is returned.
        if (AppManager.getInstance().isCachingEnabled(activity) && NetworkUtils.isNetworkAvailable(activity) && RealmOperations.hasPendingTasks(activity)) {
            RealmOperations.syncPendingData(activity, isLoaderShown, reason);
            return true;
        }
        return false;
    }

    /**
     * Decides whether compact rows show a distance: always for PICK_UP, never for APPOINTMENT or
     * MOBILE_WORKFORCE, and for other types only when the task's group is found and holds no
     * PICK_UP task; with no group found it returns false.
     */
    private boolean needsDistance(NewTask task, Constants.TaskType taskType) {

        boolean needsDistance = false;
        if (taskType == Constants.TaskType.PICK_UP) {
            needsDistance = true;
        } else if (taskType != Constants.TaskType.APPOINTMENT && taskType != Constants.TaskType.MOBILE_WORKFORCE) {

            ArrayList<NewTask> relatedTasks = findRelatedTasks(task);

            if (Utils.isNotEmpty(relatedTasks)) {
                boolean isPickedUpLayout = false;
                for (NewTask task1 : relatedTasks) {
                    if (task1.getTaskType() == Constants.TaskType.PICK_UP) {
                        isPickedUpLayout = true;
                        break;
                    }
                }
                return !isPickedUpLayout;

            }
        }

        return needsDistance;
    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Header rows are view type 1 and task rows view type 0, matching what onCreateViewHolder
        // inflates.
        if (tasks.get(position).isHeader()) {
            return 1;
        } else
            return 0;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {

        final NewTask task = tasks.get(position);

        if (viewHolder instanceof NewTaskViewHolder) {
            final NewTaskViewHolder holder = (NewTaskViewHolder) viewHolder;
            // A recycled holder may still run the timer of the task it showed before; cancelling
            // it stops that countdown from writing into this row.
            if (holder.timer != null)
                holder.timer.cancel();

            // Rows further down a chain get a negative 20 dp top margin, pulling them up toward
            // the row above; standalone and first rows get a 9 dp top margin.
            LinearLayout.LayoutParams bottomItemparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            bottomItemparams.setMargins(0, -Utils.dpToPx(context, 20), 0, 0);

            LinearLayout.LayoutParams normalItemparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            normalItemparams.setMargins(0, Utils.dpToPx(context, 9), 0, 0);

            // Clears key-value lines left over from the previous task bound to this holder.
            holder.keyValueLayout.removeAllViews();
            Constants.TaskType taskType = task.getTaskType();
            String reference = task.getReference();
            if (Utils.isNotBlank(reference)) {
                // The reference holds pipe-separated keys and values in turn:
                // "Size|Large|Color|Red" gives the lines "Size: Large" and "Color: Red"; an odd
                // count shows no lines at all.
                String[] values = reference.split("\\|");
                if (values.length % 2 == 0) {  // Key-value pair needs to be even
                    for (int i = 0; i < values.length; ) {
                        TextView text = new TextView(context);
                        // The key t_d is shown with the localized description label instead of its
                        // own text.
                        if (values[i].equals("t_d"))
                            labelBuilder = new SpannableStringBuilder(context.getString(R.string.description) + ": ");
                        else
                            labelBuilder = new SpannableStringBuilder(values[i] + ": ");
                        // Span end is exclusive, so the key and colon are bold but not the
                        // trailing space: for "Size: " of length 6, indices 0 to 4 are bold.
                        labelBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, labelBuilder.length() - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                        text.setText(labelBuilder);
                        // setTextAppearance(int) exists only from API 23, so older devices keep
                        // the default appearance.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            text.setTextAppearance(R.style.CustomTextAppearance_Bold);
                        }
                        // Advances to the value, which is appended after the bold label; the
                        // second increment below moves on to the next key.
                        i++;
                        text.append(values[i]);

                        // Set after the text appearance, so the 14 sp size applies on every API
                        // level.
                        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                        holder.keyValueLayout.addView(text);
                        i++;
                    }
                }
            }
            // Taxi tasks show only their type name; delivery and pickup tasks add it after the
            // schedule; other types show the schedule alone.
            if (task.isTaxi()) {
                holder.timeAndType.setText(task.getTaskTypeName(activity));
            } else {

                if (taskType == Constants.TaskType.DELIVERY || taskType == Constants.TaskType.PICK_UP) {
                    holder.timeAndType.setText(task.getScheduleText(activity) + " - " + task.getTaskTypeName(activity));
                } else {
                    holder.timeAndType.setText(task.getScheduleText(activity));
                }
            }
            // A non-empty location comes before the address, and newline characters are removed so
            // the address stays on one line.
            if (!task.getLocation().isEmpty()) {
                holder.address.setText(task.getLocation() + ", " + task.getAddress().replaceAll("\\n", ""));
            } else {
                holder.address.setText(task.getAddress().replaceAll("\\n", ""));
            }
            holder.separator.setBackgroundResource(R.drawable.vertical_dotted_line);

            // In the related-task screen the dot and separator follow list position: the first row
            // gets a filled dot, and the last row has no separator below it.
            if (activity instanceof RelatedTaskActivity) {
                holder.separator.setVisibility(position == tasks.size() - 1 ? View.GONE : View.VISIBLE);
                holder.pickupDot.setBackgroundResource(position == 0 ? R.drawable.black_color_oval : R.drawable.white_oval_stroke);
            } else {
                // Elsewhere the task order gives its place in a chain; only standalone and last
                // tasks show the buttons, and they start a countdown only when the due time is
                // positive.
                Constants.TASK_LINKING_STATUS status = Constants.TASK_LINKING_STATUS.getLinkingStatusByValue(task.getTaskOrder());
                switch (status) {
                    case ONLY_TASK:
                        holder.separator.setVisibility(View.GONE);
                        holder.pickupDot.setBackgroundResource(R.drawable.black_color_oval);
                        holder.bottomButtons.setVisibility(View.VISIBLE);
                        holder.rootLayout.setLayoutParams(normalItemparams);
                        if (task.getDueTime() > 0) {
                            startCountdown(holder, task);
                        } else {
                            holder.timerText.setVisibility(View.GONE);
                        }

                        break;
                    case FIRST_TASK:
                        holder.separator.setVisibility(View.VISIBLE);
                        holder.pickupDot.setBackgroundResource(R.drawable.black_color_oval);
                        holder.bottomButtons.setVisibility(View.GONE);
                        holder.rootLayout.setLayoutParams(normalItemparams);
                        break;
                    case LAST_TASK:
                        holder.separator.setVisibility(View.GONE);
                        holder.pickupDot.setBackgroundResource(R.drawable.white_oval_stroke);
                        holder.bottomButtons.setVisibility(View.VISIBLE);
                        holder.rootLayout.setLayoutParams(bottomItemparams);
                        if (task.getDueTime() > 0) {
                            startCountdown(holder, task);
                        } else {
                            holder.timerText.setVisibility(View.GONE);
                        }
                        break;
                    // Any other linking status is drawn as a middle task: separator shown, hollow
                    // dot, no buttons.
                    default:
                        holder.separator.setVisibility(View.VISIBLE);
                        holder.pickupDot.setBackgroundResource(R.drawable.white_oval_stroke);
                        holder.bottomButtons.setVisibility(View.GONE);
                        holder.rootLayout.setLayoutParams(bottomItemparams);
                        break;
                }
            }
            try {
                // Parsed through Double so a value such as "1.0" becomes 1; a value that fails to
                // parse is logged, and the labels and decline visibility stay as the holder had
                // them.
                int taskStatusCode = Double.valueOf(task.getStatusCode()).intValue();
                holder.acceptText.setText(statusLabel(taskStatusCode));
                holder.declineLabel.setText(Restring.getLocalizedString(activity, R.string.decline_text));
                // The decline button is hidden unless the status is 1, and shown when it is 1.
                if (taskStatusCode != 1) {
                    holder.declineLayout.setVisibility(View.GONE);
                } else {
                    holder.declineLayout.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Listeners are set again on every bind, replacing those of the previous task, and
            // each click reads the task at the holder's current position.
            holder.acceptLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Falls back to the bound position when the holder has no adapter
                        // position, such as while a data change is still pending.
                        int pos = holder.getAdapterPosition() != RecyclerView.NO_POSITION ? holder.getAdapterPosition() : position;
                        if (pos != RecyclerView.NO_POSITION && !tasks.isEmpty()) {
                            if (tasks.get(pos) != null) {
                                NewTask task2 = tasks.get(pos);
                                // Accept sends the task's display status as the new job status,
                                // with no reason.
                                updateJobStatus(Utils.parseIntSafe(task2.getTaskIdAsString()), task2.getDisplayStatus(), null, pos, task2);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
            });
            holder.declineLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        int pos = holder.getAdapterPosition() != RecyclerView.NO_POSITION ? holder.getAdapterPosition() : position;
                        if (pos != RecyclerView.NO_POSITION && !tasks.isEmpty()) {
                            if (tasks.get(pos) != null) {
                                NewTask task2 = tasks.get(pos);
                                handleDecline(pos, task2);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

            // Compact mode hides the dot and separator, shows a bottom line, tightens padding, and
            // may show a distance to the task.
            if (compactMode) {
                // The key-value divider shows only when the reference produced at least one line.
                holder.keyValueLine.setVisibility(holder.keyValueLayout.getChildCount() > 0 ? View.VISIBLE : View.GONE);
                ViewUtils.show(holder.bottomLine);
                ViewUtils.hide(holder.separator, holder.pickupDot);
                ViewUtils.setPadding(holder.timeAndType, 10, 0, 10, 0);
                ViewUtils.setPadding(holder.address, 10, 0, 10, 0);
                ViewUtils.setPadding(holder.keyValueLayout, 10, 0, 10, 0);
                ViewUtils.setPadding(holder.rootLayout, 0, 10, 0, 10);
                ViewUtils.setPadding(holder.bottomButtons, 10, 0, 10, 0);

                boolean needsDistanceValue = needsDistance(task, taskType);
                if (needsDistanceValue) {
                    if (task.getLatLng() != null) {
                        try {
                            holder.distanceText.setVisibility(View.VISIBLE);
                            LatLng lastLatLng;
                            // A last-known latitude of zero is treated as missing, and a
                            // stored lat/lng is used instead.
                            if (LocationUtils.getLastLocation(activity).getLatitude() != 0)
                                lastLatLng = new LatLng(LocationUtils.getLastLocation(activity).getLatitude(), LocationUtils.getLastLocation(activity).getLongitude());
                            else
                                lastLatLng = LocationUtils.getLastLatLng(activity);
                            // Distance is measured in miles when the fleet unit is "MILE" and in
                            // kilometres otherwise, then multiplied by the fleet's distance
                            // multiplier.
                            double metersAway = AppManager.getInstance().getFleetInfo().getDistanceUnit().equals("MILE") ? MapUtils.distanceMiles(lastLatLng, task.getLatLng()) : MapUtils.distanceKm(lastLatLng, task.getLatLng());
                            double distance = metersAway * AppManager.getInstance().getFleetInfo().getDistanceMultiplier();
                            // The locale-aware format with pattern "0.00" keeps two decimals and
                            // the locale's separator: 3.456 becomes "3.46" in English and "3,46"
                            // in German.
                            DecimalFormat numberFormat = (DecimalFormat) NumberFormat.getNumberInstance(Dependencies.getLocale(activity));
                            Log.debug(tag, "Last Latlng :: " + lastLatLng);
                            numberFormat.applyPattern("0.00");

                            String localizedText = numberFormat.format(distance) + " ";
                            localizedText = AppManager.getInstance().getFleetInfo().getDistanceUnit().equals("MILE") ? localizedText + Restring.getLocalizedString(activity, R.string.miles_away) : localizedText + Restring.getLocalizedString(activity, R.string.km_away);
                            holder.distanceText.setText(localizedText);
                        } catch (Exception e) {
                            // Any failure while working out the distance is reported as an
                            // analytics event with its message, and the distance view keeps
                            // whatever text it had.
                            Bundle bundle = new Bundle();
                            bundle.putString("exception_message", e.getMessage());
                            AppManager.getInstance().logEventWithBundle("double_distance_parse_exception", bundle);
                            e.printStackTrace();
                        }

                    } else {
                        holder.distanceText.setVisibility(View.GONE);
                    }
                } else {
                    holder.distanceText.setVisibility(View.GONE);
                }
                // A standalone task with no key-value lines has nothing below it, so its bottom
                // line is hidden.
                if (Constants.TASK_LINKING_STATUS.getLinkingStatusByValue(task.getTaskOrder()) == Constants.TASK_LINKING_STATUS.ONLY_TASK && holder.keyValueLayout.getChildCount() == 0) {
                    ViewUtils.hide(holder.bottomLine);
                }
            }


        } else if (viewHolder instanceof ListTitleViewHolder) {
            ListTitleViewHolder listTitleViewHolder = (ListTitleViewHolder) viewHolder;
            // The header at position 0 reads "just now"; any header further down reads "earlier
            // today".
            if (listTitleViewHolder.getAdapterPosition() == 0)
                listTitleViewHolder.titleText.setText(Restring.getLocalizedString(context, R.string.just_now));
            else
                listTitleViewHolder.titleText.setText(Restring.getLocalizedString(context, R.string.earlier_today));
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 inflates a task row; any other value inflates a header row.
        if (viewType == 0) {
            View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_new_task_item, parent, false);
            return new NewTaskViewHolder(root);
        } else {
            View header = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_header_item_list, parent, false);
            return new ListTitleViewHolder(header);
        }
    }

    /**
     * Holds the views of one task row and the countdown currently running for it.
     */
    class NewTaskViewHolder extends RecyclerView.ViewHolder {

        private TextView timeAndType, address, acceptText, declineLabel, timerText;
        /**
         * The countdown bound to this row, cancelled on the next bind before a new one may start.
         */
        private CountDownTimer timer;
        private View separator, bottomLine, keyValueLine;
        private LinearLayout bottomButtons, acceptLayout, declineLayout, keyValueLayout;
        private RelativeLayout rootLayout;
        private ImageView pickupDot;
        private TextView distanceText;

        /**
         * Holds the views of one task row: {@link NewTaskViewHolder#timeAndType} (time and type), {@link NewTaskViewHolder#address} (the address),
         * {@link #separator} and {@link #pickupDot} shown beside the task, {@link #bottomButtons}, {@link #timerText} (countdown timer), {@link #acceptText} (the accept text),
         * {@link #declineLayout} (the decline button layout), {@link #acceptLayout} (the accept button layout), {@link #keyValueLayout} (the key value list), {@link #declineLabel} (the decline text)
         *
         * @param root the inflated task row
         */
        NewTaskViewHolder(View root) {
            super(root);
            timeAndType = (TextView) root.findViewById(R.id.tvTimeAndType);
            address = (TextView) root.findViewById(R.id.tvAddress);
            separator = root.findViewById(R.id.vSeparator);
            pickupDot = root.findViewById(R.id.imgDotPickup);
            RelativeLayout rlTask = root.findViewById(R.id.rlTask);
            bottomButtons = root.findViewById(R.id.llBottomButtons);
            timerText = root.findViewById(R.id.tvTimer);
            acceptLayout = root.findViewById(R.id.llAccept);
            declineLayout = root.findViewById(R.id.llDecline);
            rootLayout = root.findViewById(R.id.rlRoot);
            acceptText = root.findViewById(R.id.tvAccept);
            keyValueLayout = root.findViewById(R.id.llKeyValue);
            declineLabel = root.findViewById(R.id.tvDeclineLabel);
            bottomLine = root.findViewById(R.id.vBottomLine);
            distanceText = root.findViewById(R.id.tvtaskDistance);
            keyValueLine = root.findViewById(R.id.vKeyValueLine);
        }
    }

    /**
     * Header row showing whether the following tasks are new or from earlier today.
     */
    class ListTitleViewHolder extends RecyclerView.ViewHolder {

        private TextView titleText;

        /**
         * @param view The inflated header row.
         */
        ListTitleViewHolder(View view) {
            super(view);

            titleText = view.findViewById(R.id.tvJustNow);

        }
    }

    /**
     * Cancels every countdown started by this adapter.
     */
    public void cancelCountdowns() {
        if (countdownTimers != null) {
            for (CountDownTimer timer : countdownTimers)
                timer.cancel();
        }
    }

    /**
     * Cancels any active countdown and replaces the current tasks of the adapter.
     * Closes the {@link NewTaskActivity} when the new list is empty.
     *
     * @param newTasks updated list of tasks
     */
    public void updateTasks(RecyclerView rvRecycler, ArrayList<NewTask> newTasks, NewTaskData taskData) {
        // Old timers are stopped first so their onFinish cannot remove tasks while the new list is
        // shown.
        cancelCountdowns();
        this.tasks = newTasks;
        this.taskData = taskData;
        // The change notice is posted to the RecyclerView, so it runs on the main thread after the
        // current work finishes.
        rvRecycler.post(this::notifyDataSetChanged);
        // An empty new list closes the hosting NewTaskActivity; any other host stays open.
        if (Utils.isEmptyList(newTasks)) {
            if (activity instanceof NewTaskActivity)
                ((NewTaskActivity) activity).closeActivity();
        }
    }

}
