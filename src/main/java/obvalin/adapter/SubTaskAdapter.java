/*
 * Shows each row of a table custom field as a list item and lets the user mark a row completed,
 * cancelled or back to initial through its status column. Rows and heads are parallel by column
 * index, so heads.get(i) describes cell i of every row. A click changes the status cell in memory
 * first. In editable mode it then writes the change straight into the activity's table JSON.
 * Otherwise saveCellRemote sends it to the server, or falls back to saveCellLocal when offline or
 * on a network error. The pendingSaves counter rises with each saveCellRemote call and falls on
 * its completion paths, which hasPendingSaves exposes.
 */
package obvalin.adapter;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.List;

import obvalin.activities.SubTaskActivity;
import obvalin.agent.sdk.R;
import obvalin.appdata.AppManager;
import obvalin.appdata.Constants;
import obvalin.appdata.Dependencies;
import obvalin.appdata.Restring;
import obvalin.customview.TableField;
import obvalin.database.RealmOperations;
import obvalin.location.LocationUtils;
import obvalin.model.BodyList;
import obvalin.model.CustomField;
import obvalin.model.subtask.Body;
import obvalin.model.subtask.Head;
import obvalin.model.subtask.TableData;
import obvalin.retrofit2.APIError;
import obvalin.retrofit2.CommonParams;
import obvalin.retrofit2.CommonResponse;
import obvalin.retrofit2.ResponseResolver;
import obvalin.retrofit2.RestClient;
import obvalin.utility.Log;
import obvalin.utility.Utils;

public class SubTaskAdapter extends RecyclerView.Adapter<SubTaskAdapter.ViewHolder> {


    /**
     * Holds one row's views and acts as the click listener for the complete, cancel and revert
     * controls; actionButton gets no listener and only shows the resolved status.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private LinearLayout tableItemsLayout, taskCompletedLayout, completeCancelLayout;
        private final Button completeButton, cancelButton, actionButton;
        private final RelativeLayout revertLayout;


        ViewHolder(View view) {
            super(view);
            this.tableItemsLayout = (LinearLayout) view.findViewById(R.id.llTablesItems);
            this.taskCompletedLayout = (LinearLayout) view.findViewById(R.id.linearTaskCompleted);
            this.completeCancelLayout = (LinearLayout) view.findViewById(R.id.llCompleteCancel);
            this.completeButton = (Button) view.findViewById(R.id.btnComplete);
            this.cancelButton = (Button) view.findViewById(R.id.btnCancel);
            this.actionButton = (Button) view.findViewById(R.id.btnAction);
            this.revertLayout = (RelativeLayout) view.findViewById(R.id.rlRevert);
            this.completeButton.setOnClickListener(this);
            this.cancelButton.setOnClickListener(this);
            this.revertLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            Log.i(tag, "onClick " + getAdapterPosition() + " ");
            int index = getAdapterPosition();
            List<Body> data = rows.get(index);
            // The status is read before any change, so saveCellRemote can put this old value back
            // if the server rejects the update.
            String state = data.get(findStatusColumn(rows.get(index))).getValueString("");
            Bundle bundle = new Bundle();
            int id = v.getId();
            // Status values: "0" initial, "1" completed, "2" cancelled
            if (id == R.id.btnComplete) {
                try {
                    bundle.putString("action", "COMPLETED");
                    // Changing the adapter's own row first lets notifyDataSetChanged show the new
                    // status right away, before any save finishes.
                    rows.get(index).get(findStatusColumn(rows.get(index))).setValue("1");
                    // In editable mode the status goes only into the activity's serialized table
                    // data, and the early return skips both the remote save and the analytics
                    // event below. If parsing or writing throws, control falls through to
                    // saveCellRemote.
                    if (editable) {
                        try {
                            TableData tableData = activity.parseTableData();
                            // The same row and column indexes are used on the freshly parsed
                            // table, so its rows must line up with this adapter's rows.
                            tableData.getRows().get(index).get(findStatusColumn(rows.get(index))).setValue("1");
                            Gson gson = new Gson();
                            activity.getCustomField().setFleetData(gson.toJson(tableData));
                            notifyDataSetChanged();
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    saveCellRemote(findStatusColumn(rows.get(index)), index, "1", state);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (id == R.id.btnCancel) {
                try {
                    bundle.putString("action", "CANCELLED");
                    rows.get(index).get(findStatusColumn(rows.get(index))).setValue("2");
                    if (editable) {
                        try {
                            TableData tableData = activity.parseTableData();
                            tableData.getRows().get(index).get(findStatusColumn(rows.get(index))).setValue("2");
                            Gson gson = new Gson();
                            activity.getCustomField().setFleetData(gson.toJson(tableData));
                            notifyDataSetChanged();
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    saveCellRemote(findStatusColumn(rows.get(index)), index, "2", state);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (id == R.id.rlRevert) {
                try {
                    bundle.putString("action", "INITIAL");
                    rows.get(index).get(findStatusColumn(rows.get(index))).setValue("0");
                    if (editable) {
                        try {
                            TableData tableData = activity.parseTableData();
                            tableData.getRows().get(index).get(findStatusColumn(rows.get(index))).setValue("0");
                            Gson gson = new Gson();
                            activity.getCustomField().setFleetData(gson.toJson(tableData));
                            notifyDataSetChanged();
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    saveCellRemote(findStatusColumn(rows.get(index)), index, "0", state);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Reached only when the editable branch did not return, meaning non-editable mode or a
            // failed local patch.
            AppManager.getInstance().logEventWithBundle("custom_field_table_status", bundle);
            notifyDataSetChanged();
        }
    }


    /**
     * Column headers; index i names column i of every row, and findStatusColumn and
     * onBindViewHolder rely on that order.
     */
    private final String tag = SubTaskAdapter.class.getSimpleName();
    private final List<Head> heads;
    /**
     * Replaced by updateRows; click handlers read it by adapter position, so the list must still
     * match what is on screen.
     */
    private List<BodyList> rows;
    private boolean editable;
    private Context context;
    private SubTaskActivity activity;
    /**
     * Stays null until updateRows is called; it is passed as is to TableField when binding
     * non-status cells.
     */
    private LinkedTreeMap<String, String> fieldValues;
    private Constants.ActionEvent actionEvent;
    /**
     * Each call to saveCellRemote adds one. It is taken back off in onSuccess, in the non-network
     * branch of handleFailure, or inside saveCellLocal on the offline and network-error paths.
     */
    private int pendingSaves;

    public SubTaskAdapter(Activity activity, List<BodyList> rows, List<Head> heads, boolean editable) {
        this.rows = rows;
        this.heads = heads;
        this.editable = editable;
        this.activity = (SubTaskActivity) activity;
    }


    /**
     * Returns the index of the first header whose text equals "status", ignoring case. For headers
     * ["Item", "Qty", "Status"] it returns 2. If no header matches, it returns 0, so status clicks
     * would then write into the first column. It loops over the row's size while reading heads, so
     * heads needs at least as many entries as the row.
     */
    private int findStatusColumn(List<Body> rowBody) {
        int column = 0;
        for (int i = 0; i < rowBody.size(); i++) {
            if (Utils.nullToEmpty(heads.get(i).getHeaderText()).equalsIgnoreCase("status")) {
                column = i;
                break;
            }
        }
        return column;
    }


    /**
     * Increments pendingSaves before branching, so every path below must decrement it exactly once
     * for hasPendingSaves to settle back to false.
     */
    private void saveCellRemote(final int column, final int row, final String newValue, final String oldValue) {
        pendingSaves++;
        Constants.ActionEvent event = Constants.ActionEvent.NONE;
        AppManager appManager = AppManager.getInstance();
        // Offline, the cell is written into the task data and the task is saved as pending;
        // deleteSubTask then gets the label, task id, value and the row and column as strings.
        if (appManager.isNetworkUnavailable(activity)) {
            saveCellLocal(newValue, row, column);
            RealmOperations.deleteSubTask(activity, activity.getCustomField().getLabel(), activity.getTask().getTaskIdText(), newValue, row + "", column + "");
        } else {
            // The server identifies the cell by custom field label, job id and zero-based row and
            // col. It is also sent the new value and the current latitude and longitude.
            CommonParams commonParams = new CommonParams.Builder()
                    .add("access_token", Dependencies.getAccessToken(activity))
                    .add("custom_field_label", activity.getCustomField().getLabel())
                    .add("data", newValue)
                    .add("job_id", activity.getTask().getTaskIdText())
                    .add("row", row)
                    .add("col", column)
                    .add("lat", LocationUtils.getLatitude(activity))
                    .add("lng", LocationUtils.getLongitude(activity))
                    .build();

            RestClient.getClient(activity).updateTbCustomField(commonParams.getParams()).enqueue(new ResponseResolver<CommonResponse>(activity, false, true) {

                @Override
                public void onSuccess(CommonResponse commonResponse) {
                    // The adapter's row already holds newValue from onClick, so only the
                    // activity's serialized table data needs updating here.
                    actionEvent = Constants.ActionEvent.SUCCESSFUL;
                    try {
                        TableData tableData = activity.parseTableData();
                        tableData.getRows().get(row).get(column).setValue(newValue);
                        Gson gson = new Gson();
                        activity.getCustomField().setFleetData(gson.toJson(tableData));
                        Log.d(tag, "performSaveAction: " + tableData);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Decremented after the try block, so a failure to parse or write the table
                    // data still releases the pending save.
                    pendingSaves--;
                }

                @Override
                public void handleFailure(APIError error) {
                    // Errors that count as network errors for the task are handled like the
                    // offline branch above, keeping the user's change locally instead of
                    // discarding it.
                    if (AppManager.getInstance().isNetworkErrorOnTask(activity, error.getCode())) {
                        // saveCellLocal already decrements the pending counter
                        saveCellLocal(newValue, row, column);
                        RealmOperations.deleteSubTask(activity, activity.getCustomField().getLabel(), activity.getTask().getTaskIdText(), newValue, row + "", column + "");
                    } else {
                        actionEvent = Constants.ActionEvent.FAILED;
                        // Any other failure puts the status captured before the click back into
                        // the row and redraws, undoing the optimistic change made in onClick.
                        rows.get(row).get(column).setValue(oldValue);
                        notifyDataSetChanged();
                        pendingSaves--;
                    }
                }
            });
        }

    }

    /**
     * Writes the value into the parsed table data, serializes it back with Gson, then copies that
     * custom field into the task and persists the task as pending.
     */
    private void saveCellLocal(String newValue, int row, int column) {
        Constants.ActionEvent event = Constants.ActionEvent.NONE;
        CustomField customFields = activity.getCustomField();
        try {
            TableData tableData = activity.parseTableData();
            tableData.getRows().get(row).get(column).setValue(newValue);
            Gson gson = new Gson();
            customFields.setFleetData(gson.toJson(tableData));
            Log.d(tag, "performSaveAction: " + tableData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This decrement completes the saveCellRemote call on both the offline and the
        // network-error paths; the catch above lets it run even if the table write fails.
        pendingSaves--;
        ArrayList<CustomField> customFieldsList = activity.getTask().getFields().getCustomFields();
        // Matches by label and replaces only the first custom field with the same label as the
        // edited one, so the task saved below carries the new table JSON.
        for (int i = 0; i < customFieldsList.size(); i++) {
            CustomField customField = customFieldsList.get(i);
            if (customField.getLabel().equals(customFields.getLabel())) {
                customFieldsList.set(i, customFields);
                Log.d(tag, "CustomField Changed");
                break;
            }
        }
        RealmOperations.saveTaskPending(activity, activity.getTask());
    }


    @Override
    public SubTaskAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is cached here because onBindViewHolder uses it for localized button text,
        // so binding relies on a holder having been created first.
        this.context = parent.getContext();
        // Inflated with a null parent, so the item layout's root layout parameters are not applied
        // against the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.tkn_layout_subtask_item, null);
        return new SubTaskAdapter.ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    /**
     * Swaps in new rows and field values but notifies only the given position; other items show
     * the new data only when they are rebound.
     */
    public void updateRows(Activity activity, List<BodyList> rows, LinkedTreeMap<String, String> fieldValues, int position) {
        this.rows = rows;
        this.fieldValues = fieldValues;
        notifyItemChanged(position);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBindViewHolder(SubTaskAdapter.ViewHolder holder, int position) {
        // Each row is the list of cells for one item, laid out in the same column order as heads.
        List<Body> rowBodyList = rows.get(position);


        // In editable mode each cell is told its row index, which lets the cell know which row it
        // belongs to when it is bound or edited.
        if (editable) {
            for (int i = 0; i < rowBodyList.size(); i++) {
                rowBodyList.get(i).setPosition(position);

            }
        }
        // Holders are recycled, so the previous row's cell views must be removed or they would
        // pile up with this row's cells.
        holder.tableItemsLayout.removeAllViews();
        holder.completeButton.setText(Restring.getLocalizedString(context, R.string.complete));
        holder.cancelButton.setText(Restring.getLocalizedString(context, R.string.cancel));


        for (int i = 0; i < rowBodyList.size(); i++) {
            // The status column is not drawn as a field. It only decides which controls show: "1"
            // completed, "2" cancelled, anything else the complete/cancel buttons.
            if (Utils.nullToEmpty(heads.get(i).getHeaderText()).equalsIgnoreCase("status")) {
                if (editable) {
                    String state = rowBodyList.get(i).getValueString("");
                    switch (state) {
                        case "1":
                            holder.taskCompletedLayout.setVisibility(View.VISIBLE);
                            holder.completeCancelLayout.setVisibility(View.GONE);
                            holder.actionButton.setBackgroundResource(R.drawable.table_action_completed_button_background);
                            holder.actionButton.setText(Restring.getLocalizedString(activity, R.string.completed));
                            break;
                        case "2":
                            holder.taskCompletedLayout.setVisibility(View.VISIBLE);
                            holder.completeCancelLayout.setVisibility(View.GONE);
                            holder.actionButton.setBackgroundResource(R.drawable.table_action_button_background);
                            holder.actionButton.setText(Restring.getLocalizedString(activity, R.string.canceled_text));
                            break;

                        default:
                            holder.completeCancelLayout.setVisibility(View.VISIBLE);
                            holder.taskCompletedLayout.setVisibility(View.GONE);
                            break;
                    }
                } else {
                    // Not editable here, but the task may still allow this field to be edited; in
                    // that case the row shows the same status controls as in editable mode.
                    if (activity.getTask().canEditField(activity.getCustomField(), editable)) {
                        String state = rowBodyList.get(i).getValueString("");
                        switch (state) {
                            case "1":
                                holder.taskCompletedLayout.setVisibility(View.VISIBLE);
                                holder.completeCancelLayout.setVisibility(View.GONE);
                                holder.actionButton.setBackgroundResource(R.drawable.table_action_completed_button_background);
                                holder.actionButton.setText(Restring.getLocalizedString(activity, R.string.completed));

                                break;
                            case "2":
                                holder.taskCompletedLayout.setVisibility(View.VISIBLE);
                                holder.completeCancelLayout.setVisibility(View.GONE);
                                holder.actionButton.setBackgroundResource(R.drawable.table_action_button_background);
                                holder.actionButton.setText(Restring.getLocalizedString(activity, R.string.canceled_text));
                                break;
                            default:
                                holder.completeCancelLayout.setVisibility(View.VISIBLE);
                                holder.taskCompletedLayout.setVisibility(View.GONE);
                                break;

                        }
                    } else {
                        // With no edit rights both panels are hidden. A finished task then shows
                        // only the final result, without the revert control, and a row still at
                        // the initial state shows nothing.
                        holder.completeCancelLayout.setVisibility(View.GONE);
                        holder.taskCompletedLayout.setVisibility(View.GONE);
                        if (activity.getTask().isFinished()) {
                            holder.revertLayout.setVisibility(View.GONE);
                            holder.taskCompletedLayout.setVisibility(View.VISIBLE);
                            String state = rowBodyList.get(i).getValueString("");
                            switch (state) {
                                case "1":
                                    holder.actionButton.setBackgroundResource(R.drawable.table_action_completed_button_background);
                                    holder.actionButton.setText(Restring.getLocalizedString(activity, R.string.completed));
                                    break;
                                case "2":
                                    holder.actionButton.setBackgroundResource(R.drawable.table_action_button_background);
                                    holder.actionButton.setText(Restring.getLocalizedString(activity, R.string.canceled_text));
                                    break;
                                default:
                                    holder.taskCompletedLayout.setVisibility(View.GONE);
                                    break;
                            }

                        }
                    }
                }
            } else {
                // Each bind builds a new TableField view for every non-status cell, using that
                // column's header and the current fieldValues.
                View v = new TableField(activity).bindField(rowBodyList.get(i), heads.get(i), editable, fieldValues);
                holder.tableItemsLayout.addView(v);
            }
        }
        // A dirty cell in the row hides both status panels, overriding whatever the status switch
        // above chose, so the status cannot be changed while a cell has unsaved edits.
        for (int i = 0; i < rowBodyList.size(); i++) {
            if (rowBodyList.get(i).isDirty()) {
                holder.completeCancelLayout.setVisibility(View.GONE);
                holder.taskCompletedLayout.setVisibility(View.GONE);
            }
        }


    }


    /**
     * True while any remote or fallback save started by saveCellRemote has not yet finished.
     */
    public boolean hasPendingSaves() {
        return pendingSaves > 0;
    }
}
