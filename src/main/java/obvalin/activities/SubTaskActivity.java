/*
 * Shows one table-type custom field of a task as a list of rows and lets the user edit, validate
 * and save its cells. initTableViews reads the task, the field and the edit flag from saved state
 * or the launching intent. parseTableData and populateTable then turn the field's JSON into
 * tableData, whose row and header lists are handed to the SubTaskAdapter. Saving writes tableData
 * back into the field's fleet data, then either returns the field to the caller or stores it
 * locally or sends it to the server. The actionEvent field and the adapter's pending saves decide
 * whether the screen may be left.
 */
package obvalin.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;

import obvalin.adapter.SubTaskAdapter;
import obvalin.agent.sdk.R;
import obvalin.appdata.Constants;
import obvalin.appdata.Dependencies;
import obvalin.database.RealmOperations;
import obvalin.location.LocationUtils;
import obvalin.model.BodyList;
import obvalin.model.CustomField;
import obvalin.model.CustomFieldTableValue;
import obvalin.model.Task;
import obvalin.model.subtask.Body;
import obvalin.model.subtask.TableData;
import obvalin.retrofit2.APIError;
import obvalin.retrofit2.CommonParams;
import obvalin.retrofit2.CommonResponse;
import obvalin.retrofit2.ResponseResolver;
import obvalin.retrofit2.RestClient;
import obvalin.structure.BaseActivity;
import obvalin.utility.Log;
import obvalin.utility.Transition;
import obvalin.utility.Utils;

public final class SubTaskActivity extends BaseActivity implements View.OnClickListener
{
    private ImageView noDataView;
    private RelativeLayout parentLayout;
    private LinearLayout backLayout, editLayout, saveLayout, cancelLayout;

    private Task task;

    private SubTaskAdapter adapter;
    private RecyclerView checkListView;
    private static final int editLayoutId = R.id.llEdit;
    private final int backLayoutId = R.id.llBack;
    private static final int saveLayoutId = R.id.llSave;
    private static final int cancelLayoutId = R.id.llCancel;
    /**
     * True when the screen was opened while a whole task is being edited. Saving then returns the
     * field to the caller instead of persisting it, and Cancel leaves the cells' editable flags
     * untouched.
     */
    private boolean isEditTask;
    private CustomField customField;
    private final String TAG = SubTaskActivity.class.getName();
    /**
     * Parsed rows and headers of the table. The adapter is given these same row and header lists,
     * so the cell objects are shared with it.
     */
    private TableData tableData;
    /**
     * Null until a save starts. UPDATING blocks finishWithResult, and every save branch later sets
     * SUCCESSFUL, either when the local write runs or when the request returns.
     */
    private Constants.ActionEvent actionEvent;


    private void initTableViews(Bundle bundle)
    {
        Log.debug(TAG, "init");

        // On first launch savedInstanceState is null, so the same keys are read from the intent
        // extras. onSaveInstanceState writes them back under identical keys.
        if (bundle == null) {
            bundle = getIntent().getExtras();
        }

        customField = bundle.getParcelable(CustomField.class.getName());

        task = bundle.getParcelable(Task.class.getName());

        isEditTask = bundle.getBoolean("is_edit_task");

        parentLayout = findViewById(R.id.rlParent);

        TextView titleView = findViewById(R.id.tvTitle);

        backLayout = findViewById(backLayoutId);

        cancelLayout = findViewById(cancelLayoutId);

        editLayout = findViewById(editLayoutId);

        // Edit is offered only when the task allows editing this field in the current mode and its
        // edit type is 3.
        editLayout.setVisibility(task.canEditField(customField, isEditTask) && customField.getEditType() == 3 ? View.VISIBLE : View.GONE);

        saveLayout = findViewById(saveLayoutId);

        checkListView = findViewById(R.id.rvCheckList);

        checkListView.setLayoutManager(new LinearLayoutManager(this));

        noDataView = findViewById(R.id.imgNoData);

        // Runs only after the list, the empty image and the Edit button are bound, because it
        // toggles all three.
        populateTable();
        titleView.setText(customField.getDisplayName());

        // All four buttons go to onClick, which tells them apart by view id.
        Utils.setOnClickListeners(this, backLayout, editLayout, saveLayout, cancelLayout);
    }

    /**
     * Persists the rows JSON built by validateAndSave. It marks the screen UPDATING first, so back
     * navigation waits. With caching on, it writes the task locally at once and passes the data to
     * RealmOperations.deleteSubTask with the field label and task id. Otherwise it posts the data
     * to the server together with the current location.
     */
    private void saveCustomFieldData(String checkListData)
    {
        actionEvent = Constants.ActionEvent.UPDATING;

        if (getAppManager().isCachingEnabled(this)) {
            saveToDatabase();
            RealmOperations.deleteSubTask(this, getCustomField().getLabel(),
                    getTask().getTaskIdText(), checkListData, "", "");
        } else {
            CommonParams commonParams = new CommonParams.Builder()
                    .add("access_token", Dependencies.getAccessToken(this))
                    .add("custom_field_label", getCustomField().getLabel())
                    .add("data", checkListData)
                    .add("job_id", getTask().getTaskIdText())
                    .add("flag", 1)
                    .add("lat", LocationUtils.getLatitude(this))
                    .add("lng", LocationUtils.getLongitude(this))
                    .build();

            RestClient.getClient(this).updateTbCustomField(commonParams.getMap()).enqueue(new ResponseResolver<CommonResponse>(this, false, true) {

                @Override public void handleFailure(APIError error) {
                    // Failures that the app manager says can be saved offline fall back to the
                    // same local write as the caching branch. Any other failure only releases the
                    // UPDATING state, and the edited values stay in tableData and in the field's
                    // fleet data.
                    if (getAppManager().shouldSaveOffline(SubTaskActivity.this, error.getCode())) {
                        saveToDatabase();
                        RealmOperations.deleteSubTask(SubTaskActivity.this, getCustomField().getLabel(),
                                getTask().getTaskIdText(), checkListData, "", "");
                    } else {
                        actionEvent = Constants.ActionEvent.SUCCESSFUL;
                    }
                }

                @Override public void onSuccess(CommonResponse commonResponse) {
                    actionEvent = Constants.ActionEvent.SUCCESSFUL;
                }
            });
        }
    }


    /**
     * Swaps the toolbar between view mode (Edit, Back) and edit mode (Save, Cancel). It changes
     * only the buttons, so callers use setBodiesEditable to lock or unlock the cells.
     */
    private void setEditMode(boolean b)
    {
        Utils.hideKeyboard(this);
        saveLayout.setVisibility(b ? View.VISIBLE : View.GONE);
        cancelLayout.setVisibility(b ? View.VISIBLE : View.GONE);
        editLayout.setVisibility(b ? View.GONE : View.VISIBLE);
        backLayout.setVisibility(b ? View.GONE : View.VISIBLE);
    }

    /**
     * Sets the editable flag on every cell of every row, then refreshes the whole list. It needs
     * tableData to be non-null, which is the case whenever Edit is visible after a successful
     * parse.
     */
    private void setBodiesEditable(boolean b)
    {
        for (BodyList headerList : tableData.getRows()) {
            for (Body body : headerList) {
                body.setEditable(b);
            }
        }
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    /**
     * Walks every cell, locking it and matching it to its header by column position. A cell must
     * be filled only when its header is both editable and required. At the first missing value it
     * shows a snackbar and returns; cells handled before that point are already committed and
     * locked, and the toolbar stays in edit mode.
     */
    private void validateAndSave()
    {
        Utils.hideKeyboard(this);
        for (BodyList body1 : tableData.getRows()) {
            // Restarts at 0 for each row because it is the column number used to look up the
            // header.
            int index = 0;
            for (Body body : body1) {
                body.setEditable(false);
                String val = Utils.nullToEmpty(body.getTempValue());
                boolean isCheckingEnabled = tableData.getHeaders().get(index).isEditable();
                boolean isCheckListSet;
                if (isCheckingEnabled) {
                    isCheckListSet = tableData.getHeaders().get(index).isRequired();
                } else {
                    isCheckListSet = false;
                }
                boolean isItemFilled;
                if (isCheckListSet) {
                    // A null temp value means the cell was not touched, so the stored value
                    // decides. An empty temp value means the cell was cleared, and it fails even
                    // if a stored value exists.
                    if (body.getTempValue() == null) {
                        isItemFilled = !body.getValueString("").isEmpty();
                    } else {
                        isItemFilled = !body.getTempValue().isEmpty();
                    }
                } else {
                    isItemFilled = true;
                }
                if (!isItemFilled) {
                    Utils.showSnackbar(this, getString(R.string.please_fill_all_mandatory_fields), parentLayout, 0);
                    return;
                }
                // Only touched cells are copied. The temp value is reset to null so that later
                // checks read the stored value.
                if (body.getTempValue() != null) {
                    body.setValue(val);
                    body.setTempValue(null);
                }
                index++;
            }
        }
        // The whole table, headers included, goes into the field's fleet data, and parseTableData
        // prefers that over the original data string.
        getCustomField().setFleetData(new Gson().toJson(tableData));
        Log.info("body", "==" + new Gson().toJson(tableData.getRows()));
        setEditMode(false);
        // Inside a task edit, the field is handed back to the caller and nothing is persisted
        // here. Otherwise only the rows JSON is sent or stored.
        if (isEditTask) {
            Intent result = new Intent();
            Bundle extras = new Bundle();
            extras.putParcelable(CustomField.class.getName(), getCustomField());
            result.putExtras(extras);
            setResult(RESULT_OK, result);
            Transition.finishWithTransition(this);
        } else {
            saveCustomFieldData(new Gson().toJson(tableData.getRows()));
            if (adapter != null) adapter.notifyDataSetChanged();
        }
    }

    /**
     * A parse failure leaves tableData null, so Edit is hidden on that screen.
     */
    private void populateTable()
    {
        try {
            tableData =  parseTableData();
            // An empty row list shows the no-data image on a white background instead of the list.
            // No adapter is created then, so adapter stays null and later calls check for that.
            if (tableData.getRows().size() > 0) {
                parentLayout.setBackgroundResource(R.color.list_background);
                adapter = new SubTaskAdapter(this, tableData.getRows(), tableData.getHeaders(), isEditTask);
                checkListView.setAdapter(adapter);
                checkListView.setVisibility(View.VISIBLE);
                noDataView.setVisibility(View.GONE);
            } else {
                parentLayout.setBackgroundResource(R.color.white);
                checkListView.setVisibility(View.GONE);
                noDataView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            editLayout.setVisibility(View.GONE);
            Utils.showSnackbar(this, getString(R.string.parse_problem), parentLayout, 0);
        }
    }

    /**
     * Writes the current table into the field, puts this field in place of the task's field with
     * the same label, and stores the task through RealmOperations.updateTask. actionEvent becomes
     * SUCCESSFUL first, so the back gate opens even if serialization throws.
     */
    private void saveToDatabase()
    {
        actionEvent = Constants.ActionEvent.SUCCESSFUL;
        CustomField customField = getCustomField();
        try {
            customField.setFleetData(new Gson().toJson(tableData));
            Log.debug(TAG, "performSaveAction: " + tableData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ArrayList<CustomField> customFieldArrayList = getTask().getFields().getCustomFields();
        // Only the first field with a matching label is replaced. If none matches, the task is
        // saved with its field list unchanged.
        for (int i = 0; i < customFieldArrayList.size(); i++)
        {
            if (customFieldArrayList.get(i).getLabel().equals(customField.getLabel()))
            {
                customFieldArrayList.set(i, customField);
                Log.debug(TAG, "CustomField Changed");
                break;
            }
        }
        RealmOperations.updateTask(this, getTask());
    }

    public CustomField getCustomField()
    {
        return customField;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                // Result 520 carries a picked address and coordinates for the row at the given
                // position. They are written into the first column of that row whose header format
                // is location.
                case 520:
                    LinkedTreeMap<String, String> items = new LinkedTreeMap<>();
                    int position = 0;
                    if (data != null) {
                        Bundle extras = data.getExtras();
                        position = extras.getInt("position");
                        String selectedAddress = extras.getString("selected_address");
                        LatLng selectedLatLng = extras.getParcelable("selected_latlng");
                        String latitude = "";
                        String longitude = "";
                        // Without coordinates, lat and lng stay empty strings. For a point at
                        // 12.5, 77.25, String.valueOf gives "12.5" and "77.25".
                        if (selectedLatLng != null) {
                            latitude = String.valueOf(selectedLatLng.latitude);
                            longitude = String.valueOf(selectedLatLng.longitude);
                        }
                        for (int i = 0; i < tableData.getRows().get(position).size(); i++)
                        {
                            if ("location".equalsIgnoreCase(tableData.getHeaders().get(i).getFormat())) {
                                try {
                                    if (selectedAddress != null) {
                                        items.put("add", selectedAddress);
                                    } else {
                                        items.put("add", "");
                                    }
                                    items.put("lat", latitude);
                                    items.put("lng", longitude);

                                    String val1 = items.get("add");
                                    String val2 = items.get("lat");
                                    String val3 = items.get("lng");

                                    // The cell value is the JSON of address, lat and lng, while
                                    // its display value is the address alone.
                                    CustomFieldTableValue locationCustomFieldDetails = new CustomFieldTableValue(val1, val2, val3);

                                    String locationValue = new Gson().toJson(locationCustomFieldDetails, CustomFieldTableValue.class);

                                    tableData.getRows().get(position).get(i).setValue(locationValue);
                                    tableData.getRows().get(position).get(i).setDisplayValue(val1);
                                    break;
                                } catch (Exception e) {
                                    tableData.getRows().get(position).get(i).getValue().toString();
                                }
                            }
                        }
                    }
                    // The same items map goes to the adapter. When no result data arrived, the map
                    // is empty and the position is 0.
                    adapter.updateRows(this, tableData.getRows(), items, position);
                    break;

                case 527:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        Settings.canDrawOverlays(this);
                    }
                    break;
            }
        }
    }

    @Override
    public void onBackPressed()
    {
        // Back goes through the same gate as the Back button, so it is held while an update is in
        // flight.
        finishWithResult();
    }

    @Override
    public void onClick(View view)
    {
        int id = view.getId();

        if (id == backLayoutId) {

            finishWithResult();

        } else if (id == editLayoutId) {

            getAppManager().logEvent("custom_field_table_edit");
            // Switching the buttons and unlocking the cells are separate steps, and Edit needs
            // both.
            setEditMode(true);
            setBodiesEditable(true);

        } else if (id == saveLayoutId) {

            validateAndSave();

        } else if (id == cancelLayoutId) {

            // Within a task edit, Cancel only restores the toolbar. Outside it, the cells are
            // locked again. Temp values are not cleared here.
            setEditMode(false);
            if (!isEditTask) setBodiesEditable(false);

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tkn_check_list);

        initTableViews(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState)
    {
        // Stores the three values that initTableViews reads back. tableData itself is not stored;
        // it is parsed again from customField on restore.
        savedInstanceState.putParcelable(Task.class.getName(), task);
        savedInstanceState.putParcelable(CustomField.class.getName(), customField);
        savedInstanceState.putBoolean("is_edit_task", isEditTask);
        super.onSaveInstanceState(savedInstanceState);
    }

    public TableData parseTableData()
    {
        Log.debug(TAG, "CustomField: "+customField.toString());
        Log.debug(TAG, "CustomField Data: "+customField.getDataString());

        // Fleet data, set by validateAndSave and saveToDatabase, wins when it is non-null and
        // non-empty. Null or "" falls back to the field's original data string. A malformed string
        // makes Gson throw, which lands in populateTable's catch.
        if (customField.getFleetDataString() == null) {
            return new Gson().fromJson(customField.getDataString(), TableData.class);
        } else if (customField.getFleetDataString().equalsIgnoreCase("")) {
            return new Gson().fromJson(customField.getDataString(), TableData.class);
        } else {
            Log.debug(TAG, "CustomField fleet Data: "+customField.getFleetDataString());
            return new Gson().fromJson(customField.getFleetDataString(), TableData.class);
        }
    }

    public Task getTask()
    {
        return task;
    }

    public void finishWithResult()
    {
        getAppManager().logEvent("custom_field_table_back");
        // Leaving is allowed only when the adapter, if there is one, has no pending saves and no
        // save is still UPDATING. actionEvent is null before any save, which passes. On leaving,
        // the field is returned with RESULT_OK whether it changed or not.
        if ((adapter == null || !adapter.hasPendingSaves()) && actionEvent != Constants.ActionEvent.UPDATING) {
            Intent result = new Intent();
            Bundle extras = new Bundle();
            extras.putParcelable(CustomField.class.getName(), customField);
            Log.debug(TAG, "CustomField Sent: "+customField.toString());
            result.putExtras(extras);
            setResult(RESULT_OK, result);
            Transition.finishWithTransition(this);
        } else {
            Utils.showSnackbar(this, getString(R.string.please_wait_while_updating_data_text), parentLayout, 2);
        }
    }

}
