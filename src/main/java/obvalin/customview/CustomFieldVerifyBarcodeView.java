/*
 * Shows a list of expected barcodes stored as JSON in a custom field and lets the user verify them
 * by scanning. bind loads the field and calls populateBarcodes, which parses the JSON into Datum
 * entries and wires the scan icon. A tap on the icon starts the ZXing scanner with request code
 * 554, and verifyBarcode takes scanned text. When a scan matches an entry, that entry is marked
 * found and submitBarcodes sends the whole list, storing it offline when caching is on and
 * otherwise posting it to the server.
 */
package obvalin.customview;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.integration.android.IntentIntegrator;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import obvalin.activities.CustomScannerActivity;
import obvalin.activities.EditTaskActivity;
import obvalin.adapter.VerifyBarcodeAdapter;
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
import obvalin.model.verifybarcode.Datum;
import obvalin.retrofit2.APIError;
import obvalin.retrofit2.CommonParamJson;
import obvalin.retrofit2.CommonResponse;
import obvalin.retrofit2.ResponseResolver;
import obvalin.retrofit2.RestClient;
import obvalin.utility.DateUtils;
import obvalin.utility.Log;
import obvalin.utility.Utils;

/**
 * Used to add verify barcode input for a specific task
 */
public class CustomFieldVerifyBarcodeView implements CustomField.Listener {
    private CustomViewListener listener;
    private View rootView;
    private TextView labelView;
    private RecyclerView barcodeList;
    private ImageView scanIcon;
    private Activity activity;
    private TextView requiredLabel;
    private Task task;
    private VerifyBarcodeAdapter adapter;
    /**
     * Entries backing the adapter. verifyBarcode changes them in place, and submitBarcodes
     * serializes this same list.
     */
    private ArrayList<Datum> barcodes = new ArrayList<>();
    private CustomField customField;
    private boolean isEditTask;
    /**
     * Null until bind, which sets NONE or SUCCESSFUL; nothing else in this class changes it.
     */
    private Constants.ActionEvent status;

    /**
     * The listener must be the hosting Activity, since it is cast to one; a null listener returns
     * before the layout is inflated.
     */
    public CustomFieldVerifyBarcodeView(final CustomViewListener listener) {
        activity = (Activity) listener;
        if (activity == null) {
            return;
        }
        task = listener.getTask();
        this.listener = listener;
        isEditTask = listener instanceof EditTaskActivity;
        rootView = LayoutInflater.from(activity).inflate(R.layout.layout_tkn_custom_field_verify_barcode, null);
        barcodeList = rootView.findViewById(R.id.rvVerifyBarcode);
        scanIcon = rootView.findViewById(R.id.scanBarCodeIV);
        labelView = rootView.findViewById(R.id.tvCustomFieldLabel);
        requiredLabel = rootView.findViewById(R.id.tvRequired);
        requiredLabel.setText(Restring.getString(activity, R.string.required));
    }

    /**
     * Fleet data wins when it is not blank; data is used only when fleet data is blank. Invalid
     * JSON or a parse exception leaves the previous list in place. A null result is replaced with
     * an empty list before the adapter is built.
     */
    private void populateBarcodes() {
        barcodeList.setVisibility(View.VISIBLE);
        Gson gson = new Gson();
        Type type = new TypeToken<List<Datum>>() {
        }.getType();
        if (!Utils.isBlank(customField.getFleetDataString())) {
            if (Utils.isJsonValid(customField.getFleetDataString())) {
                try {
                    barcodes = gson.fromJson(customField.getFleetDataString(), type);
                } catch (Exception e) {

                }
            }
        } else if (!Utils.isBlank(customField.getDataString())) {
            if (Utils.isJsonValid(customField.getDataString())) {
                try {
                    barcodes = gson.fromJson(customField.getDataString(), type);
                } catch (Exception e) {

                }
            }
        }
        scanIcon.setOnClickListener(this::onScanClicked);
        scanIcon.setEnabled(task.canEditField(customField, isEditTask));
        // The scan icon appears only when the data string holds valid JSON, showing a camera for
        // editable fields and a lock otherwise; locked fields also get a disabled icon.
        if (Utils.isJsonValid(customField.getDataString())) {
            scanIcon.setImageResource(task.canEditField(customField, isEditTask) ? R.drawable.ic_barcode_camera : R.drawable.ic_icon_lock_field);
        } else {
            scanIcon.setVisibility(View.GONE);
        }
        barcodeList.setLayoutManager(new LinearLayoutManager(activity));
        if (barcodes == null) {
            barcodes = new ArrayList<>();
        }
        adapter = new VerifyBarcodeAdapter(activity, barcodes);
        barcodeList.setAdapter(adapter);
    }

    /**
     * The debounce check drops rapid repeat taps. The same request code, 554, is stored on the
     * listener together with this field and is also passed to the scanner intent.
     */
    private void onScanClicked(View v) {
        if (!Utils.isDebounceElapsed()) {
            return;
        }
        listener.setRequestCode(554);
        listener.setCurrentCustomField(customField);
        new IntentIntegrator(activity).setRequestCode(554)
                .setOrientationLocked(false).setCaptureActivity(CustomScannerActivity.class).initiateScan();
    }

    /**
     * The list is serialized once: the string is what gets stored as fleet data, while its parsed
     * JsonArray goes into the request parameters. When caching is enabled, the list is stored
     * offline and no request is made.
     */
    private void submitBarcodes() {
        String arrJson = new Gson().toJson(barcodes);
        final JsonArray arrValue = (JsonArray) new JsonParser().parse(arrJson);
        if (AppManager.getInstance().isCachingEnabled(activity)) {
            saveLocally(arrJson);
            return;
        }

        CommonParamJson.Builder paramsBuilder = new CommonParamJson.Builder();
        CommonParamJson.Builder fieldParams = customField.appendToParams(paramsBuilder, arrValue);
        fieldParams.put("access_token", Dependencies.getAccessToken(activity))
                .put("job_id", task.getTaskIdText())
                .put("lat", LocationUtils.getLatitude(activity))
                .put("lng", LocationUtils.getLongitude(activity));
        RestClient.getClient(activity).updateCustomFieldsJson(fieldParams.build().getParams()).enqueue(new ResponseResolver<CommonResponse>(activity, true, true) {
            @Override
            public void handleFailure(APIError error) {
                // On failure the error is only logged and the required marker refreshed; fleet
                // data is left unchanged.
                Log.error("--->>>", error != null ? error.getMessage() : "");
                requiredLabel.setVisibility(task.isFieldIncomplete(customField, isEditTask) ? View.VISIBLE : View.GONE);
             }

            @Override
            public void onSuccess(CommonResponse o) {
                // On success the list is redrawn and stored as fleet data, and the task is
                // persisted before the required marker is recomputed.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                customField.setFleetData(arrJson);
                RealmOperations.updateTask(activity, task);
                requiredLabel.setVisibility(task.isFieldIncomplete(customField, isEditTask) ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * needsUpdate is set true unconditionally, and the timestamp uses the same "yyyy-MM-dd
     * HH:mm:ss" format as the text fields before the task is written offline.
     */
    private void saveLocally(String arrJson) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        customField.setFleetData(arrJson);
        customField.setEdited(false);
        customField.setNeedsUpdate(true);
        customField.setUpdatedAt(DateUtils.getInstance().getCurrentDateTime("yyyy-MM-dd HH:mm:ss"));
        requiredLabel.setVisibility(task.isFieldIncomplete(customField, isEditTask) ? View.VISIBLE : View.GONE);
        RealmOperations.saveOfflineTask(activity, task);
    }

    @Override
    public void onFieldChanged(CustomField newCustomField) {
        this.customField = newCustomField;
    }

    /**
     * Matches case-insensitively against each expected barcode. The first match whose found status
     * is not 1 is marked found, stores the scanned text and ends the loop; matches already at 1
     * only set alreadyVerified, and the search continues. Example: for entries A(1) and A(0),
     * scanning "a" succeeds on the second entry, so success outranks the already-verified toast.
     * An empty list returns with no message.
     */
    public void verifyBarcode(String contents) {
        if (Utils.isEmptyList(barcodes)) {
            return;
        }
        boolean success = false;
        boolean alreadyVerified = false;
        for (int i = 0; i < barcodes.size(); i++) {
            if (barcodes.get(i).getBarcode().equalsIgnoreCase(contents)) {
                if (barcodes.get(i).getFoundStatus() != 1) {
                    success = true;
                    barcodes.get(i).setScannedBarcode(contents);
                    barcodes.get(i).setFoundStatus(1);
                    break;
                } else {
                    alreadyVerified = true;
                }
            }
        }
        if (success) {
            submitBarcodes();
        } else if (alreadyVerified) {
            Utils.showToast(activity, activity.getString(R.string.already_verified), 0);
        } else {
            Utils.showToast(activity, activity.getString(R.string.could_not_read_barcode), 0);
        }
    }

    @Override
    public Object getView() {
        return this;
    }

    @Override
    public Constants.ActionEvent getStatus() {
        return status;
    }

    public View bind(CustomField customField) {
        this.customField = customField;
        customField.setListener(this);
        labelView.setText(customField.getDisplayName());

        // saveData is local here and only decides the status: locked fields are SUCCESSFUL, and
        // editable ones are NONE when the fallback chain yields an empty string.
        String saveData = Utils.defaultIfNullOrEmpty(Utils.defaultIfNullOrEmpty(this.customField.getFleetDataString(), this.customField.getDataString()), this.customField.getUpdatedValue());
        populateBarcodes();
        if (!task.canEditField(this.customField, isEditTask)) {
            status = Constants.ActionEvent.SUCCESSFUL;
        } else {
            status = saveData.isEmpty() ? Constants.ActionEvent.NONE : Constants.ActionEvent.SUCCESSFUL;
        }
        requiredLabel.setVisibility(task.isFieldIncomplete(this.customField, isEditTask) ? View.VISIBLE : View.GONE);
        return rootView;
    }
}
