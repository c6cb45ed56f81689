/*
 * Shows one boolean custom field as a tappable checkbox icon, with the checked state held in the
 * ImageView's tag. bindView must run first: it stores the field, seeds the last saved value from
 * the field's fleet data (with its data string as default), draws the icon and attaches the click
 * handler. Each click flips the icon and tag, flags whether the field changed and passes the new
 * state to updateValue. On the edit-task screen the value is only written into the field. With
 * caching enabled it is applied locally and the task is saved as pending; otherwise it is sent to
 * the server, and the reply updates the field, status, required label and stored task.
 */
package obvalin.customview;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import obvalin.model.Task;
import obvalin.model.UniversalPojo;
import obvalin.retrofit2.APIError;
import obvalin.retrofit2.CommonParamJson;
import obvalin.retrofit2.CommonResponse;
import obvalin.retrofit2.ResponseResolver;
import obvalin.retrofit2.RestClient;
import obvalin.utility.DateUtils;
import obvalin.utility.Utils;

public class CustomFieldCheckBox implements View.OnClickListener, CustomField.Listener {

    private CustomField customField;

    private TextView label;

    private String value;

    /**
     * Set to SUCCESSFUL by bindView, UPDATING while a server request is in flight, and FAILED when
     * a request error is not saved offline; the edit-task and caching paths leave it unchanged.
     */
    private Constants.ActionEvent status;

    private CustomViewListener listener;

    private RelativeLayout checkboxContainer;

    private ImageView checkbox;

    private Activity activity;

    /**
     * True when the listener is an EditTaskActivity; then updateValue only changes the field in
     * memory and sends nothing.
     */
    private boolean editTask = false;

    private Task task;

    private ProgressBar progress;
    private View rootView;
    private TextView requiredLabel;

    /**
     * The listener must also be the hosting Activity, because it is cast and used for inflation.
     * On null the constructor returns early and leaves every view unset. The layout is inflated
     * with no parent, so the caller attaches the view that bindView returns.
     */
    public CustomFieldCheckBox(CustomViewListener listener) {
        activity = (Activity) listener;

        if (activity == null)
            return;

        if (listener instanceof EditTaskActivity)
            editTask = true;

        task = listener.getTask();

        this.listener = listener;
        rootView = LayoutInflater.from(activity).inflate(R.layout.layout_tkn_custom_field_checkbox, null);

        progress = (ProgressBar) rootView.findViewById(R.id.vProgress);
        checkboxContainer = (RelativeLayout) rootView.findViewById(R.id.rlCheckbox);
        checkbox = (ImageView) rootView.findViewById(R.id.vCheckbox);

        label = (TextView) rootView.findViewById(R.id.tvCustomFieldLabel);
        requiredLabel = (TextView) rootView.findViewById(R.id.tvRequired);
    }

    private void refreshEnabledState() {

        // Whether the field can be edited is decided by the task, which is told whether the host
        // is the edit screen.
        setCheckboxEnabled(task.canEditField(customField, (activity instanceof EditTaskActivity)));
    }

    private void setCheckboxEnabled(boolean enabled) {
        // Only the container is enabled or disabled, because the click listener sits on the
        // container and not on the icon.
        checkboxContainer.setEnabled(enabled);
    }

    private void updateValue(boolean data) {
        // The value is stored as the text "true" or "false".
        final String valueText = "" + data;

        // Edit screen: the same text goes into all three data slots and the change flag is
        // cleared. The new value is kept but not sent or persisted here.
        if (editTask) {
            customField.setFleetData(valueText);
            customField.setData(valueText);
            customField.setUpdatedValue(valueText);
            customField.setNeedsUpdate(false);

            value = valueText;
            return;
        }

        if (AppManager.getInstance().isCachingEnabled(activity)) {
            applyValueLocally(data);
            return;
        }

        // While the request runs, the checkbox is disabled and a spinner replaces the icon, so a
        // second tap cannot start another request.
        setCheckboxEnabled(false);
        progress.setVisibility(View.VISIBLE);
        checkbox.setVisibility(View.GONE);

        status = Constants.ActionEvent.UPDATING;

        CommonParamJson.Builder builder = new CommonParamJson.Builder();

        // The field adds its own keys with the new value; the token, job id and current location
        // are then added to the same parameters.
        builder = customField.appendToParams(builder, "" + data);
        builder.put("access_token", Dependencies.getAccessToken(activity))
                .put("job_id", task.getTaskIdText())
                .put("lat", LocationUtils.getLatitude(activity))
                .put("lng", LocationUtils.getLongitude(activity));

        RestClient.getClient(activity)
                .updateCustomFieldsJson(builder.build().getParams())
                .enqueue(new ResponseResolver<CommonResponse>(activity, false, true) {
                    @Override
                    public void handleFailure(final APIError error) {

                        setCheckboxEnabled(true);

                        // If the error code qualifies for offline saving, the change is treated as
                        // successful and stored locally as a pending save.
                        if (AppManager.getInstance().shouldSaveOffline(activity, error.getCode())) {
                            status = Constants.ActionEvent.SUCCESSFUL;

                            applyValueLocally(data);

                        } else {
                            status = Constants.ActionEvent.FAILED;

                            // Revert the checkbox to its previous state
                            if (checkbox.getTag().equals(R.drawable.custom_field_check_icon)) {
                                checkbox.setTag(R.drawable.custom_field_uncheck_icon);
                                checkbox.setImageResource(R.drawable.custom_field_uncheck_icon);
                            } else {
                                checkbox.setTag(R.drawable.custom_field_check_icon);
                                checkbox.setImageResource(R.drawable.custom_field_check_icon);
                            }

                            // The pending value becomes the opposite of the requested state, which
                            // is the state now shown; a tap to true that fails leaves "false".
                            customField.setUpdatedValue("" + !data);
                        }

                        progress.setVisibility(View.GONE);
                        checkbox.setVisibility(View.VISIBLE);

                        // The error message is shown only when the error body parses into a
                        // UniversalPojo that asks for it to be shown.
                        UniversalPojo model = (UniversalPojo) error.parseData(UniversalPojo.class);

                        if (model != null && activity != null && model.shouldShowError()) {

                            listener.showErrorMessage(error.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(final CommonResponse response) {
                        status = Constants.ActionEvent.SUCCESSFUL;

                        // Unchecked is stored as empty text in every slot, not as "false".
                        // bindView treats any value other than "true" as unchecked, so both forms
                        // read the same.
                        if (data) {
                            customField.setFleetData(valueText);
                        } else {
                            customField.setFleetData("");
                            customField.setData("");
                            customField.setUpdatedValue("");
                        }
                        customField.setNeedsUpdate(false);

                        progress.setVisibility(View.GONE);
                        checkbox.setVisibility(View.VISIBLE);

                        // The last saved value changes only after success, so the next click
                        // compares against what the server accepted.
                        value = valueText;

                        setCheckboxEnabled(true);

                        requiredLabel.setVisibility(task.isFieldIncomplete(customField, editTask) ? View.VISIBLE : View.GONE);

                        RealmOperations.updateTask(activity, task);
                    }
                });
    }

    /**
     * Same clearing rule as a successful save. The field is also re-enabled and stamped with the
     * current time as "yyyy-MM-dd HH:mm:ss", and the task is stored as pending rather than as
     * updated.
     */
    private void applyValueLocally(boolean data) {
        if (data) {
            customField.setFleetData("" + data);
        } else {
            customField.setFleetData("");
            customField.setData("");
            customField.setUpdatedValue("");
        }

        customField.setNeedsUpdate(false);
        customField.setEnabled(true);

        customField.setExtraInfo(DateUtils.getInstance().getFormattedCurrentDate("yyyy-MM-dd HH:mm:ss"));

        value = "" + data;

        requiredLabel.setVisibility(task.isFieldIncomplete(customField, editTask) ? View.VISIBLE : View.GONE);

        RealmOperations.saveTaskPending(activity, task);
    }

    @Override
    public void onFieldChanged(CustomField customField) {
        // Only the reference is replaced; the icon and labels are not redrawn.
        this.customField = customField;
    }

    @Override
    public Constants.ActionEvent getStatus() {
        return status;
    }

    @Override
    public void onClick(View v) {
        boolean data;

        // The tag, not the image, records the current state, so it is read here and flipped
        // together with the icon.
        if (checkbox.getTag().equals(R.drawable.custom_field_check_icon)) {
            checkbox.setTag(R.drawable.custom_field_uncheck_icon);
            data = false;
            checkbox.setImageResource(R.drawable.custom_field_uncheck_icon);
        } else {
            checkbox.setTag(R.drawable.custom_field_check_icon);
            data = true;
            checkbox.setImageResource(R.drawable.custom_field_check_icon);
        }

        // needsUpdate is true only when the new state differs from the last saved value, for example
        // saved "true" and a toggle to false.
        customField.setNeedsUpdate(!value.equals("" + data));
        customField.setUpdatedValue("" + data);

        updateValue(data);
    }

    public View bindView(CustomField customField) {
        this.customField = customField;

        customField.setListener(this);

        requiredLabel.setText(Restring.getString(activity, R.string.required));

        label.setText(this.customField.getTitle(activity));
        // The fleet data string is used, with the data string as its default.
        value = Utils.defaultIfNullOrEmpty(this.customField.getFleetDataString(), this.customField.getDataString());
        // Only "true", in any letter case, shows as checked. For example "TRUE" is checked, while
        // "false" or "" shows unchecked and clears all three slots.
        if (value.equalsIgnoreCase("true")) {
            checkbox.setImageResource(R.drawable.custom_field_check_icon);
            checkbox.setTag(R.drawable.custom_field_check_icon);
        } else {
            checkbox.setImageResource(R.drawable.custom_field_uncheck_icon);
            checkbox.setTag(R.drawable.custom_field_uncheck_icon);
            this.customField.setFleetData("");
            this.customField.setData("");
            this.customField.setUpdatedValue("");
        }

        // A freshly bound field is treated as settled.
        status = Constants.ActionEvent.SUCCESSFUL;

        refreshEnabledState();

        checkboxContainer.setOnClickListener(this);

        requiredLabel.setVisibility(task.isFieldIncomplete(this.customField, editTask) ? View.VISIBLE : View.GONE);

        return rootView;
    }

    @Override
    public Object getView() {
        // Returns this controller, not the inflated view; bindView returns the view.
        return this;
    }
}
