/*
 * Renders one conditional custom field of a task as a dropdown when the field has dropdown items,
 * or as a checkbox when it has none, and below it builds views for the child fields whose child
 * item label matches the current value. bindField must run after the constructor, because every
 * handler reads customField and the constructor only inflates and looks up views. A change goes
 * from onItemSelected or onCheckBoxClick into submitDropDownValue or submitCheckBoxValue. These
 * write the value straight into the field on the edit-task screen, save it locally as pending when
 * there is no network, or send it to the server and roll the shown choice back if it fails.
 * selectedIndex, lastValue and actionStatus are shared by these handlers and the asynchronous
 * callbacks, and a child that is itself conditional gets its own instance, so child views are
 * rendered recursively.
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

import obvalin.activities.EditTaskActivity;
import obvalin.agent.sdk.R;
import obvalin.appdata.AppManager;
import obvalin.appdata.Constants;
import obvalin.appdata.Dependencies;
import obvalin.appdata.Restring;
import obvalin.database.RealmOperations;
import obvalin.listener.CustomViewListener;
import obvalin.location.LocationUtils;
import obvalin.model.ChildItem;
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
import obvalin.utility.Utils;

/**
 * Custom field view that shows a dropdown or a checkbox and the child fields matching its value.
 */
public class CustomFieldConditionalView implements CustomField.Listener, AdapterView.OnItemSelectedListener {

    /**
     * The field being shown; set by bindField and replaced whenever onFieldChanged is called.
     */
    private CustomField customField;
    private ImageView lockImage;
    private ProgressBar dropDownProgress, checkBoxProgress;
    private TextView dropDownLabel,checkBoxLabel;
    private Spinner valueSpinner;
    private Activity activity;
    private Task task;
    private RelativeLayout dropDownParent,checkBoxParent,headerLayout;
    private LinearLayout dropDownLayout;
    private TextView dropDownValue,dropDownRequired,checkBoxRequired;
    /**
     * Spinner position of the current value: 0 is the placeholder row and position n maps to
     * dropdown item n-1.
     */
    private int selectedIndex = 0;
    private CustomViewListener listener;
    private View rootView;
    private View downArrow;
    private LinearLayout conditionalFields;
    private ImageView checkBoxImage;
    /**
     * Checkbox value last accepted, held as "true" or "false" text, and compared with a new value
     * to set the needs-update and enabled flags; it is assigned only on the checkbox path.
     */
    private String lastValue;

    /**
     * True when the listener is an EditTaskActivity; values are then written into the field
     * without any request, and neither the spinner listener nor the checkbox click handler is
     * attached.
     */
    private boolean isEditTask = false;
    /**
     * State of the last update, read through getStatus; it stays null until a value is sent or
     * saved.
     */
    private Constants.ActionEvent actionStatus;

    /**
     * Gets view.
     *
     * @return the view
     */
    @Override
    public Object getView() {
        // Returns this instance, not rootView; the inflated view is what bindField returns.
        return this;
    }

    /**
     * The listener must also be an Activity, because it is cast to one; a null listener returns
     * early with every view field unset, so bindField could not run afterwards.
     */
    public CustomFieldConditionalView(CustomViewListener listener) {
        this.activity = (Activity) listener;

        if (activity == null) {
            return;
        }
        this.task = listener.getTask();
        this.listener = listener;
        if (listener instanceof EditTaskActivity) {
            this.isEditTask = true;
        }
        // Inflated with no parent; the caller attaches the rootView that bindField returns.
        this.rootView = LayoutInflater.from(activity).inflate(R.layout.layout_tkn_custom_field_template, null);
        this.dropDownProgress = rootView.findViewById(R.id.vDropDownProgress);
        this.checkBoxProgress = rootView.findViewById(R.id.vConditionalCheckboxProgress);
        this.lockImage = rootView.findViewById(R.id.imgLock);
        this.dropDownLabel = rootView.findViewById(R.id.tvConditionalDropDownLabel);
        this.checkBoxLabel = rootView.findViewById(R.id.tvConditionalCheckBoxLabel);
        this.valueSpinner = rootView.findViewById(R.id.spnCustomFieldValues);
        this.dropDownParent = rootView.findViewById(R.id.rlDropDownParent);
        // A tap anywhere on the dropdown row is forwarded to the spinner through openSpinner.
        this.dropDownParent.setOnClickListener(this::openSpinner);
        this.dropDownLayout = rootView.findViewById(R.id.llDropDown);
        this.dropDownValue = rootView.findViewById(R.id.tvDropDownValue);
        this.dropDownRequired = rootView.findViewById(R.id.tvConditionalDropDownRequired);
        this.checkBoxRequired = rootView.findViewById(R.id.tvConditionalCheckBoxRequired);
        // Both required labels get the same localized text; which one is visible depends on the
        // form chosen in bindField.
        this.dropDownRequired.setText(Restring.getLocalizedString(activity, R.string.required));
        this.checkBoxRequired.setText(Restring.getLocalizedString(activity, R.string.required));
        this.downArrow = rootView.findViewById(R.id.vDownArrow);
        this.conditionalFields = rootView.findViewById(R.id.llConditionalFields);
        this.checkBoxParent = rootView.findViewById(R.id.rlConditionalCheckboxParent);
        this.checkBoxImage = rootView.findViewById(R.id.ivConditionalCheckbox);
        this.headerLayout = rootView.findViewById(R.id.rlConditionalCustomFieldHeader);
    }

    /**
     * Forwards a click on the dropdown row to the spinner so that its option list opens.
     */
    private void openSpinner(View view) {
        valueSpinner.performClick();
    }


    /**
     * Checkbox path, called with "true" or "false"; when the field has no child items nothing is
     * touched, so any existing child views stay on screen.
     */
    private void loadChildFields(String selectedValue){
        if(Utils.isNotEmpty(customField.getChildItems())){

            // The checkbox form assumes up to two child items: if the first label does not match
            // the value, the second is used, and with no second item the children are cleared.
            if (customField.getChildItems().get(0).getLabel().equalsIgnoreCase(selectedValue)) {
                buildChildViews(customField.getChildItems().get(0).getCustomFields(), customField.getLabel(), selectedValue);
            } else if (customField.getChildItems().size() > 1) {
                buildChildViews(customField.getChildItems().get(1).getCustomFields(), customField.getLabel(), selectedValue);
            } else {
                conditionalFields.removeAllViews();
            }
        }
    }

    /**
     * Three paths: on the edit-task screen the value is stored at once, offline it is saved as
     * pending, otherwise it is sent to the server. position is the spinner position that becomes
     * selectedIndex on success.
     */
    private void submitDropDownValue(final String value, final int position) {
        if (isEditTask) {
            customField.setFleetData(value);
            customField.setData(value);
            customField.setUpdatedValue(value);
            // An empty value is still flagged as needing an update, and any other value clears the
            // flag.
            customField.setNeedsUpdate(value.isEmpty() ? true : false);
            dropDownProgress.setVisibility(View.GONE);
            downArrow.setVisibility(View.VISIBLE);
            dropDownParent.setEnabled(true);
        } else if (AppManager.getInstance().isNetworkUnavailable(activity)) {
            saveDropDownValue(value);
        } else {
            // While the request runs, the arrow gives way to a progress bar and the row is
            // disabled, so it cannot be tapped to open the spinner.
            downArrow.setVisibility(View.GONE);
            dropDownProgress.setVisibility(View.VISIBLE);
            dropDownParent.setEnabled(false);
            actionStatus = Constants.ActionEvent.UPDATING;
            // Captured before the request because onItemSelected sets selectedIndex to the new
            // position as soon as this call returns, and the failure handler must put the old one
            // back.
            final int previousIndex = selectedIndex;
            CommonParamJson.Builder parentBuilder = new CommonParamJson.Builder();
            // appendToParams writes the field's own parameters into the new builder; access token,
            // job id and the current location are then added before the call.
            CommonParamJson.Builder builder = customField.appendToParams(parentBuilder, value);
            builder.put("access_token", Dependencies.getAccessToken(activity))
                    .put("job_id", task.getTaskIdText())
                    .put("lat", LocationUtils.getLatitude(activity))
                    .put("lng", LocationUtils.getLongitude(activity));
            // The callback runs later on; both handlers restore the arrow, hide the progress bar
            // and re-enable the row.
            RestClient.getClient(activity).updateCustomFieldsJson(builder.build().getParams()).enqueue(new
                    ResponseResolver<CommonResponse>(activity, false, true) {
                        @Override
                        public void handleFailure(APIError error) {
                            actionStatus = Constants.ActionEvent.FAILED;

                            // An error code judged a network error is handled like being offline:
                            // the value is saved as pending and the status ends as successful.
                            if (AppManager.getInstance().isNetworkErrorOnTask(activity, error.getCode())) {
                                saveDropDownValue(value);
                                actionStatus = Constants.ActionEvent.SUCCESSFUL;
                            } else {

                                // The index held before the selection is restored and its option
                                // shown; at 0 the placeholder text is shown.
                                selectedIndex = previousIndex;
                                valueSpinner.setSelection(previousIndex);
                                if (selectedIndex != 0) {
                                    // selectedIndex - 1 skips the placeholder row, so a restored
                                    // index of 3 shows the label of dropdown item 2.
                                    dropDownValue.setText(customField.getDropDownItems().get(selectedIndex - 1).getOptionLabel());
                                } else {
                                    dropDownValue.setText(Restring.getLocalizedString(activity, R.string.select_text));

                                }
                            }
                            dropDownProgress.setVisibility(View.GONE);
                            downArrow.setVisibility(View.VISIBLE);
                            dropDownParent.setEnabled(true);

                            // The server message is shown only when the error body parses and asks
                            // for it to be shown.
                            UniversalPojo pojo = (UniversalPojo) error.parseData(UniversalPojo.class);
                            if (pojo != null) {
                                if (activity != null && pojo.shouldShowMessage()) {
                                    listener.showErrorMessage(error.getMessage());
                                }
                            }
                        }

                        @Override
                        public void onSuccess(CommonResponse commonResponse) {
                            actionStatus = Constants.ActionEvent.SUCCESSFUL;
                            customField.setFleetData(value);
                            customField.setData(value);
                            customField.setUpdatedValue(value);
                            customField.setNeedsUpdate(value.isEmpty() ? true : false);
                            dropDownProgress.setVisibility(View.GONE);
                            downArrow.setVisibility(View.VISIBLE);
                            dropDownParent.setEnabled(true);
                            // Confirms the position that onItemSelected has already stored.
                            selectedIndex = position;
                            // Persists the task locally once the server has accepted the value.
                            RealmOperations.updateTaskLocal(activity, task);


                            // Both required labels get the same visibility, whichever form is on
                            // screen.
                            dropDownRequired.setVisibility((task.isFieldIncomplete(customField, isEditTask))?View.VISIBLE:View.GONE);
                            checkBoxRequired.setVisibility((task.isFieldIncomplete(customField, isEditTask))?View.VISIBLE:View.GONE);

                            // Rebuilds the child views for the value the server accepted.
                            loadMatchingChildren(value);
                        }
                    });
        }
    }

    /**
     * Clears the old child views, then renders each child in list order; attachTo links the child
     * to this field, its label and the chosen value before any view is built.
     */
    private void buildChildViews(final ArrayList<CustomField> customFields, String parentLabel, String value) {
        conditionalFields.removeAllViews();
        for (CustomField field : customFields) {
            field.attachTo(customField, parentLabel, value);

            // A child hidden on the app gets no view, but it has still been attached to this
            // parent.
            if (field.isVisibleOnApp()) {
                View v = null;
                switch (field.getDataType()) {
                    case "Text":
                    case "Number":
                    case "Email":
                    case "URL":
                    case "Telephone":
                    case "Barcode":
                        v = new CustomFieldTextView(listener).bind(field);
                        break;
                    case "Dropdown":
                        v = new CustomFieldDropDownView(listener).render(field);
                        break;
                    case "Checkbox":
                        v = new CustomFieldCheckBox(listener).bindView(field);
                        break;
                    case "Date":
                    case "Datetime-Past":
                    case "Datetime-Future":
                    case "Date-Past":
                    case "Date-Today":
                    case "Date-Future":
                    case "Date-Time":
                        v = new CustomFieldCalendarView(listener).bindView(field);
                        break;
                    case "Image":
                        v = new CustomFieldImageView(listener).bind(field);
                        break;
                    case "Audio":
                        v = new CustomFieldAudioView(listener).bindView(field);
                        break;
                    case "Document":
                        v = new CustomFieldDocumentView(listener).render(field);
                        break;
                    case "BarcodeVerification":
                        v = new CustomFieldVerifyBarcodeView(listener).bind(field);
                        break;
                    case "Conditional-Dropdown":
                    case "Conditional-Checkbox":
                        // A nested conditional field gets a fresh instance, so conditional trees
                        // render to any depth.
                        v = new CustomFieldConditionalView(listener).bindField(field);
                        break;
                    default:
                        // An unknown data type produces no view and has its required flag set to
                        // "0".
                        field.setRequired("0");
                        break;
                }
                if (v != null) {
                    conditionalFields.addView(v);
                }
            }
        }

    }

    /**
     * Enables or disables both rows together, whichever one is on screen.
     */
    private void setCheckBoxEnabled(boolean enabled) {
        checkBoxParent.setEnabled(enabled);
        dropDownParent.setEnabled(enabled);
    }

    /**
     * The current state is read from the image tag, not from the field; the tag and icon are
     * flipped first. For example a tag holding the check icon becomes the uncheck icon, isChecked
     * is false and the value sent is "false".
     */
    private void onCheckBoxClick(View view) {
        boolean isChecked = false;
        if (checkBoxImage.getTag().equals(R.drawable.custom_field_check_icon)) {
            isChecked = false;
            checkBoxImage.setTag(R.drawable.custom_field_uncheck_icon);
            checkBoxImage.setImageResource(R.drawable.custom_field_uncheck_icon);
        } else {
            checkBoxImage.setTag(R.drawable.custom_field_check_icon);
            checkBoxImage.setImageResource(R.drawable.custom_field_check_icon);
            isChecked = true;
        }
        // The needs-update flag is set when the new value differs from lastValue.
        customField.setNeedsUpdate(lastValue.equals(isChecked + "") ? false : true);
        customField.setUpdatedValue(isChecked + "");
        // Child views are rebuilt from the local choice straight away, before any request
        // finishes.
        submitCheckBoxValue(isChecked);
        if (isChecked) {
            loadChildFields("true");
        } else {
            loadChildFields("false");
        }
    }

    /**
     * Same three paths as the dropdown: direct write on the edit-task screen, local pending save
     * when offline, otherwise a server request.
     */
    private void submitCheckBoxValue(final boolean isChecked) {
        final String value = isChecked + "";
        if (isEditTask) {
            customField.setFleetData(value);
            customField.setData(value);
            customField.setUpdatedValue(value);
            // On the edit-task screen the change is final at once, so the needs-update flag is
            // cleared and lastValue moves to the new value.
            customField.setNeedsUpdate(false);
            lastValue = value;
        } else if (AppManager.getInstance().isNetworkUnavailable(activity)) {
            saveCheckBoxValue(isChecked);
        } else {
            // Both rows are disabled and the checkbox icon gives way to a progress bar until the
            // callback returns.
            setCheckBoxEnabled(false);
            checkBoxProgress.setVisibility(View.VISIBLE);
            checkBoxImage.setVisibility(View.GONE);
            actionStatus = Constants.ActionEvent.UPDATING;
            CommonParamJson.Builder parentBuilder = new CommonParamJson.Builder();

            CommonParamJson.Builder builder = customField.appendToParams(parentBuilder, isChecked + "");
            builder.put("access_token", Dependencies.getAccessToken(activity))
                    .put("job_id", task.getTaskIdText())
                    .put("lat", LocationUtils.getLatitude(activity))
                    .put("lng", LocationUtils.getLongitude(activity));
            RestClient.getClient(activity).updateCustomFieldsJson(builder.build().getParams()).enqueue(new
                    ResponseResolver<CommonResponse>(activity, false, true) {
                        @Override
                        public void handleFailure(APIError error) {
                            setCheckBoxEnabled(true);

                            // An error code judged a network error saves the value as pending, the
                            // same as being offline.
                            if (AppManager.getInstance().isNetworkErrorOnTask(activity, error.getCode())) {
                                actionStatus = Constants.ActionEvent.SUCCESSFUL;

                                saveCheckBoxValue(isChecked);
                            } else {
                                actionStatus = Constants.ActionEvent.FAILED;
                                // Undoes the flip made by onCheckBoxClick: if isChecked was true
                                // the icon returns to unchecked and the updated value becomes
                                // "false".
                                if (checkBoxImage.getTag().equals(R.drawable.custom_field_check_icon)) {
                                    checkBoxImage.setTag(R.drawable.custom_field_uncheck_icon);
                                    checkBoxImage.setImageResource(R.drawable.custom_field_uncheck_icon);
                                } else {
                                    checkBoxImage.setTag(R.drawable.custom_field_check_icon);
                                    checkBoxImage.setImageResource(R.drawable.custom_field_check_icon);
                                }
                                customField.setUpdatedValue(!isChecked+"");
                            }

                            checkBoxProgress.setVisibility(View.GONE);
                            checkBoxImage.setVisibility(View.VISIBLE);
                            UniversalPojo pojo = (UniversalPojo) error.parseData(UniversalPojo.class);
                            if (pojo != null) {
                                if (activity != null && pojo.shouldShowMessage()) {
                                    listener.showErrorMessage(error.getMessage());
                                }
                            }
                        }

                        @Override
                        public void onSuccess(CommonResponse commonResponse) {
                            actionStatus = Constants.ActionEvent.SUCCESSFUL;
                            customField.setFleetData(value);
                            customField.setData(value);
                            customField.setUpdatedValue(value);
                            customField.setNeedsUpdate(false);
                            checkBoxProgress.setVisibility(View.GONE);
                            checkBoxImage.setVisibility(View.VISIBLE);
                            // lastValue moves only once the server accepts, so the next click is
                            // compared with the accepted value.
                            lastValue = value;
                            setCheckBoxEnabled(true);

                            checkBoxRequired.setVisibility((task.isFieldIncomplete(customField, isEditTask))?View.VISIBLE:View.GONE);

                            RealmOperations.updateTaskLocal(activity, task);

                            // Rebuilds the child views from the accepted value.
                            loadChildFields(lastValue);
                        }
                    });

        }
    }

    /**
     * Matches labels case-insensitively and the last matching item wins; for items "Yes" and "No",
     * the value "no" selects "No". With no match the child views are cleared. Returns true when
     * the field has any child items, matched or not, and false when it has none.
     */
    private boolean loadMatchingChildren(String selectedValue) {
        if(Utils.isNotEmpty(customField.getChildItems())) {
            ChildItem childItem = null;

            for (ChildItem item : customField.getChildItems()) {
                if (item.getLabel().equalsIgnoreCase(selectedValue)) {
                    childItem = item;
                }
            }

            if(childItem != null){
                buildChildViews(childItem.getCustomFields(), customField.getLabel(), selectedValue);
            }else{
                conditionalFields.removeAllViews();
            }

            return true;
        }
        return false;
    }

    /**
     * Stores a dropdown value locally as pending with no request, used offline and after network
     * errors.
     */
    private void saveDropDownValue(String value) {
        customField.setFleetData(value);
        customField.setData(value);
        customField.setUpdatedValue(value);
        customField.setNeedsUpdate(false);
        // The enabled flag is true when the value differs from lastValue.
        customField.setEnabled(!value.equals(lastValue));
        // Records the time of the local save in yyyy-MM-dd HH:mm:ss form.
        customField.setExtraInfo(DateUtils.getInstance().getCurrentDateTime("yyyy-MM-dd HH:mm:ss"));

        // Saved as pending, unlike the updateTaskLocal call made after a server success.
        RealmOperations.saveTaskPending(activity, task);

        dropDownRequired.setVisibility((task.isFieldIncomplete(customField, isEditTask))?View.VISIBLE:View.GONE);
        checkBoxRequired.setVisibility((task.isFieldIncomplete(customField, isEditTask))?View.VISIBLE:View.GONE);

        // Rebuilds the child views for the saved value.
        loadMatchingChildren(value);
    }

    /**
     * Stores a checkbox value locally as pending; setEnabled compares with lastValue before
     * lastValue is moved to the new value.
     */
    private void saveCheckBoxValue(boolean isChecked) {
        String value = isChecked + "";
        customField.setFleetData(value);
        customField.setData(value);
        customField.setUpdatedValue(value);
        customField.setNeedsUpdate(false);
        customField.setEnabled(!value.equals(lastValue));
        customField.setExtraInfo(DateUtils.getInstance().getCurrentDateTime("yyyy-MM-dd HH:mm:ss"));

        lastValue = isChecked + "";

        checkBoxRequired.setVisibility((task.isFieldIncomplete(customField, isEditTask))?View.VISIBLE:View.GONE);

        RealmOperations.saveTaskPending(activity, task);
        // Rebuilds the child views through the checkbox matching on item order.
        loadChildFields(isChecked + "");
    }

    /**
     * Binds the field and returns rootView; call it once, after the constructor. A field with a
     * null dropdown item list is shown as a checkbox, otherwise as a dropdown.
     */
    public View bindField(final CustomField customField) {

        this.customField = customField;

        if (!isEditTask) {
            // initLevel runs only outside the edit-task screen.
            this.customField.initLevel();
        }
        this.customField.setListener(this);
        // A stored value containing a comma is cleared, so it is never matched against a single
        // option.
        if (this.customField.getFleetDataString() != null && this.customField.getFleetDataString().contains(",")) {
            this.customField.setFleetData("");
        }

        // A read-only field shows the lock icon, hides the dropdown layout and leaves both rows
        // disabled.
        boolean isReadOnly = !task.canEditField(customField, isEditTask);

        dropDownParent.setEnabled(!isReadOnly);
        checkBoxParent.setEnabled(!isReadOnly);

        // Setting visibility according to isReadOnly value
        lockImage.setVisibility(isReadOnly ? View.VISIBLE : View.GONE);
        dropDownLayout.setVisibility(isReadOnly ? View.GONE : View.VISIBLE);

        // Fleet data is preferred and data is used when it is null or empty; a value with a comma
        // is treated as empty.
        String dataValue = Utils.defaultIfNullOrEmpty(this.customField.getFleetDataString(), this.customField.getDataString());
        if (dataValue.contains(",")) dataValue = "";

        dropDownLabel.setText(customField.getTitle(activity));
        checkBoxLabel.setText(customField.getTitle(activity));

        ArrayList<CustomFieldDropDownItem> configDropDownItems = this.customField.getDropDownItems();

        if (configDropDownItems != null ) {

            // The labels array is one longer than the options, with the placeholder first. For
            // options "A" and "B" and a stored "b ", the trimmed, case-insensitive match gives
            // selectedIndex 2; if several options match, the last one wins.
            String[] items = new String[configDropDownItems.size() + 1];
            items[0] = Restring.getLocalizedString(activity, R.string.select_text);
            for (int i = 0; i < configDropDownItems.size(); i++) {
                items[i + 1] = configDropDownItems.get(i).getOptionLabel();
                if (dataValue.trim().equalsIgnoreCase(items[i + 1].trim())) {
                    selectedIndex = i + 1;
                }
            }
            // A required field with no value is flagged as needing an update, with an empty
            // updated value.
            if (dataValue.equalsIgnoreCase("") && this.customField.isRequired()) {
                this.customField.setNeedsUpdate(true);
                this.customField.setUpdatedValue("");
            }
            dropDownValue.setText(dataValue.equalsIgnoreCase("") ? Restring.getLocalizedString(activity, R.string.select_text) : dataValue);


            // Child views for a stored value are built during binding; an empty value builds none.
            if (!dataValue.isEmpty()) {
                loadMatchingChildren(dataValue);
            }

            ArrayAdapter<String> adapter = new ArrayAdapter<>(activity,
                    R.layout.layout_tkn_custom_field_drop_down_list_item,
                    items);

            // On the edit-task screen the spinner and dropdown layout are hidden, and no adapter
            // or selection listener is attached.
            if (isEditTask) {
                dropDownLayout.setVisibility(View.GONE);
                valueSpinner.setVisibility(View.GONE);
            } else {
                valueSpinner.setAdapter(adapter);
                // If the spinner reports this first position to onItemSelected, it equals
                // selectedIndex, so only the label text is set and no request is sent.
                valueSpinner.setSelection(selectedIndex);
                valueSpinner.setVisibility(View.VISIBLE);
                valueSpinner.setOnItemSelectedListener(this);

            }
        }else{
            // Checkbox form: the header and dropdown row are hidden and the checkbox row is shown.
            headerLayout.setVisibility(View.GONE);
            checkBoxParent.setVisibility(View.VISIBLE);
            dropDownParent.setVisibility(View.GONE);

            if (dataValue.equalsIgnoreCase("") && this.customField.isRequired()) {
                this.customField.setNeedsUpdate(true);
                this.customField.setUpdatedValue("");
            }

            // Any value other than "true" (case-insensitive), including an empty one, is shown
            // unchecked and written back into the field as "false".
            lastValue = Utils.defaultIfNullOrEmpty(this.customField.getFleetDataString(), this.customField.getDataString());

            if(lastValue.equalsIgnoreCase("true")){
                checkBoxImage.setImageResource(R.drawable.custom_field_check_icon);
                checkBoxImage.setTag(R.drawable.custom_field_check_icon);
                loadChildFields("true");
            }else{
                loadChildFields("false");
                checkBoxImage.setImageResource(R.drawable.custom_field_uncheck_icon);
                checkBoxImage.setTag(R.drawable.custom_field_uncheck_icon);

                customField.setFleetData("false");
                customField.setData("false");
                customField.setUpdatedValue("false");
            }

            if(!isEditTask) {
                // The click handler is attached only outside the edit-task screen, so there the
                // checkbox cannot be toggled.
                checkBoxParent.setOnClickListener(this::onCheckBoxClick);
            }
        }

        // The required labels reflect the field state after binding, the same for both forms.
        dropDownRequired.setVisibility((task.isFieldIncomplete(this.customField, isEditTask))?View.VISIBLE:View.GONE);
        checkBoxRequired.setVisibility((task.isFieldIncomplete(this.customField, isEditTask))?View.VISIBLE:View.GONE);

        return rootView;
    }

    @Override
    public void onFieldChanged(CustomField field) {
        // Replaces the bound field when the field reports a change through its listener.
        this.customField = field;
    }

    @Override
    public Constants.ActionEvent getStatus() {
        return this.actionStatus;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Position 0 (the placeholder) is ignored, and the current position only refreshes the label.
     * For options "A" and "B" with selectedIndex 1, picking position 2 submits "B" with position
     * 2, builds the children for "B", shows "B" and sets selectedIndex to 2.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (position == 0) {
            return;
        }
        ArrayList<CustomFieldDropDownItem> configDropDownItems = customField.getDropDownItems();
        String value = configDropDownItems.get(position - 1).getOptionLabel();

        if (position == selectedIndex) {
            dropDownValue.setText(value);
        } else {
            submitDropDownValue(customField.getDropDownItems().get(position - 1).getOptionLabel(), position);
            loadMatchingChildren(value);
            dropDownValue.setText(customField.getDropDownItems().get(position - 1).getOptionLabel());
        }
        // selectedIndex is moved here before the request finishes; the failure handler restores
        // the position held before the selection.
        selectedIndex = position;
    }
}
