/*
 * Shows a drop-down custom field as a Spinner whose index 0 is a localized placeholder followed by
 * the field's option labels, and saves the chosen label. render fills the spinner and sets
 * selectedPosition from the stored value. onItemSelected maps spinner position p to option p-1 and
 * passes a changed label to saveValueToServer. In edit mode the label only updates the field in
 * memory; offline it is saved through saveValue and marked pending; otherwise it is posted while
 * the control is locked, with status moving through UPDATING to SUCCESSFUL or FAILED.
 * selectedPosition holds the last accepted index, which a failed request restores.
 */
package obvalin.customview;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

import retrofit2.Call;

import obvalin.activities.EditTaskActivity;
import obvalin.agent.sdk.R;
import obvalin.appdata.AppManager;
import obvalin.appdata.Constants;
import obvalin.appdata.Dependencies;
import obvalin.appdata.Restring;
import obvalin.database.RealmOperations;
import obvalin.listener.CustomViewListener;
import obvalin.location.LocationUtils;
import obvalin.model.CustomField;
import obvalin.model.CustomFieldDropDownItem;
import obvalin.model.Task;
import obvalin.model.UniversalPojo;
import obvalin.retrofit2.APIError;
import obvalin.retrofit2.CommonParamJson;
import obvalin.retrofit2.CommonResponse;
import obvalin.retrofit2.ResponseResolver;
import obvalin.retrofit2.RestClient;
import obvalin.utility.DateUtils;
import obvalin.utility.Log;
import obvalin.utility.Utils;

/**
 * render registers this object both as the field's listener and as the spinner's selection
 * listener.
 */
public class CustomFieldDropDownView implements CustomField.Listener, AdapterView.OnItemSelectedListener {

    private final String tag = CustomFieldDropDownView.class.getSimpleName();
    private View rootView;
    private TextView labelView;
    private Activity activity;
    private CustomField customField;
    private Spinner spinner;
    /**
     * Stays null until a server request starts; the edit-mode and offline paths leave it
     * unchanged.
     */
    private Constants.ActionEvent status;
    /**
     * Spinner index of the accepted value: 0 is the placeholder, and any other value n refers to
     * option n-1.
     */
    private int selectedPosition = 0;
    private TextView valueView;
    private View downArrow;
    private LinearLayout dropDownLayout;
    private ProgressBar progressBar;
    private CustomViewListener listener;
    private ImageView lockIcon;
    private RelativeLayout dropDownParent;
    private boolean isEditMode = false;
    private Task task;
    private TextView requiredView;

    /**
     * The listener must also be the host Activity; a null listener leaves every view field null.
     * An EditTaskActivity turns on edit mode.
     */
    public CustomFieldDropDownView(CustomViewListener listener) {
        this.activity = (Activity) listener;
        if (null == activity) {
            return;
        }
        task = listener.getTask();

        this.listener = listener;
        if (listener instanceof EditTaskActivity) {
            isEditMode = true;
        }
        rootView = LayoutInflater.from(activity).inflate(R.layout.layout_tkn_custom_field_drop_down, null);
        progressBar = rootView.findViewById(R.id.vProgress);
        lockIcon = rootView.findViewById(R.id.imgLock);
        labelView = rootView.findViewById(R.id.tvCustomFieldLabel);
        spinner = rootView.findViewById(R.id.spnCustomFieldValues);
        dropDownParent = rootView.findViewById(R.id.rlDropDownParent);
        // Tapping the whole row opens the spinner; while dropDownParent is disabled during a
        // request, taps are ignored.
        dropDownParent.setOnClickListener((View view) -> CustomFieldDropDownView.this.openSpinner(view));
        dropDownLayout = rootView.findViewById(R.id.llDropDown);
        valueView = rootView.findViewById(R.id.tvDropDownValue);
        requiredView = rootView.findViewById(R.id.tvRequired);
        requiredView.setText(Restring.getLocalizedString(activity, R.string.required));
        downArrow = rootView.findViewById(R.id.vDownArrow);
    }

    private void openSpinner(View view) {
        spinner.performClick();
    }

    /**
     * An empty value sets needsUpdate; the field is also enabled, stamped with the current time as
     * "yyyy-MM-dd HH:mm:ss" and the task is saved as pending.
     */
    private void saveValue(String data) {
        customField.setFleetData(data);
        customField.setData(data);
        customField.setUpdatedValue(data);
        customField.setNeedsUpdate(data.isEmpty());
        customField.setEnabled(true);
        customField.setExtraInfo(DateUtils.getInstance().format("yyyy-MM-dd HH:mm:ss"));
        RealmOperations.saveTaskPending(activity, task);
        requiredView.setVisibility(task.isFieldIncomplete(customField, isEditMode) ? View.VISIBLE : View.GONE);
    }

    private void saveValueToServer(String data, int position) {
        Log.debug(tag, "performSaveAction: " + data);
        // In edit mode nothing is sent or persisted here and selectedPosition is not advanced.
        if (isEditMode) {
            customField.setFleetData(data);
            customField.setData(data);
            customField.setUpdatedValue(data);
            customField.setNeedsUpdate(data.isEmpty());
            progressBar.setVisibility(View.GONE);
            downArrow.setVisibility(View.VISIBLE);
            dropDownParent.setEnabled(true);
        } else if (AppManager.getInstance().isNetworkUnavailable(activity)) {
            saveValue(data);
            selectedPosition = position;
        } else {
            // The arrow is swapped for a progress bar and the row is disabled, so no second
            // selection can start during the request.
            downArrow.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            dropDownParent.setEnabled(false);
            status = Constants.ActionEvent.UPDATING;
            CommonParamJson.Builder builder = new CommonParamJson.Builder();
            // The selected label itself is the value sent for the field.
            builder = customField.appendToParams(builder, data);
            builder.put("access_token", Dependencies.getAccessToken(activity))
                    .put("job_id", task.getTaskIdText())
                    .put("lat", LocationUtils.getLatitude(activity))
                    .put("lng", LocationUtils.getLongitude(activity));

            Call<CommonResponse> call = RestClient.getClient(activity)
                    .updateCustomFieldsJson(builder.build().getParams());
            call.enqueue(new ResponseResolver<CommonResponse>(activity, false, true) {
                @Override
                public void onSuccess(CommonResponse commonResponse) {
                    status = Constants.ActionEvent.SUCCESSFUL;
                    customField.setFleetData(data);
                    customField.setData(data);
                    customField.setUpdatedValue(data);
                    customField.setNeedsUpdate(data.isEmpty());
                    progressBar.setVisibility(View.GONE);
                    downArrow.setVisibility(View.VISIBLE);
                    dropDownParent.setEnabled(true);
                    // selectedPosition is updated only when the value is accepted or queued
                    // offline, so a failure can restore the last saved label.
                    selectedPosition = position;
                    RealmOperations.updateTaskLocal(activity, task);
                    requiredView.setVisibility(task.isFieldIncomplete(customField, isEditMode) ? View.VISIBLE : View.GONE);
                }

                @Override
                public void handleFailure(APIError error) {
                    // A network-type error is handled like an offline save and ends as SUCCESSFUL.
                    // Any other error restores the label of the last accepted option, or the
                    // placeholder when none was accepted.
                    status = Constants.ActionEvent.FAILED;
                    if (AppManager.getInstance().isNetworkErrorOnTask(activity, error.getCode())) {
                        saveValue(data);
                        selectedPosition = position;
                        status = Constants.ActionEvent.SUCCESSFUL;
                    } else if (selectedPosition != 0) {
                        // For selectedPosition 2 this shows the label of option index 1.
                        valueView.setText(customField.getDropDownItems().get(selectedPosition - 1).getOptionLabel());
                    } else {
                        valueView.setText(Restring.getLocalizedString(activity, R.string.select_text));
                    }
                    spinner.setSelection(selectedPosition);
                    progressBar.setVisibility(View.GONE);
                    downArrow.setVisibility(View.VISIBLE);
                    dropDownParent.setEnabled(true);
                    UniversalPojo pojo = (UniversalPojo) error.parseData(UniversalPojo.class);
                    if ((null != pojo) && (null != activity) && pojo.shouldShowError()) {
                        listener.showErrorMessage(error.getMessage());
                    }

                }
            });
        }

    }

    @Override
    public void onFieldChanged(CustomField data) {
        this.customField = data;
    }

    @Override
    public Object getView() {
        return this;
    }

    @Override
    public Constants.ActionEvent getStatus() {
        return status;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        Log.debug(tag, "onFleetRightSelected: position=" + position + ", last_position=" + selectedPosition);
        // Choosing the placeholder neither clears nor saves the value.
        if (position == 0) {
            return;
        }
        // With options [A, B] and selectedPosition 1, picking index 2 shows B and saves "B";
        // picking index 1 again only refreshes the label.
        if (position == selectedPosition) {
            valueView.setText(customField.getDropDownItems().get(position - 1).getOptionLabel());
        } else {
            valueView.setText(customField.getDropDownItems().get(position - 1).getOptionLabel());
            final String data = customField.getDropDownItems().get(position - 1).getOptionLabel();
            saveValueToServer(data, position);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * to render this layout
     *
     * @param customField this field
     * @return view
     */
    public View render(CustomField customField) {
        this.customField = customField;
        this.customField.setListener(this);

        // A stored value containing a comma is cleared from both fleet data and data before
        // matching, so it matches no option.
        if (null != this.customField.getFleetDataString() &&
                this.customField.getFleetDataString().contains(",")) {
            this.customField.setFleetData("");
            this.customField.setData("");
        }

        // A locked field hides the drop-down and shows the lock icon instead.
        boolean isLocked = !task.canEditField(customField, isEditMode);
        dropDownParent.setEnabled(!isLocked);

        lockIcon.setVisibility(isLocked ? View.VISIBLE : View.GONE);
        dropDownLayout.setVisibility(isLocked ? View.GONE : View.VISIBLE);

        String fleetData = Utils.nullToEmpty(this.customField.getFleetDataString());

        requiredView.setVisibility(task.isFieldIncomplete(this.customField, isEditMode) ? View.VISIBLE : View.GONE);

        labelView.setText(customField.getTitle(activity));
        Log.debug(tag, "render: data=" + fleetData);
        ArrayList<CustomFieldDropDownItem> items = this.customField.getDropDownItems();
        // Without an option list the spinner gets no adapter and the label is left unset.
        if (null != items) {
            // Sized one larger than the options so that index 0 can hold the placeholder.
            String[] fleetRights = new String[items.size() + 1];
            fleetRights[0] = Restring.getLocalizedString(activity, R.string.select_text);

            for (int i = 0; i < items.size(); i++) {
                final String rightName = items.get(i).getOptionLabel();
                fleetRights[i + 1] = rightName;
                // Matching ignores case and surrounding spaces, so a stored " b " selects option B
                // at index 2. With duplicate labels the last match wins, and with no match
                // selectedPosition keeps its earlier value.
                if (fleetData.trim().equalsIgnoreCase(rightName.trim())) {
                    selectedPosition = i + 1;
                }
            }
            // An empty value on a required field is flagged as needing an update, with an empty
            // updated value.
            if (fleetData.equalsIgnoreCase("") && this.customField.isRequired()) {
                this.customField.setNeedsUpdate(true);
                this.customField.setUpdatedValue("");
            }
            // The label shows the stored text as it is, not the matched option's label.
            valueView.setText(fleetData.equalsIgnoreCase("") ? Restring.getLocalizedString(activity, R.string.select_text) : fleetData);
            ArrayAdapter<String> fleetRightAdapter = new ArrayAdapter<>(activity,
                    R.layout.layout_tkn_custom_field_drop_down_list_item,
                    fleetRights);
            spinner.setAdapter(fleetRightAdapter);
            // The listener is attached before the initial selection; if the spinner reports it,
            // the position equals selectedPosition, so only the label is set and no save starts.
            spinner.setOnItemSelectedListener(CustomFieldDropDownView.this);
            spinner.setSelection(selectedPosition);
        }
        return rootView;
    }
}
