/*
 * Renders one editable custom-field row for text-like data types (text, number, telephone, URL,
 * email, barcode) and keeps the CustomField model in step with what the user types. The
 * constructor inflates the layout; bind then fills it from the field, sets the input type and
 * icon, and attaches the text watcher. Taps on the row or on the edit/save control go through
 * toggleEditMode, which either enters edit mode or runs saveInput. saveInput validates the value,
 * then commits it in one of three ways: in memory only on the edit-task screen, offline when
 * caching is on, or by posting it to the server. The status field, exposed through getStatus,
 * moves between NONE, UPDATING, SUCCESSFUL and FAILED along the way.
 */
package obvalin.customview;

import android.app.Activity;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.lang.reflect.Field;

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
import obvalin.utility.Log;
import obvalin.utility.Utils;

/**
 * Used to represent different type of inputs corresponding to data in
 * {@link CustomField} like Input field, Barcode, etc.
 */
public class CustomFieldTextView implements TextWatcher, CustomField.Listener {

    private View rootView;
    private Activity mActivity;
    private Task task;
    private EditText etCustomFieldValue;
    private TextView tvCustomFieldLabelNew, tvCustomFieldValueNew;
    private ImageView vCustomFieldsIconNew;
    private CustomField customField;
    /**
     * Data type captured in bind, where an empty type becomes "text"; it drives the switches for
     * input type, icon, tap action and display state.
     */
    private String fieldType;
    private View vEdit, vSave;
    private ImageView imgLock;
    private CustomViewListener listener;
    /**
     * Last committed value. onTextChanged compares typed text with it to set the edited flag, and
     * saveInput does nothing but close edit mode when the trimmed input equals it.
     */
    private String saveData;
    private LinearLayout llEditSave;
    private RelativeLayout rlEdit;
    private ProgressBar vProgress;
    /**
     * True when hosted by EditTaskActivity. In that case saves only update the model and never
     * call the server, and the flag is passed to every canEditField and isFieldIncomplete check.
     */
    private boolean isEditTask;

    /**
     * The listener must be the hosting Activity, since it is cast to one; a null listener returns
     * before any view is inflated. The required label is looked up before applyHints runs because
     * applyHints writes into it.
     */
    public CustomFieldTextView(final CustomViewListener listener) {
        mActivity = (Activity) listener;
        if (mActivity == null) {
            return;
        }
        task = listener.getTask();

        rootView = LayoutInflater.from(mActivity).inflate(R.layout.layout_tkn_custom_field_text, null);
        this.listener = listener;
        isEditTask = listener instanceof EditTaskActivity;
        imgLock = rootView.findViewById(R.id.imgLock);
        rlEdit = rootView.findViewById(R.id.rlEdit);
        llEditSave = rootView.findViewById(R.id.llEditSave);
        vEdit = rootView.findViewById(R.id.vEdit);
        vSave = rootView.findViewById(R.id.vSave);
        vProgress = rootView.findViewById(R.id.vProgress);
        tvCustomFieldLabelNew = rootView.findViewById(R.id.tvCustomFieldLabel);
        requiredLabel = rootView.findViewById(R.id.tvRequired);
        tvCustomFieldValueNew = rootView.findViewById(R.id.tvCustomFieldValue);
        etCustomFieldValue = rootView.findViewById(R.id.etCustomFieldValue);
        vCustomFieldsIconNew = rootView.findViewById(R.id.vCustomFieldsIcon);

        applyHints();
    }

    @Override
    public Constants.ActionEvent getStatus() {
        return status;
    }

    /**
     * Null until bind sets NONE or SUCCESSFUL; saveInput moves it to UPDATING while a request is
     * in flight and then to SUCCESSFUL or FAILED.
     */
    private Constants.ActionEvent status;

    private void onRowClicked(View v) {
        Log.debug("Click", "Click");
        toggleEditMode();
    }

    private void onEditClicked(View v) {
        toggleEditMode();
    }

    /**
     * Acts on the committed saveData, not the text box, so unsaved typing is never dialed, mailed
     * or opened. Data types other than the three listed do nothing, and any exception from the
     * launch helpers is printed and swallowed.
     */
    private void onValueClicked(View v) {
        try {
            if (saveData.isEmpty()) {
                return;
            }
            switch (fieldType) {

                case "Telephone":
                    Utils.dialPhoneNumber(mActivity, saveData);
                    break;

                case "Email":
                    Utils.sendEmail(mActivity, "",
                            saveData, "");
                    break;

                case "URL":
                    Utils.openUrl(mActivity, saveData);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Switches the row between typing and display state. The progress bar is hidden on both paths,
     * so this call also ends the in-flight look that saveInput sets.
     */
    private void setEditMode(boolean isEditMode) {
        etCustomFieldValue.setEnabled(isEditMode);
        vProgress.setVisibility(View.GONE);
        if (isEditMode) {
            etCustomFieldValue.setVisibility(View.VISIBLE);
            etCustomFieldValue.requestFocus();
            etCustomFieldValue.setSelection(etCustomFieldValue.getText().length());
            vEdit.setVisibility(View.GONE);
            vSave.setVisibility(View.VISIBLE);
            rlEdit.setVisibility(View.GONE);
            Utils.showKeyboard(mActivity, etCustomFieldValue);
        } else {
            // Telephone, email and URL values are copied into the separate clickable TextView so a
            // tap can launch dial, mail or browser; for these the edit row reappears only when the
            // value is empty. Other types only disable the EditText and show the edit row when the
            // field is editable.
            switch (fieldType) {

                case "Email":
                case "URL":
                case "Telephone":
                    etCustomFieldValue.setVisibility(View.GONE);
                    tvCustomFieldValueNew.setText(etCustomFieldValue.getText().toString());
                    tvCustomFieldValueNew.setVisibility(View.VISIBLE);
                    if (task.canEditField(customField, isEditTask)) {
                        if (etCustomFieldValue.getText().toString().isEmpty()) {
                            rlEdit.setVisibility(View.VISIBLE);
                        }
                    }
                    break;

                default:
                    if (task.canEditField(customField, isEditTask)) {
                        rlEdit.setVisibility(View.VISIBLE);
                    }
                    break;
            }
            vSave.setVisibility(View.GONE);
            vEdit.setVisibility(View.VISIBLE);
            Utils.hideKeyboard(mActivity, etCustomFieldValue);
        }
    }

    private TextView requiredLabel;

    /**
     * Trimmed input equal to saveData just closes edit mode, so an unchanged save sends no
     * request. Invalid input returns with edit mode still open so the user can correct it. The
     * remaining paths are tried in order: edit-task screen (model only), caching enabled
     * (saveValue, offline), then network.
     */
    private void saveInput() {
        final String value = Utils.getTrimmedText(etCustomFieldValue);
        if (value.equals(saveData)) {
            setEditMode(false);
            return;
        }
        if (!validateInput(value)) {
            return;
        }
        if (isEditTask) {
            saveData = value;
            customField.setFleetData(value);
            customField.setData(value);
            customField.setEdited(false);
            setEditMode(false);
            return;
        }
        if (AppManager.getInstance().isCachingEnabled(mActivity)) {
            saveValue(value);
            return;
        }
        // Shows progress instead of the save button while the request runs; toggleEditMode ignores
        // taps while the progress bar is visible, which blocks a second save.
        vSave.setVisibility(View.GONE);
        vProgress.setVisibility(View.VISIBLE);
        etCustomFieldValue.setEnabled(false);
        status = Constants.ActionEvent.UPDATING;

        CommonParamJson.Builder paramsBuilder = new CommonParamJson.Builder();
        // appendToParams adds the field-specific entries for this value; the shared access token,
        // job id and current location are added on top of them.
        CommonParamJson.Builder fieldParams = customField.appendToParams(paramsBuilder, value);
        fieldParams.put("access_token", Dependencies.getAccessToken(mActivity))
                .put("job_id", task.getTaskIdText())
                .put("lat", LocationUtils.getLatitude(mActivity))
                .put("lng", LocationUtils.getLongitude(mActivity));
        RestClient.getClient(mActivity).updateCustomFieldsJson(fieldParams.build().getParams()).enqueue(new ResponseResolver<CommonResponse>(mActivity, false, true) {
            @Override
            public void onSuccess(CommonResponse responseBody) {
                // Commits the value into saveData and the model, clears the edited and
                // needs-update flags, recomputes the required marker, then persists the task with
                // RealmOperations.updateTask.
                status = Constants.ActionEvent.SUCCESSFUL;
                saveData = value;
                customField.setFleetData(value);
                customField.setData(value);
                customField.setEdited(false);
                customField.setNeedsUpdate(false);
                requiredLabel.setVisibility(task.isFieldIncomplete(customField, isEditTask) ? View.VISIBLE : View.GONE);
                setEditMode(false);
                RealmOperations.updateTask(mActivity, task);
            }

            @Override
            public void handleFailure(APIError error) {
                // Status ends as FAILED unless shouldSaveOffline accepts the error code; in that
                // case the value is kept offline through saveValue and reported as SUCCESSFUL.
                status = Constants.ActionEvent.FAILED;
                setEditMode(false);
                if (AppManager.getInstance().shouldSaveOffline(mActivity, error.getCode())) {
                    status = Constants.ActionEvent.SUCCESSFUL;
                    saveValue(value);
                }
                // The server message is shown only when the error body parses into a UniversalPojo
                // that asks for it.
                UniversalPojo data = (UniversalPojo) error.parseData(UniversalPojo.class);
                if (data != null) {
                    if (mActivity != null) {
                        if (data.shouldShowMessage()) {
                            listener.showErrorMessage(error.getMessage());
                        }
                    }
                }
            }
        });


    }

    /**
     * Empty input always passes, so a field can be cleared. The type is read from customField with
     * "Text" as default, and only Number, Telephone, URL and Email are checked; any other type
     * passes. Example: for a Number field with input "12a", Utils.isNumeric decides; if it returns
     * false, the numeric-only message is toasted and false is returned.
     */
    private boolean validateInput(String value) {
        boolean empty = value.isEmpty();
        boolean isValid = true;
        if (empty) {
            return true;
        }
        String dataType = Utils.defaultIfNullOrEmpty(customField.getDataType(), "Text");
        String errorMessage = null;
        switch (dataType) {
            case "Number":
                isValid = Utils.isNumeric(value);
                if (isValid) {
                    break;
                }
                errorMessage = Restring.getString(mActivity, R.string.enter_numeric_values_only);
                break;

            case "Telephone":
                isValid = Utils.isPhoneNumber(value);
                if (isValid) {
                    break;
                }
                errorMessage = Restring.getString(mActivity, R.string.invalid_phone_number);
                break;

            case "URL":
                isValid = Utils.isWebUrl(value);
                if (isValid) {
                    break;
                }
                errorMessage = Restring.getString(mActivity, R.string.url_is_not_valid);
                break;

            case "Email":
                isValid = Utils.isEmail(value);
                if (isValid) {
                    break;
                }
                errorMessage = Restring.getString(mActivity, R.string.please_enter_valid_email_text);
                break;

            default:
                break;
        }
        if (!isValid) {
            Utils.showToast(mActivity, errorMessage, 0);
        }
        return isValid;
    }

    /**
     * Saves the input when the save button is showing, otherwise switches to edit mode
     * (or starts barcode scanning for barcode fields).
     */
    private void toggleEditMode() {
        // A visible progress bar means a save is in flight, so the tap is ignored.
        if (vProgress.getVisibility() == View.VISIBLE) {
            return;
        }
        if (vSave.getVisibility() == View.VISIBLE) {
            saveInput();
        } else {
            setEditMode(true);
            // Telephone, URL and Email swap their display TextView back to the EditText. Barcode
            // stores request code 525, this field and a title on the listener, and disables typing
            // in the EditText.
            switch (fieldType) {

                case "Telephone":
                case "URL":
                case "Email":
                    etCustomFieldValue.setVisibility(View.VISIBLE);
                    tvCustomFieldValueNew.setVisibility(View.GONE);
                    break;

                case "Barcode":
                    listener.setRequestCode(525);
                    listener.setCurrentCustomField(customField);
                    listener.setBarcodeTitle(Restring.getString(mActivity, R.string.add_barcode));
                    etCustomFieldValue.setEnabled(false);
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Stores the value offline: the model fields, timestamp and required marker are updated, and
     * the whole task is written with RealmOperations.saveOfflineTask. needsUpdate is computed
     * before saveData is overwritten. For example, saveData "a" with value "b" gives true, while
     * the same value gives false; assigning saveData first would always yield false.
     */
    private void saveValue(final String value) {
        setEditMode(false);
        customField.setFleetData(value);
        customField.setData(value);
        customField.setEdited(false);
        customField.setNeedsUpdate(!value.equals(saveData));
        customField.setUpdatedAt(DateUtils.getInstance().getCurrentDateTime("yyyy-MM-dd HH:mm:ss"));
        saveData = value;
        requiredLabel.setVisibility(task.isFieldIncomplete(customField, isEditTask) ? View.VISIBLE : View.GONE);
        RealmOperations.saveOfflineTask(mActivity, task);
    }

    private void onInputFocusChanged(View v, boolean hasFocus) {
        if (!hasFocus) {
            Utils.hideKeyboard(mActivity, etCustomFieldValue);
        }
    }

    /**
     * Replaces the model instance this row writes into; later keystrokes and saves update the new
     * object.
     */
    @Override
    public void onFieldChanged(CustomField newCustomField) {
        this.customField = newCustomField;
    }

    /**
     * Every text change stamps the field's update time in "yyyy-MM-dd HH:mm:ss" form, the same
     * format saveValue uses.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        customField.setUpdatedAt(DateUtils.getInstance().getCurrentDateTime("yyyy-MM-dd HH:mm:ss"));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public Object getView() {
        return this;
    }

    /**
     * Opens the input for typing without the display swaps and edit-row hiding that
     * setEditMode(true) performs.
     */
    public void startEditing() {
        etCustomFieldValue.setEnabled(true);
        etCustomFieldValue.requestFocus();
        vEdit.setVisibility(View.GONE);
        vSave.setVisibility(View.VISIBLE);
        Utils.showKeyboard(mActivity, etCustomFieldValue);
    }

    /**
     * Puts an externally supplied value into the EditText, which fires onTextChanged and updates
     * the model. It then saves through the normal saveInput path, including validation.
     */
    public void setValueAndSave(String value) {
        etCustomFieldValue.setText(value);
        etCustomFieldValue.setSelection(etCustomFieldValue.getText().length());
        saveInput();
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Any change shows the save button, and the text is mirrored into fleet data, data and
        // updated value on every keystroke, before any save. Whitespace-only text is stored as "",
        // and other text is kept untrimmed. Example: with saveData "abc", typing "abc " marks the
        // field edited; typing "   " over an empty saveData stores "" and clears the flag.
        vSave.setVisibility(View.VISIBLE);
        String value = charSequence.toString().trim();
        if (value.equalsIgnoreCase("")) {
            value = "";
        } else {
            value = charSequence.toString();
        }
        customField.setEdited(!value.equals(saveData));
        customField.setFleetData(value);
        customField.setData(value);
        customField.setUpdatedValue(value);
    }

    /**
     * Sets the required label text and a generic hint; bind later replaces the hint with a
     * type-specific placeholder.
     */
    private void applyHints() {
        requiredLabel.setText(Restring.getString(mActivity, R.string.required));
        etCustomFieldValue.setHint(Restring.getString(mActivity, R.string.add_text_here_text));
    }

    /**
     * Must run before any handler fires, since it sets the customField and fieldType they read.
     * Registering this object as the field's listener lets onFieldChanged swap the model later.
     */
    public View bind(CustomField customField) {
        this.customField = customField;
        customField.setListener(this);

        tvCustomFieldLabelNew.setText(customField.getDisplayName());
        try {
            // Clears TextView's private watcher list through reflection, so watchers added on an
            // earlier bind do not fire for the setText calls below. If the field is absent or
            // inaccessible, the exception is printed and binding continues.
            Field mListener = TextView.class.getDeclaredField("mListeners");
            mListener.setAccessible(true);
            mListener.set(this.etCustomFieldValue, null);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // An empty data type becomes "text". Types match the switches only by exact case, such as
        // "Number" or "Barcode".
        fieldType = Utils.defaultIfEquals(this.customField.getDataType(), "", "text");
        // For a "Number" field the placeholder is the add-text string, then " Number ", then the
        // here string. Barcode fields use the enter-manually string instead.
        String placeHolder = Restring.getString(mActivity, R.string.add_text) + " " + fieldType + " " + Restring.getString(mActivity, R.string.here_text);
        if (fieldType.equals("Barcode")) {
            placeHolder = Restring.getString(mActivity, R.string.enter_manually_here);
        }

        // Prefers fleet data, then data, then the updated value. The chosen value is written back
        // as the updated value below.
        saveData = Utils.defaultIfNullOrEmpty(Utils.defaultIfNullOrEmpty(this.customField.getFleetDataString(), this.customField.getDataString()), this.customField.getUpdatedValue());
        requiredLabel.setVisibility(task.isFieldIncomplete(this.customField, isEditTask) ? View.VISIBLE : View.GONE);
        etCustomFieldValue.setText(saveData);
        this.customField.setUpdatedValue(saveData);

        etCustomFieldValue.setHint(placeHolder);
        tvCustomFieldValueNew.setHint(placeHolder);
        Utils.applyInputFilter(etCustomFieldValue);

        // Custom fields type control
        Utils.resetInputType(etCustomFieldValue);
        switch (fieldType) {
            case "Number":
                etCustomFieldValue.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                vCustomFieldsIconNew.setBackgroundResource(R.drawable.custom_field_display_number);
                break;

            case "Telephone":
                etCustomFieldValue.setInputType(InputType.TYPE_CLASS_PHONE);
                vCustomFieldsIconNew.setBackgroundResource(R.drawable.custom_field_call_icon);
                break;

            case "URL":
                vCustomFieldsIconNew.setBackgroundResource(R.drawable.custom_field_url_icon);
                break;

            case "Email":
                etCustomFieldValue.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                vCustomFieldsIconNew.setBackgroundResource(R.drawable.custom_field_email_icon);
                break;

            case "Barcode":
                vCustomFieldsIconNew.setBackgroundResource(R.drawable.scanner);
                break;
        }

        tvCustomFieldValueNew.setOnClickListener(this::onValueClicked);
        llEditSave.setOnClickListener(this::onEditClicked);

        // True when the field cannot be edited, despite the name; that branch shows the lock,
        // hides the edit/save control and marks the status SUCCESSFUL.
        boolean editable = !task.canEditField(this.customField, isEditTask);

        setEditMode(false);

        if (editable) {
            this.status = Constants.ActionEvent.SUCCESSFUL;
            imgLock.setVisibility(View.VISIBLE);
            llEditSave.setVisibility(View.GONE);
            // A locked field with no value shows "-". This setText runs before the watcher is
            // attached, so it does not mark the field edited.
            if (saveData.trim().isEmpty()) {
                etCustomFieldValue.setText("-");
                tvCustomFieldValueNew.setHint("-");
            }
        } else {
            imgLock.setVisibility(View.GONE);
            // An editable field reports NONE while empty and SUCCESSFUL once it holds a value.
            this.status = saveData.isEmpty() ? Constants.ActionEvent.NONE : Constants.ActionEvent.SUCCESSFUL;
        }

        // The watcher is attached only after every programmatic setText above, so binding does not
        // flip the edited flag or overwrite model data.
        etCustomFieldValue.addTextChangedListener(this);

        // The whole row acts as the edit/save toggle only when the field is editable; otherwise it
        // is disabled and gets no click handler.
        if(task.canEditField(this.customField, isEditTask)) {
            rlEdit.setEnabled(true);
            rlEdit.setOnClickListener(this::onRowClicked);
        }
        else{
            rlEdit.setEnabled(false);
        }

        etCustomFieldValue.setOnFocusChangeListener(this::onInputFocusChanged);

        return rootView;
    }

}
