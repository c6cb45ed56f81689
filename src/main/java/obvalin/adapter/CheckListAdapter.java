/*
 * Shows checklist items as checkboxes and saves the whole list as JSON whenever one is tapped. In
 * editable mode the change only updates the activity's custom field in memory. Otherwise it is
 * written to the local task store when caching is on. With caching off, it is sent to the server
 * while a spinner shows, and the checkbox is reverted if the request fails for any reason other
 * than a network error with caching on. pendingCount counts taps still waiting for a result, and
 * hasPendingChanges lets the activity ask whether any remain.
 */
package obvalin.adapter;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import obvalin.activities.CheckListActivity;
import obvalin.agent.sdk.R;
import obvalin.appdata.AppManager;
import obvalin.appdata.Codes;
import obvalin.appdata.Constants;
import obvalin.appdata.Dependencies;
import obvalin.database.RealmOperations;
import obvalin.location.LocationUtils;
import obvalin.model.CustomField;
import obvalin.model.CustomFieldCheckListItem;
import obvalin.retrofit2.APIError;
import obvalin.retrofit2.CommonParamJson;
import obvalin.retrofit2.CommonResponse;
import obvalin.retrofit2.ResponseResolver;
import obvalin.retrofit2.RestClient;
import obvalin.utility.DateUtils;
import obvalin.utility.Log;

/**
 * <p>
 * Adapter to support the Checklist flow
 * </p>
 */
public class CheckListAdapter extends RecyclerView.Adapter<CheckListAdapter.ViewHolder> {

    private final String TAG = CheckListAdapter.class.getSimpleName();


    private ArrayList<CustomFieldCheckListItem> items;
    private CheckListActivity activity;
    /**
     * When true, a save stays in memory on the activity's custom field and no request is made.
     */
    private boolean editable;
    /**
     * Raised on each tap and lowered when a save finishes; an editable save resets it to zero.
     */
    private int pendingCount;
    private Constants.ActionEvent lastAction;
    /**
     * Used to build the request parameters and to decide whether boxes can be toggled; saves write
     * to the activity's custom field instead.
     */
    private CustomField customField;

    /**
     * <p>
     * public constructor
     * </p>
     */
    public CheckListAdapter(Activity activityContext, ArrayList<CustomFieldCheckListItem> arrData, boolean editable, CustomField customField) {
        super();
        this.items = arrData;
        this.activity = (CheckListActivity) activityContext;
        this.editable = editable;
        this.customField = customField;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        final ViewHolder holder1 = holder;
        final CustomFieldCheckListItem customFieldCheckListItem = items.get(i);
        holder.checkBox.setText(customFieldCheckListItem.getItemValue());
        // The checked state is set from the model on each bind because rows are recycled.
        holder.checkBox.setChecked(customFieldCheckListItem.isChecked());
        Log.info("getCheck", "==" + i + " " + customFieldCheckListItem.isChecked());
        // The task decides, for this field and the editable flag, whether the box can be toggled.
        holder.checkBox.setEnabled(activity.getTask().canEditField(customField, editable));
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                Log.info("onClick", "==" + holder1.checkBox.isChecked());
                // The item's flag is updated before saving so the JSON already holds the new
                // state; it is stored as the text "true" or "false".
                pendingCount++;
                customFieldCheckListItem.setChecked(holder1.checkBox.isChecked() + "");
                saveChecklist(arg0, holder1.progressBar, holder1.checkBox, customFieldCheckListItem);

            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated with no parent, so the row's XML layout params are not applied.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_tkn_checklist_item, null);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    private void saveChecklist(final View actionView, final ProgressBar progressBar,
                               final AppCompatCheckBox checkBox, final CustomFieldCheckListItem checkListItem) {

        // The whole list is serialized, not only the tapped item, so each save carries the full
        // checklist.
        final String json = new Gson().toJson(items, new TypeToken<ArrayList<CustomFieldCheckListItem>>() {
        }.getType());

        Log.debug(TAG, "performSaveAction: " + json);

        if (editable) {
            lastAction = Constants.ActionEvent.NONE;

            CustomField customField = activity.getCustomField();
            customField.setFleetData(json);
            customField.setUpdatedValue(json);
            customField.setNeedsUpdate(false);

            pendingCount = 0;
        } else {
            // With caching on, the change is stored locally and no request is sent.
            if (AppManager.getInstance().isCachingEnabled(activity)) {
                saveLocally(json);
                return;
            }

            lastAction = Constants.ActionEvent.NONE;

            progressBar.setVisibility(View.VISIBLE);
            // The tapped view is disabled until the reply arrives, so it cannot be toggled again
            // mid-request.
            actionView.setEnabled(false);

            CommonParamJson.Builder params = new CommonParamJson.Builder();
            // The field adds its own parameters together with the JSON value; the token, task id
            // and current position are added afterwards.
            params = customField.appendToParams(params, json);
            params.put("access_token", Dependencies.getAccessToken(activity))
                    .put("job_id", activity.getTask().getTaskIdText())
                    .put("lat", LocationUtils.getLatitude(activity))
                    .put("lng", LocationUtils.getLongitude(activity));

            RestClient.getClient(activity)
                    .updateCustomFieldsJson(params.build().getParams())
                    .enqueue(new ResponseResolver<CommonResponse>(activity, false, true) {

                        @Override
                        public void onSuccess(CommonResponse response) {
                            lastAction = Constants.ActionEvent.SUCCESSFUL;
                            CustomField customField1 = null;

                            customField1 = activity.getCustomField();
                            customField1.setFleetData(json);
                            customField1.setUpdatedValue(json);

                            customField1.setNeedsUpdate(false);
                            pendingCount--;

                            progressBar.setVisibility(View.GONE);
                            actionView.setEnabled(true);
                            RealmOperations.updateTask(
                                    activity,
                                    activity.getTask()
                            );
                        }

                        @Override
                        public void handleFailure(APIError error) {

                            progressBar.setVisibility(View.GONE);
                            actionView.setEnabled(true);
                            pendingCount--;

                            // A network error with caching on falls back to a local save. Any
                            // other failure flips the item and checkbox back. For example, a box
                            // just ticked to checked reads true here, so both are set to false.
                            if (AppManager.getInstance().isCachingEnabled(activity) &&
                                    Codes.StatusCode.get(error.getCode()) == Codes.StatusCode.NETWORK_ERROR) {
                                saveLocally(json);
                            } else {
                                checkListItem.setChecked("" + !checkBox.isChecked());
                                checkBox.setChecked(!checkBox.isChecked());
                            }


                        }
                    });
        }
    }

    private void saveLocally(String json) {
        lastAction = Constants.ActionEvent.NONE;

        final CustomField customField = activity.getCustomField();
        customField.setFleetData(json);
        customField.setUpdatedValue(json);
        customField.setNeedsUpdate(false);
        customField.setEnabled(true);
        // The time of the local change is stored as extra info in yyyy-MM-dd HH:mm:ss form.
        customField.setExtraInfo(DateUtils.getInstance().getCurrentDate("yyyy-MM-dd HH:mm:ss"));
        pendingCount--;
        //Change Task Object
        final ArrayList<CustomField> fields = activity.getTask().getFields().getCustomFields();
        for (int i = 0; i < fields.size(); i++) {
            if (fields.get(i).getLabel().equals(customField.getLabel())) {
                fields.set(i, customField);
                Log.debug(TAG, "CustomField Changed");
                break;
            }
        }
        RealmOperations.saveTask(activity, activity.getTask());
    }

    /**
     * <p>
     * is response pending
     * </p>
     *
     * @return true if a change is still waiting for its response
     */
    public boolean hasPendingChanges() {
        return pendingCount > 0;
    }


    /**
     * <p>
     * check List Viewholder
     * </p>
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private AppCompatCheckBox checkBox;
        private ProgressBar progressBar;


        ViewHolder(View view) {
            super(view);

            checkBox = (AppCompatCheckBox) view.findViewById(R.id.cbCheckListItem);
            progressBar = (ProgressBar) view.findViewById(R.id.pbCheckList);
        }

    }
}
