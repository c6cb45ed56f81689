/*
 * Loads one task, preferring local storage by job_id over the launching extras, and draws it
 * through render. Status buttons call updateTaskStatus, which allows one request at a time through
 * isUpdatingStatus and records pendingStatus. onStatusUpdated then stores the new status and
 * redraws, while processStatusChange can put an OTP check in between. Child screens (pickers,
 * caption, checklist, scanner, document picker, edit screen) answer through onActivityResult,
 * which routes each request code to the field named by currentCustomField or to the blank barcode
 * entry. Back goes through exitScreen, which packs what changed into the result for the list.
 */
package obvalin.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import obvalin.adapter.AddedImagesAdapter;
import obvalin.agent.sdk.R;
import obvalin.appdata.AppManager;
import obvalin.appdata.Constants;
import obvalin.appdata.Dependencies;
import obvalin.appdata.Restring;
import obvalin.customview.AddBarcodeView;
import obvalin.customview.AddNotesView;
import obvalin.customview.CustomFieldAudioView;
import obvalin.customview.CustomFieldCalendarView;
import obvalin.customview.CustomFieldCheckBox;
import obvalin.customview.CustomFieldCheckList;
import obvalin.customview.CustomFieldConditionalView;
import obvalin.customview.CustomFieldDocumentView;
import obvalin.customview.CustomFieldDropDownView;
import obvalin.customview.CustomFieldImageView;
import obvalin.customview.CustomFieldTextView;
import obvalin.customview.CustomFieldVerifyBarcodeView;
import obvalin.database.RealmOperations;
import obvalin.dialog.AlertDialog;
import obvalin.dialog.OptionsDialog;
import obvalin.dialog.OtpDialog;
import obvalin.dialog.TaskMandatoryFieldsDialog;
import obvalin.listener.AWSUploadListener;
import obvalin.listener.CustomViewListener;
import obvalin.listener.OtpListener;
import obvalin.location.LocationUtils;
import obvalin.model.AddBarcodeItem;
import obvalin.model.AddImageItem;
import obvalin.model.AddNoteItem;
import obvalin.model.CustomField;
import obvalin.model.FleetInfo;
import obvalin.model.JobEarningsReport;
import obvalin.model.Task;
import obvalin.model.TaskHistory;
import obvalin.model.UniversalPojo;
import obvalin.retrofit2.APIError;
import obvalin.retrofit2.CommonParams;
import obvalin.retrofit2.CommonResponse;
import obvalin.retrofit2.MultipartParams;
import obvalin.retrofit2.ResponseResolver;
import obvalin.retrofit2.RestClient;
import obvalin.structure.BaseActivity;
import obvalin.utility.DocumentUtils;
import obvalin.utility.ImageUtils;
import obvalin.utility.Utils;

/**
 * The details of one task, opened from the task list with request code 507: its address and
 * status, its custom fields (edited in place through the custom-field views) and the buttons that
 * move it to its next status or to its cancel/fail status. The result tells the list what changed.
 */
public class TaskDetailsActivity extends BaseActivity implements CustomViewListener, View.OnClickListener, PopupMenu.OnMenuItemClickListener {

    /**
     * The OTP dialog shown last; verifyOtp resets it after a failure and dismisses it after a
     * success.
     */
    public OtpDialog otpDialog;
    /**
     * Null when neither local storage nor the extras hold the task, in which case render draws
     * nothing.
     */
    Task currentTask;
    ArrayList<Task> relatedTasks = new ArrayList<>();
    JobEarningsReport jobEarningsReport;
    /**
     * Set while a status request is in flight; updateTaskStatus drops further requests until
     * onStatusUpdated clears it.
     */
    boolean isUpdatingStatus;
    /**
     * Set when a sync no longer finds the task, so exitScreen adds the deleted message to the
     * result.
     */
    boolean isTaskDeleted;
    boolean hasLinkedTasks;
    boolean isStatusOverridden;
    /**
     * Read from return_after_task_start; exitScreen passes it back only when the task has reached
     * STARTED.
     */
    boolean exitOnStart;

    /**
     * The last status set here, as a string; when it is non-null, exitScreen asks the list to hit
     * the API.
     */
    private String jobStatusChanged;
    /**
     * The last action name from notes, barcodes or field changes; when it is non-null, exitScreen
     * asks the list to reload its tasks.
     */
    private String currentAction;
    private CustomField currentCustomField;
    /**
     * The last request code set by a field, the scanner or a caption request, which onScanResult
     * compares with 525 as the pending request.
     */
    private int requestCode;
    private String barcodeTitle;
    /**
     * The blank barcode entry from the latest render; a 523 scan answer types into its value
     * field.
     */
    private View barcodeView;
    /**
     * -1 until a status is sent, then the last status asked for; onPathUploadResult resends it and
     * processStatusChange confirms it.
     */
    private int pendingStatus = -1;

    private TextView titleText, addressText, statusText;
    private TextView positiveButton, negativeButton;
    private View progressView;
    private LinearLayout customFieldsLayout;
    private RecyclerView imagesView;
    private View addImageView;
    /**
     * Replaced on each render of a task that takes images; addTaskImage appends to it, and the
     * adapter set in render shows it.
     */
    private ArrayList<AddImageItem> imageItems = new ArrayList<>();
    private ImageUtils imageUtils;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_tkn_task_details);
        Bundle extras = getIntent().getExtras();
        String jobId = extras == null ? null : extras.getString("job_id");
        // The stored copy wins, and the parcelled task is used only when no task is stored under
        // that id, for example when no job_id is passed.
        currentTask = getAppManager().getTaskById(this, jobId);
        if (currentTask == null && extras != null)
            currentTask = extras.getParcelable(Task.class.getName());
        if (currentTask != null)
            relatedTasks.add(currentTask);
        exitOnStart = extras != null && extras.getBoolean("return_after_task_start");
        titleText = findViewById(R.id.tvTitle);
        addressText = findViewById(R.id.tvTaskAddress);
        statusText = findViewById(R.id.tvTaskStatus);
        positiveButton = findViewById(R.id.tvPositiveAction);
        negativeButton = findViewById(R.id.tvNegativeAction);
        progressView = findViewById(R.id.pbStatus);
        customFieldsLayout = findViewById(R.id.llCustomFields);
        imagesView = findViewById(R.id.rvAddedImages);
        // Added task images scroll sideways in a single row.
        imagesView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        addImageView = findViewById(R.id.tvAddImage);
        addImageView.setOnClickListener(this);
        imageUtils = new ImageUtils(this);
        findViewById(R.id.llBack).setOnClickListener(this);
        findViewById(R.id.ivMoreOptions).setVisibility(View.VISIBLE);
        findViewById(R.id.ivMoreOptions).setOnClickListener(this);
        positiveButton.setOnClickListener(this);
        negativeButton.setOnClickListener(this);
        // Every view above must be found before render, which reads each of them.
        render();
    }

    @Override
    public AppManager getAppManager() {
        return super.getAppManager();
    }

    @Override
    public Task getTask() {
        return currentTask;
    }

    FleetInfo getFleetSettings() {
        return getAppManager().getFleetInfo();
    }

    /**
     * The OTP asked for one status only: any other status skips it.
     */
    boolean isTaskSkipped(Task task) {
        // Returns false only when fleet settings exist and the task's status value equals the
        // fleet's OTP status; a missing status or missing settings give true.
        FleetInfo fleetInfo = getFleetSettings();
        return fleetInfo == null || task.getStatus() == null || task.getStatus().value != fleetInfo.getOtpStatus();
    }

    /**
     * Draws the task from {@link #currentTask}: texts, status buttons, one view per custom field
     * shown on the app and, when the task takes notes (barcodes), its notes (barcodes) and, unless
     * it is finished, a blank one to add, the barcode one as {@link #barcodeView} for the scanner;
     * when it takes images, its images and, unless it is finished, the button to add one.
     */
    void render() {
        if (currentTask == null)
            return;
        titleText.setText(currentTask.getTitle(this));
        addressText.setText(Utils.nullToEmpty(currentTask.getDisplayAddress()));
        statusText.setText(currentTask.getStatus() == null ? "" : Restring.getString(this, currentTask.getStatus().passiveResourceId));
        // Buttons are reset first, so progress is hidden and both buttons are enabled again after
        // every redraw, including the one after a status change.
        resetStatusButtons();
        // Everything below is rebuilt from the task each time, so field, note and barcode views
        // never pile up across redraws.
        customFieldsLayout.removeAllViews();
        if (currentTask.hasCustomFields()) {
            for (CustomField customField : currentTask.getCustomFieldData().getCustomFields()) {
                if (!customField.isVisibleOnApp())
                    continue;
                View view = bindCustomField(this, customField);
                if (view != null)
                    customFieldsLayout.addView(view);
            }
        }
        if (currentTask.hasNotes()) {
            // Only text_added history entries become notes, in history order, and the blank note
            // comes after them.
            for (TaskHistory history : currentTask.getHistory()) {
                if ("text_added".equals(history.getType()))
                    customFieldsLayout.addView(new AddNotesView(this).bind(new AddNoteItem(history, this)));
            }
            if (!currentTask.isFinished())
                customFieldsLayout.addView(new AddNotesView(this).bind(new AddNoteItem("")));
        }
        if (currentTask.hasBarcode()) {
            for (TaskHistory history : currentTask.getHistory()) {
                if ("barcode_added".equals(history.getType()))
                    customFieldsLayout.addView(new AddBarcodeView(this).bindBarcode(new AddBarcodeItem(history, this)));
            }
            if (!currentTask.isFinished()) {
                // Stored through setBarcodeView before being added, so the 523 branch of
                // onActivityResult writes into the entry on screen.
                setBarcodeView(new AddBarcodeView(this).bindBarcode(new AddBarcodeItem("")));
                customFieldsLayout.addView(barcodeView);
            }
        }
        // A finished task hides the add button, but its images are still listed.
        addImageView.setVisibility(currentTask.hasImages() && !currentTask.isFinished() ? View.VISIBLE : View.GONE);
        if (currentTask.hasImages()) {
            // A fresh list is built from history, so an image still uploading is not listed after
            // a redraw until its history entry exists.
            imageItems = new ArrayList<>();
            for (TaskHistory history : currentTask.getHistory()) {
                if ("image_added".equals(history.getType()))
                    imageItems.add(new AddImageItem(history));
            }
            imagesView.setAdapter(new AddedImagesAdapter(this, imageItems));
        }
    }

    /**
     * The view for one custom field by its data type, hosted by a task details or edit task screen
     * (a checklist or table is a row that opens its own screen), as the conditional field binds
     * its children.
     */
    static View bindCustomField(CustomViewListener listener, CustomField customField) {
        String type = Utils.nullToEmpty(customField.getDataType());
        // Matching is exact and case-sensitive; a null type reads as empty and, like "checkbox" or
        // any type not listed, gets the text view.
        switch (type) {
            case "Checkbox":
                return new CustomFieldCheckBox(listener).bindView(customField);
            case "Dropdown":
                return new CustomFieldDropDownView(listener).render(customField);
            // Checklist and Table share one view, and every Date variant below shares the calendar
            // view.
            case "Checklist":
            case "Table":
                return new CustomFieldCheckList(listener).bindView(customField);
            case "Image":
                return new CustomFieldImageView(listener).bind(customField);
            case "Document":
                return new CustomFieldDocumentView(listener).render(customField);
            case "BarcodeVerification":
                return new CustomFieldVerifyBarcodeView(listener).bind(customField);
            case "Conditional-Dropdown":
            case "Conditional-Checkbox":
                return new CustomFieldConditionalView(listener).bindField(customField);
            case "Audio":
                return new CustomFieldAudioView(listener).bindView(customField);
            case "Date":
            case "Date-Future":
            case "Date-Past":
            case "Date-Today":
            case "Date-Time":
            case "Datetime-Future":
            case "Datetime-Past":
                return new CustomFieldCalendarView(listener).bindView(customField);
            default:
                return new CustomFieldTextView(listener).bind(customField);
        }
    }

    void resetStatusButtons() {
        showProgress(false);
        // A finished task shows no buttons. Otherwise the positive button offers the display
        // status and the negative button offers the computed status, which is hidden when it is
        // NONE.
        boolean finished = currentTask.isFinished();
        positiveButton.setVisibility(finished ? View.GONE : View.VISIBLE);
        positiveButton.setText(currentTask.getDisplayStatus().getActive(this));
        negativeButton.setVisibility(finished || currentTask.computeTaskStatus() == Constants.TaskStatus.NONE ? View.GONE : View.VISIBLE);
        negativeButton.setText(currentTask.computeTaskStatus().getActive(this));
    }

    void resetStatusView() {
        resetStatusButtons();
    }

    void showProgress(boolean show) {
        // While progress shows, both buttons are disabled, so no second status tap can reach
        // updateTaskStatus from the screen.
        progressView.setVisibility(show ? View.VISIBLE : View.GONE);
        positiveButton.setEnabled(!show);
        negativeButton.setEnabled(!show);
    }

    /**
     * Sends a status change; {@link TaskStatusResolver} handles the reply.
     */
    void updateTaskStatus(int status, String reason) {
        // A request already in flight wins, and the new one is dropped rather than queued.
        if (isUpdatingStatus)
            return;
        isUpdatingStatus = true;
        // Recorded so that a later path-upload callback or OTP check works with this status.
        pendingStatus = status;
        showProgress(true);
        CommonParams params = new CommonParams.Builder()
                .add("access_token", Dependencies.getAccessToken(this))
                .add("job_status", status)
                .add("job_id", currentTask.getTaskIdText())
                .add("reason", reason)
                .add("lat", LocationUtils.getLatitude(this))
                .add("lng", LocationUtils.getLongitude(this))
                .add("version", "v2")
                .build();
        RestClient.getClient(this).changeJobStatusFleet(params.getMap()).enqueue(new TaskStatusResolver(this, this, status, false));
    }

    void onStatusUpdated(int status, boolean flag) {
        isUpdatingStatus = false;
        // The status is stored as its decimal string, so 2 becomes "2", both on the task and in
        // jobStatusChanged for the result.
        currentTask.setStatusCode("" + status);
        jobStatusChanged = "" + status;
        // Stored locally so the list sees the new status; render then redraws the buttons for it.
        RealmOperations.updateTaskLocal(this, currentTask);
        render();
    }

    /**
     * The OTP asked before the status counts: once verified the status stands, a cancelled dialog
     * restores the buttons.
     */
    void processStatusChange(final boolean isAdmin, String reason, boolean onlyUpdate) {
        // Captured now, because pendingStatus can be replaced by another status request before the
        // OTP is verified.
        final int status = pendingStatus;
        showOtpDialog(isAdmin, reason, onlyUpdate, new OtpListener() {
            @Override
            public void onCancel() {
                resetStatusButtons();
            }

            @Override
            public void onVerified(Task task) {
                onStatusUpdated(status, isAdmin);
            }
        });
    }

    public void showOtpDialog(boolean isAdmin, String reason, boolean onlyUpdate, final OtpListener listener) {
        // Each submitted code goes to verifyOtp, and cancelling calls the listener's onCancel
        // directly.
        otpDialog = new OtpDialog.Builder(this).setListener(new OtpDialog.Listener() {
            @Override
            public void onOtpSubmitted(int dialogId, Bundle args) {
                verifyOtp(args.getString("message"), listener);
            }

            @Override
            public void onOtpCancelled(int dialogId, Bundle args) {
                listener.onCancel();
            }
        }).create();
        // Kept in otpDialog so that verifyOtp's answer can reset or close the dialog.
        otpDialog.show();
    }

    private void verifyOtp(String otp, final OtpListener listener) {
        CommonParams params = new CommonParams.Builder()
                .add("access_token", Dependencies.getAccessToken(this))
                .add("job_id", currentTask.getTaskIdText())
                .add("otp", otp)
                .build();
        // A failure resets the dialog for another entry; a success closes it and reports the
        // current task as verified.
        RestClient.getClient(this).verifyTaskOtp(params.getMap()).enqueue(new ResponseResolver<CommonResponse>(this, false, false) {
            @Override
            public void handleFailure(APIError error) {
                if (otpDialog != null)
                    otpDialog.reset();
            }

            @Override
            public void onSuccess(CommonResponse response) {
                if (otpDialog != null)
                    otpDialog.dismiss();
                listener.onVerified(currentTask);
            }
        });
    }

    public void refreshTask(Task task) {
        // Replaces the task wholesale; a null task makes render draw nothing.
        currentTask = task;
        render();
    }

    void openTask(String taskId) {
        Task task = getAppManager().getTaskById(this, taskId);
        // An id that is not found locally leaves the screen as it is.
        if (task != null)
            refreshTask(task);
    }

    void exitScreen(boolean refresh) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable("current_task", currentTask);
        bundle.putBoolean("update_all_data", refresh);
        // The list hits the API when a full refresh is asked for or a status was changed on this
        // screen.
        bundle.putBoolean("should_api_hit", refresh || jobStatusChanged != null);
        bundle.putString("job_status_changed", jobStatusChanged);
        if (isTaskDeleted)
            bundle.putString("delete_message", getString(R.string.task_deleted_text));
        // Any action recorded in currentAction asks the list to reload its tasks.
        bundle.putBoolean("reload_tasks_list", currentAction != null);
        // True only when the launcher asked for it and the task is STARTED now.
        bundle.putBoolean("return_after_task_start", exitOnStart && currentTask.getStatus() == Constants.TaskStatus.STARTED);
        intent.putExtras(bundle);
        // The result is always RESULT_OK, even from back with nothing changed, and the flags tell
        // the list what to do.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    public void onRealmSyncCompleted(boolean isVisible, String logoutValue, boolean hasPendingTasks) {
        if (currentTask == null)
            return;
        // After a sync the task is looked up again by id: if found it is redrawn, and if gone the
        // screen closes with a full refresh and the deleted message.
        Task task = getAppManager().getTaskById(this, currentTask.getTaskIdText());
        if (task != null) {
            refreshTask(task);
        } else {
            isTaskDeleted = true;
            exitScreen(true);
        }
    }

    public void onPathUploadResult(boolean callbackRequired, String navOpts, boolean error) {
        // Resends the last status with an empty reason only when the callback asks for it, a
        // status was sent before and none is in flight.
        if (callbackRequired && pendingStatus != -1 && !isUpdatingStatus)
            updateTaskStatus(pendingStatus, "");
    }

    public void notifyBarcodeChanged(String action) {
        setCurrentAction(action);
        render();
    }

    public void onTaskHistoryUpdated(String action) {
        setCurrentAction(action);
        render();
    }

    public void setCurrentAction(String action) {
        currentAction = action;
    }

    public void openScanner(int requestCode) {
        // Set before starting, so that onScanResult treats the answer by the kind of request that
        // opened the scanner.
        this.requestCode = requestCode;
        Intent intent = new Intent(this, CustomScannerActivity.class);
        startActivityForResult(intent, requestCode);
    }

    public void refreshView() {
        render();
    }

    public void setBarcodeView(View view) {
        barcodeView = view;
    }

    public void removeBarcode(View view) {
        removeFromParent(view);
    }

    public void removeNotes(View view) {
        removeFromParent(view);
    }

    private static void removeFromParent(View view) {
        // A null view, or one whose parent is not a ViewGroup, is left as it is.
        if (view != null && view.getParent() instanceof ViewGroup)
            ((ViewGroup) view.getParent()).removeView(view);
    }

    public void handleApiError(String message) {
        showErrorMessage(message);
    }

    @Override
    public void showErrorMessage(String message) {
        Utils.showSnackbar(this, message, 0);
    }

    @Override
    public void onCustomFieldClicked(CustomField customField) {
        // The audio field's record, play and delete controls tell which field they act for.
        currentCustomField = customField;
    }

    @Override
    public void onCustomFieldUpdated(CustomField customField) {
        // the image and document lists report their field before a delete at a position
        currentCustomField = customField;
        // Every field change is stored locally at once and recorded, so exitScreen asks the list
        // to reload.
        RealmOperations.updateTaskLocal(this, currentTask);
        setCurrentAction("custom_field_updated");
    }

    @Override
    public void setCurrentCustomField(CustomField customField) {
        currentCustomField = customField;
    }

    @Override
    public void onMediaStart() {
    }

    @Override
    public void requestImageCaption(String filePath, int requestCode) {
        this.requestCode = requestCode;
        startActivityForResult(new Intent(this, EditImageActivity.class).putExtra("image", filePath), requestCode);
    }

    @Override
    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    @Override
    public void setBarcodeTitle(String title) {
        barcodeTitle = title;
        showBarcodeOptions(this, barcodeTitle, currentCustomField);
    }

    /**
     * As sign-up's barcode field: the scanner (which also takes a typed entry) or typing in the field.
     */
    static void showBarcodeOptions(final Activity activity, String message, final CustomField field) {
        Utils.hideKeyboard(activity);
        new OptionsDialog.Builder(activity)
                .setMessage(message)
                .setPositiveText(R.string.scan)
                .setNegativeText(R.string.manually)
                .setListener(new OptionsDialog.Listener() {
                    @Override
                    public void onPositiveAction(int requestCode, Bundle arguments) {
                        // Started through IntentIntegrator, so the answer comes back on that
                        // library's own request code and is read by parseActivityResult in
                        // onScanResult.
                        new IntentIntegrator(activity).setOrientationLocked(false).setCaptureActivity(CustomScannerActivity.class).initiateScan();
                    }

                    // Manual entry requires the field's view to be a CustomFieldTextView.
                    @Override
                    public void onNegativeAction(int requestCode, Bundle arguments) {
                        ((CustomFieldTextView) field.getView()).startEditing();
                    }
                })
                .build()
                .show();
    }

    /**
     * The scanner's answer, a scan or a typed entry, into the barcode field that asked for it (525),
     * or checked against the barcodes of the verify-barcode field that asked for it (554).
     */
    static void onScanResult(Activity activity, CustomField field, int pendingRequest, int requestCode, int resultCode, Intent data) {
        // The verify-barcode check reads SCAN_RESULT straight from a 554 answer, independent of
        // the parsing below.
        if (resultCode == Activity.RESULT_OK && requestCode == 554 && data != null && field != null && field.getView() instanceof CustomFieldVerifyBarcodeView)
            ((CustomFieldVerifyBarcodeView) field.getView()).verifyBarcode(data.getStringExtra("SCAN_RESULT"));
        // parseActivityResult returns null for request codes that are not its own, which ends
        // here; for its own code, no contents means the scan was cancelled.
        IntentResult intentResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (intentResult == null)
            return;
        // Only a scan asked for by a 525 text field is written and saved, and pendingRequest is
        // the code stored by the host, not the code the scanner answered on.
        if (intentResult.getContents() == null)
            Toast.makeText(activity, Restring.getLocalizedString(activity, R.string.canceled_text), Toast.LENGTH_LONG).show();
        else if (pendingRequest == 525 && field != null && field.getView() instanceof CustomFieldTextView)
            ((CustomFieldTextView) field.getView()).setValueAndSave(intentResult.getContents());
    }

    @Override
    public void deleteDocument(int position) {
        // The cast requires currentCustomField to be the document field whose list reported the
        // delete.
        setCurrentAction("custom_field_doc_deleted");
        ((CustomFieldDocumentView) currentCustomField.getView()).removeImage(position);
    }

    @Override
    public void deleteImage(int position) {
        setCurrentAction("custom_field_image_deleted");
        ((CustomFieldImageView) currentCustomField.getView()).removeImage(position);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The returned data is applied to the current field, stored locally and redrawn at once.
        if (resultCode == Activity.RESULT_OK && (requestCode == 533 || requestCode == 517 || requestCode == 521) && data != null && data.getExtras() != null) {
            // The checklist and table screens (517, 521 from the checklist widget) answer the field they edited.
            CustomField field = data.getExtras().getParcelable(CustomField.class.getName());
            if (field != null && currentCustomField != null) {
                currentCustomField.setData(field.getDataString());
                RealmOperations.updateTaskLocal(this, currentTask);
                render();
            }
        }
        // the scan (or what was typed in the scanner) for the blank barcode, which its done button saves
        if (resultCode == Activity.RESULT_OK && requestCode == 523 && data != null)
            ((EditText) barcodeView.findViewById(R.id.etCustomFieldValue)).setText(data.getStringExtra("SCAN_RESULT"));
        // Every accepted result is offered to the image field, and onImageResult ignores codes and
        // fields that are not its own.
        if (resultCode == Activity.RESULT_OK)
            onImageResult(this, currentCustomField, requestCode, data);
        // A null currentCustomField, set by the add-image button, marks the pick as a task image,
        // and for the same reason onImageResult has already skipped it.
        if (resultCode == Activity.RESULT_OK && currentCustomField == null && (requestCode == 512 || requestCode == 513)) {
            try {
                // Only a gallery pick (513) is copied into the temp file before processTempImage
                // reads it.
                if (requestCode == 513)
                    imageUtils.copyUriToTempFile(data.getData());
                addTaskImage(imageUtils.processTempImage());
            } catch (IOException e) {
                // A read failure passes null, which addTaskImage reports as an error.
                addTaskImage(null);
            }
        }
        // the file picked for the document field (546), taken as the sign-up template takes a document
        if (resultCode == Activity.RESULT_OK && requestCode == 546 && data != null && currentCustomField != null && currentCustomField.getView() instanceof CustomFieldDocumentView) {
            // A blank path, or a path whose MIME type is not in this list, gets the unsupported
            // alert instead of being added.
            String path = DocumentUtils.getPath(this, data.getData());
            if (!Utils.isBlank(path) && Arrays.asList("application/pdf", "text/csv", "text/comma-separated-values", "application/msword",
                    "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/vnd.ms-powerpoint",
                    "application/vnd.openxmlformats-officedocument.presentationml.presentation", "application/vnd.ms-excel",
                    "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", "text/plain").contains(Utils.getMimeType(path)))
                ((CustomFieldDocumentView) currentCustomField.getView()).addImage(path, null);
            else
                new AlertDialog.Builder(this).setMessage(Restring.getLocalizedString(this, R.string.unsupported_documented_added))
                        .setButtonTextRes(R.string.ok_text).build().show();
        }
        // Runs for every result, after the branches above, using the request code stored by this
        // screen as the pending one.
        onScanResult(this, currentCustomField, this.requestCode, requestCode, resultCode, data);
        // the edit screen (551) has saved the task
        if (resultCode == Activity.RESULT_OK && requestCode == 551)
            refreshTask(RealmOperations.getTaskById(this, currentTask.getTaskIdText()));
    }

    /**
     * A task image picked by the agent: listed while it uploads, then sent as an image_added entry
     * (as the offline sync sends one), whose server id becomes its title, and kept in the task's
     * history, stored with the task as a saved barcode is. A failed upload or request drops it from
     * the list.
     */
    void addTaskImage(String filePath) {
        // Null means the image could not be read from its source.
        if (filePath == null) {
            showErrorMessage(Restring.getLocalizedString(this, R.string.could_not_read_from_source_text));
            return;
        }
        final AddImageItem item = new AddImageItem();
        item.setPath(filePath);
        // Listed before the upload so it shows at once; each failure path below removes this same
        // item.
        imageItems.add(item);
        imagesView.getAdapter().notifyDataSetChanged();
        // The upload comes first, and the image_added entry is only sent once the file has a URL.
        getAppManager().uploadFile(this, filePath, "acknowledgement_images", new AWSUploadListener() {
            @Override
            public void onUploaded(String url) {
                item.setImageUrl(url);
                MultipartParams params = new MultipartParams.Builder()
                        .addParam("access_token", Dependencies.getAccessToken(TaskDetailsActivity.this))
                        .addParam("type", "image_added")
                        .addParam("job_id", currentTask.getTaskIdText())
                        .addParam("image", url)
                        .addParam("lat", LocationUtils.getLatitude(TaskDetailsActivity.this))
                        .addParam("lng", LocationUtils.getLongitude(TaskDetailsActivity.this))
                        .build();
                RestClient.getClient(TaskDetailsActivity.this).addTaskDetails(params.getParams())
                        .enqueue(new ResponseResolver<CommonResponse>(TaskDetailsActivity.this, false, true) {
                            @Override
                            public void onSuccess(CommonResponse response) {
                                // The response's id becomes the title, and only then is the entry
                                // added to history and stored, so a later render lists it.
                                item.setTitle(response.parseData(UniversalPojo.class).getId());
                                item.setStatus(Constants.ActionEvent.SUCCESSFUL);
                                currentTask.getHistory().add(item.toTaskHistory());
                                RealmOperations.updateTaskLocal(TaskDetailsActivity.this, currentTask);
                                imagesView.getAdapter().notifyDataSetChanged();
                            }

                            @Override
                            public void handleFailure(APIError error) {
                                imageItems.remove(item);
                                imagesView.getAdapter().notifyDataSetChanged();
                            }
                        });
            }

            @Override
            public void onError(String error) {
                showErrorMessage(error);
                imageItems.remove(item);
                imagesView.getAdapter().notifyDataSetChanged();
            }
        });
    }

    /**
     * Hands the image field the picker's image (512 camera, 513 gallery) and the caption screen's
     * answer (541) that the field asked for.
     */
    static void onImageResult(Activity activity, CustomField field, int requestCode, Intent data) {
        if (field == null || !(field.getView() instanceof CustomFieldImageView))
            return;
        CustomFieldImageView imageView = (CustomFieldImageView) field.getView();
        // A 541 answer must carry data, and its image and captions extras are added together.
        if (requestCode == 541) {
            imageView.addImage(data.getStringExtra("image"), data.getStringExtra("captions"));
        } else if (requestCode == 512 || requestCode == 513) {
            try {
                // For 513, the gallery uri is copied into the view's temp file before
                // prepareImageUpload runs.
                if (requestCode == 513)
                    imageView.imageUtils.copyUriToTempFile(data.getData());
                imageView.prepareImageUpload();
            } catch (IOException e) {
                Utils.showSnackbar(activity, Restring.getLocalizedString(activity, R.string.could_not_read_from_source_text), 0);
            }
        }
    }

    /**
     * As the taxi screen: completing is refused while a field lacks the data it requires or is
     * still processing; a dialog lists those fields.
     */
    boolean validateCustomFields() {
        // Only a task whose display status is SUCCESSFUL and that has custom fields is checked;
        // any other task passes.
        if (currentTask.getDisplayStatus().value != Constants.TaskStatus.SUCCESSFUL.value || !currentTask.hasCustomFields())
            return true;
        ArrayList<String> invalidCustomFields = new ArrayList<>();
        for (CustomField customField : currentTask.getCustomFieldData().getCustomFields()) {
            // A field for which isComplete returns true is listed, and it blocks the status
            // change.
            if (customField.isComplete()) {
                Constants.ActionEvent actionEvent = customField.getActionStatus();
                String actionMessage = "";
                // A field whose action is neither NONE nor SUCCESSFUL gets that action's message
                // appended, as in the display name followed by " (message...)".
                if (actionEvent != null && actionEvent != Constants.ActionEvent.NONE && actionEvent != Constants.ActionEvent.SUCCESSFUL)
                    actionMessage = " (" + actionEvent.getMessage(this) + "...)";
                invalidCustomFields.add(customField.getDisplayName() + actionMessage);
            }
        }
        if (!invalidCustomFields.isEmpty())
            new TaskMandatoryFieldsDialog.Builder(this).setMessage(Restring.getString(this, R.string.fields_mandatory_text))
                    .addItemWithAction(Restring.getString(this, R.string.custom_fields_text), invalidCustomFields.toArray(new String[0]), view -> {
                    }).setItemPrefix('*').setSubItemPrefix('-').build().show();
        // The status change goes ahead only when no field was listed.
        return invalidCustomFields.isEmpty();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.llBack) {
            exitScreen(false);
        } else if (id == R.id.tvPositiveAction) {
            // Only the positive action is validated, while the negative one is sent at once with
            // an empty reason.
            if (validateCustomFields())
                updateTaskStatus(currentTask.getDisplayStatus().value, "");
        } else if (id == R.id.tvNegativeAction) {
            updateTaskStatus(currentTask.computeTaskStatus().value, "");
        } else if (id == R.id.tvAddImage) {
            // Clearing the field marks the coming pick as a task image for onActivityResult.
            currentCustomField = null;
            imageUtils.pickImage(512, 513, 0);
        } else if (id == R.id.ivMoreOptions) {
            showTaskMenu();
        }
    }

    /**
     * The taxi screen's task menu: Edit only where the list marks the task editable (the flag
     * comes only with the fleet's edit restriction), and the related-task entry for a task linked
     * to others.
     */
    void showTaskMenu() {
        Menu menu = TaxiActivity.showTaskMenu(this, currentTask, this).getMenu();
        // The extra defaults to true, so a launcher that omits it keeps Edit visible.
        if (!getIntent().getBooleanExtra("is_task_editable", true))
            menu.findItem(R.id.menu_edit_task).setVisible(false);
        // Related-task shows only for a task whose related type is not NONE.
        menu.findItem(R.id.menu_related_task).setVisible(currentTask.getRelatedTaskTypeValue() != Constants.RelatedTaskType.NONE.value);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Status choices from the shared menu handler go through updateTaskStatus with an empty
        // reason, and the position is not used.
        return TaxiActivity.onTaskMenuItemClick(this, currentTask, item, (position, status) -> updateTaskStatus(status, ""));
    }

    @Override
    public void onBackPressed() {
        // Back returns the same result as the header's back button.
        exitScreen(false);
    }
}
