/*
 * Drives one barcode row on the task details screen: a label, a text field, and a single button
 * whose role follows the field. The button's tag holds the mode: "camera" while the field is
 * empty, "done" once text is typed, and "delete" after a barcode is saved or when an existing one
 * is shown. Saving and deleting update the task's history list, either through the server and then
 * the local store, or, when offline, as pending entries whose titles carry an "offline" prefix.
 * The host must be a TaskDetailsActivity, which receives scanner, refresh, removal and change
 * calls.
 */
package obvalin.customview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import retrofit2.Call;

import obvalin.activities.TaskDetailsActivity;
import obvalin.agent.sdk.R;
import obvalin.appdata.AppManager;
import obvalin.appdata.Dependencies;
import obvalin.appdata.Restring;
import obvalin.database.RealmOperations;
import obvalin.location.LocationUtils;
import obvalin.model.AddBarcodeItem;
import obvalin.model.Task;
import obvalin.model.TaskHistory;
import obvalin.model.UniversalPojo;
import obvalin.retrofit2.APIError;
import obvalin.retrofit2.CommonParams;
import obvalin.retrofit2.CommonResponse;
import obvalin.retrofit2.MultipartParams;
import obvalin.retrofit2.ResponseResolver;
import obvalin.retrofit2.RestClient;
import obvalin.structure.ResponsiveList;
import obvalin.utility.Utils;

public class AddBarcodeView implements View.OnClickListener, TextWatcher {
    private TaskDetailsActivity taskActivity;
    private View rootView;
    private TextView labelView;
    private EditText valueField;
    private LinearLayout saveDeleteButton;
    private ImageView saveDeleteIcon;
    private AddBarcodeItem barcodeItem;
    /**
     * True from the start of addBarcode until its response or offline save. Delete clicks are
     * refused with a wait message while it is set, so a row is not deleted before its server id is
     * known.
     */
    private boolean saving = false;

    /**
     * The cast throws for any context that is not a TaskDetailsActivity. A null context casts to
     * null and leaves the view uninflated, so bindBarcode must not be called on such an instance.
     */
    public AddBarcodeView(Context context) {
        taskActivity = (TaskDetailsActivity) context;
        if (taskActivity == null) {
            return;
        }

        LayoutInflater layoutInflater = (LayoutInflater) taskActivity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = layoutInflater.inflate(R.layout.layout_tkn_add_barcode_field, null);

        labelView = rootView
                .findViewById(R.id.tvCustomFieldLabel);
        valueField = rootView
                .findViewById(R.id.etCustomFieldValue);
        saveDeleteButton = rootView.findViewById(R.id.llSaveDelete);
        saveDeleteButton.setOnClickListener(this);
        saveDeleteIcon = rootView.findViewById(R.id.imgSaveDelete);

    }

    /**
     * Records barcodeItem in the task history. Offline, the item is titled "offline" plus the
     * current millisecond time and the task is saved as pending. Online, it posts a barcode_added
     * event with the agent's location; on success the item takes the server id as its title, which
     * deleteBarcode later matches and sends.
     */
    public void addBarcode(AddBarcodeItem barcodeItem) {
        Task task = taskActivity.getTask();
        saving = true;
        if (AppManager.getInstance().isNetworkUnavailable(taskActivity)) {
            barcodeItem.setFromHistory(true);
            barcodeItem.setTitle("offline" + System.currentTimeMillis());
            task.getHistory().add(barcodeItem.toTaskHistory());
            RealmOperations.saveTaskPending(taskActivity, task);
            saving = false;

            return;
        }

        MultipartParams.Builder builder = new MultipartParams.Builder();
        builder.addParam("access_token", Dependencies.getAccessToken(taskActivity));
        builder.addParam("type", "barcode_added");
        builder.addParam("job_id", task.getTaskIdText());
        builder.addParam("text", barcodeItem.getBarcode());
        builder.addParam("lat", LocationUtils.getLatitude(taskActivity));
        builder.addParam("lng", LocationUtils.getLongitude(taskActivity));
        Call<CommonResponse> call = RestClient.getClient(taskActivity).addTaskDetails(builder.build().getParams());
        call.enqueue(new ResponseResolver<CommonResponse>(taskActivity, false, true) {
            @Override
            public void onSuccess(CommonResponse commonResponse) {
                saving = false;
                UniversalPojo response = commonResponse.parseData(UniversalPojo.class);

                barcodeItem.setTitle(response.getId());
                barcodeItem.setFromHistory(true);
                AddBarcodeView.this.barcodeItem = barcodeItem;
                task.getHistory().add(barcodeItem.toTaskHistory());
                RealmOperations.updateTaskLocal(taskActivity, task);

                taskActivity.notifyBarcodeChanged("barcode_added");
            }

            @Override
            public void handleFailure(APIError error) {
                saving = false;
                // Network-type failures take the offline path; any other failure marks the item
                // with the status text Retry and adds no history entry.
                if (AppManager.getInstance().isNetworkErrorOnTask(taskActivity, error.getCode())) {
                    barcodeItem.setFromHistory(true);
                    barcodeItem.setTitle("offline" + System.currentTimeMillis());
                    task.getHistory().add(barcodeItem.toTaskHistory());
                    RealmOperations.saveTaskPending(taskActivity, task);
                } else {
                    barcodeItem.setStatusText("Retry");
                }
                // The server message is shown only when the error body parses as UniversalPojo
                // with isSuccess set.
                UniversalPojo universalPojo = (UniversalPojo) error.parseData(UniversalPojo.class);
                if (universalPojo != null) {
                    if (taskActivity != null) {
                        if (universalPojo.isSuccess()) {
                            taskActivity.showErrorMessage(error.getMessage());
                        }
                    }
                }
            }
        });


    }

    /**
     * Prepares the row for barcodeItem and returns the inflated view. An empty barcode starts in
     * camera mode with focus and the soft keyboard open; a non-empty one is locked in delete mode.
     * For a finished task the button is hidden and the field disabled, whatever the barcode.
     */
    public View bindBarcode(AddBarcodeItem barcodeItem) {
        this.barcodeItem = barcodeItem;
        valueField.setEnabled(true);
        valueField.setVisibility(View.VISIBLE);
        labelView.setText(Restring.getLocalizedString(taskActivity, R.string.barcode));
        valueField.setText(barcodeItem.getBarcode());
        valueField.setHint(Restring.getLocalizedString(taskActivity, R.string.enter_note));

        if (barcodeItem.getBarcode().isEmpty()) {
            valueField.requestFocus();
            Utils.showSoftInput2(taskActivity, valueField);
            saveDeleteButton.setTag("camera");
            valueField.setEnabled(true);
            saveDeleteIcon.setBackgroundResource(R.drawable.ic_barcode_camera);
        } else {
            saveDeleteButton.setTag("delete");
            valueField.setEnabled(false);
            saveDeleteIcon.setBackgroundResource(R.drawable.ic_remove);
        }

        if (taskActivity.getTask().isFinished()) {
            saveDeleteButton.setVisibility(View.GONE);
            valueField.setEnabled(false);
        }

        // Added after setText, so filling in the stored barcode does not fire afterTextChanged and
        // flip the button to done mode.
        valueField.addTextChangedListener(this);

        return rootView;

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.llSaveDelete) {
            switch (saveDeleteButton.getTag().toString()) {
                case "camera":
                    // Passes 523 to openScanner, then registers this row's view with the activity
                    // before refreshing it.
                    taskActivity.openScanner(523);
                    taskActivity.setBarcodeView(rootView);
                    taskActivity.refreshView();
                    break;
                case "delete":
                    if (saving) {
                        Utils.showToast(taskActivity, Restring.getLocalizedString(taskActivity, R.string.please_wait_text));
                        return;
                    }
                    deleteBarcode(barcodeItem);
                    taskActivity.removeBarcode(rootView);
                    break;
                case "done":
                    // Saves the trimmed text, then locks the field and switches to delete mode.
                    // setEnabled and setTag leave the text unchanged, so afterTextChanged does not
                    // undo the switch.
                    barcodeItem.setBarcode(Utils.getTrimmedText(valueField));
                    addBarcode(barcodeItem);
                    valueField.setEnabled(false);
                    saveDeleteButton.setTag("delete");
                    saveDeleteIcon.setBackgroundResource(R.drawable.ic_remove);
                    break;
            }
        }
    }

    /**
     * Finds the first barcode history entry whose title equals the item's title. Offline, an entry
     * whose title lacks "offline" is rewritten in place as a pending barcode_deleted entry and the
     * task is saved as pending; in every other case the entry is removed from the list. Example:
     * offline, a history title of 42 becomes offline42 with type barcode_deleted. Exceptions
     * during the scan are printed, and when online the request below still runs.
     */
    private void deleteBarcode(AddBarcodeItem barcodeItem) {
        try {
            ResponsiveList<TaskHistory> childHistoryList = taskActivity
                    .getTask().getHistory();
            for (int i = 0; i < childHistoryList.size(); i++) {
                TaskHistory taskHistory = childHistoryList.get(i);
                if ((taskHistory.getType().equals("barcode_added") || taskHistory.getType().equals("barcode_updated") || taskHistory.getType().equals("barcode_deleted")) && taskHistory.getTitle().equals(barcodeItem.getTitle())) {
                    if (AppManager.getInstance().isNetworkUnavailable(taskActivity) && !taskHistory.getTitle().contains("offline")) {
                        taskHistory.setType("barcode_deleted");
                        taskHistory.setTitle("offline" + taskHistory.getTitle());

                        barcodeItem.setTitle("offline" + taskHistory.getTitle());
                        RealmOperations.saveTaskPending(taskActivity, taskActivity.getTask());
                        break;
                    }
                    childHistoryList.remove(i);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Offline, no request is sent, and only the local history change above remains.
        if (AppManager.getInstance().isNetworkUnavailable(taskActivity)) {
            return;
        }


        CommonParams.Builder builder = new CommonParams.Builder();
        builder.add("access_token", Dependencies.getAccessToken(taskActivity));
        builder.add("type", "barcode_deleted");
        builder.add("job_id", taskActivity.getTask().getTaskIdText());
        // Sends the item's title as the id; after a successful addBarcode, this is the server id.
        builder.add("id", barcodeItem.getTitle());
        builder.add("lat", LocationUtils.getLatitude(taskActivity));
        builder.add("lng", LocationUtils.getLongitude(taskActivity));
        Call<CommonResponse> call = RestClient.getClient(taskActivity).deleteTaskDetail(builder.build().getParams());
        call.enqueue(new ResponseResolver<CommonResponse>(taskActivity, false, true) {
            @Override
            public void onSuccess(CommonResponse commonResponse) {
                taskActivity.notifyBarcodeChanged("barcode_deleted");
            }

            @Override
            public void handleFailure(APIError error) {
                UniversalPojo universalPojo = (UniversalPojo) error.parseData(UniversalPojo.class);
                if (universalPojo != null) {
                    if (taskActivity != null) {
                        if (universalPojo.isSuccess()) {
                            taskActivity.showErrorMessage(error.getMessage());
                        }
                    }
                }
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any non-empty text, even whitespace, switches to done mode; clearing the field returns
        // the button to camera mode.
        if (s.toString().length() > 0) {
            saveDeleteButton.setTag("done");
            saveDeleteIcon.setBackgroundResource(R.drawable.ic_done_small);
        } else {
            saveDeleteButton.setTag("camera");
            saveDeleteIcon.setBackgroundResource(R.drawable.ic_barcode_camera);
        }
    }
}
