/*
 * Snapshots each visible custom field's shown value by label when the screen first opens, and lets
 * the shared custom-field views change the task in place. On leaving, it compares every field
 * against that snapshot and posts only the fields that differ, in one edit_task request. When
 * nothing differs, the screen finishes at once, and the edited flag alone picks the result.
 * Picker, caption and scanner answers go to TaskDetailsActivity's static helpers, with
 * currentCustomField naming their field.
 */
package obvalin.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;

import obvalin.agent.sdk.R;
import obvalin.appdata.Dependencies;
import obvalin.database.RealmOperations;
import obvalin.listener.CustomViewListener;
import obvalin.model.CustomField;
import obvalin.model.Task;
import obvalin.retrofit2.APIError;
import obvalin.retrofit2.CommonParams;
import obvalin.retrofit2.CommonResponse;
import obvalin.retrofit2.ResponseResolver;
import obvalin.retrofit2.RestClient;
import obvalin.structure.BaseActivity;
import obvalin.utility.Utils;

/**
 * Edits the custom fields of a task (opened with request code 551). The custom-field views save
 * each change on the task and treat this host as edit mode; leaving sends the changed fields with
 * /fleet/edit_task and answers RESULT_OK, so the caller fetches the task again.
 */
public class EditTaskActivity extends BaseActivity implements CustomViewListener, View.OnClickListener {

    /**
     * Comes from the saved state after recreation, else from the launching extras under the Task
     * class name; when it is null, only the header is set up.
     */
    private Task task;
    /**
     * The field named by the latest click, audio control or setCurrentCustomField; child-screen
     * answers are applied to it.
     */
    private CustomField currentCustomField;
    /**
     * The request code of the last caption or field request, passed to onScanResult as the pending
     * request so that only a 525 request writes a scan into a text field.
     */
    private int requestCode;
    private String barcodeTitle;
    /**
     * Raised by field updates, deletes and accepted checklist answers; it decides between
     * RESULT_OK and RESULT_CANCELED when back finds no changed value.
     */
    private boolean edited;
    /** Each shown field's data when the screen opened, by label. */
    private final HashMap<String, String> shownData = new HashMap<>();

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_tkn_task_details);
        Bundle extras = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();
        if (extras != null)
            task = extras.getParcelable(Task.class.getName());
        if (savedInstanceState != null) {
            edited = savedInstanceState.getBoolean("edited");
            @SuppressWarnings("unchecked")
            HashMap<String, String> savedShownData = (HashMap<String, String>) savedInstanceState.getSerializable("shownData");
            if (savedShownData != null)
                shownData.putAll(savedShownData);
        }
        findViewById(R.id.llBack).setOnClickListener(this);
        // This host only edits fields, so the shared layout's status buttons and progress stay
        // hidden.
        findViewById(R.id.tvPositiveAction).setVisibility(View.GONE);
        findViewById(R.id.tvNegativeAction).setVisibility(View.GONE);
        findViewById(R.id.pbStatus).setVisibility(View.GONE);
        if (task == null)
            return;
        ((TextView) findViewById(R.id.tvTitle)).setText(task.getTitle(this));
        ((TextView) findViewById(R.id.tvTaskAddress)).setText(Utils.nullToEmpty(task.getDisplayAddress()));
        LinearLayout customFieldsLayout = findViewById(R.id.llCustomFields);
        if (task.hasCustomFields()) {
            for (CustomField customField : task.getCustomFieldData().getCustomFields()) {
                if (!customField.isVisibleOnApp())
                    continue;
                // Only a first start records the snapshot; a recreated screen keeps the restored
                // one, so values changed before recreation still count as changes on back.
                if (savedInstanceState == null)
                    shownData.put(customField.getLabel(), shownValue(customField));
                // Fields hidden on the app get neither a view nor a snapshot entry, so back never
                // sends them.
                View view = TaskDetailsActivity.bindCustomField(this, customField);
                if (view != null)
                    customFieldsLayout.addView(view);
            }
        }
    }

    /**
     * A field's value as its view reads it: the agent's data (a picked date keeps only that), else its data.
     */
    private static String shownValue(CustomField customField) {
        return Utils.defaultIfNullOrEmpty(customField.getFleetDataString(), customField.getDataString());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(Task.class.getName(), task);
        // The snapshot must survive recreation; with an empty map no label would be found on back,
        // and no change would be sent.
        outState.putSerializable("shownData", shownData);
        outState.putBoolean("edited", edited);
    }

    @Override
    public Task getTask() {
        return task;
    }

    @Override
    public void onCustomFieldClicked(CustomField customField) {
        // The audio field's record, play and delete controls tell which field they act for.
        currentCustomField = customField;
    }

    @Override
    public void onCustomFieldUpdated(CustomField customField) {
        edited = true;
        // Every change is stored locally at once, before any server request is made on back.
        RealmOperations.updateTaskLocal(this, task);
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
        // The caption screen answers on this same request code, which onActivityResult passes on
        // to onImageResult.
        startActivityForResult(new Intent(this, EditImageActivity.class).putExtra("image", filePath), requestCode);
    }

    @Override
    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    @Override
    public void setBarcodeTitle(String title) {
        barcodeTitle = title;
        // Offers scanning or manual entry for currentCustomField, so that field must be set before
        // the title arrives.
        TaskDetailsActivity.showBarcodeOptions(this, barcodeTitle, currentCustomField);
    }

    @Override
    public void showErrorMessage(String message) {
        Utils.showSnackbar(this, message, 0);
    }

    @Override
    public void deleteDocument(int position) {
        // Only the flag is raised, so a delete answers RESULT_OK on back even when no shown value
        // differs.
        edited = true;
    }

    @Override
    public void deleteImage(int position) {
        edited = true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checklist and table answers copy the returned data string onto the current field and
        // raise edited, without storing the task here.
        if (resultCode == Activity.RESULT_OK && (requestCode == 533 || requestCode == 517 || requestCode == 521)) {
            edited = true;
            // The checklist and table screens answer the field they edited.
            CustomField field = data == null ? null : data.getParcelableExtra(CustomField.class.getName());
            if (field != null && currentCustomField != null)
                currentCustomField.setData(field.getDataString());
        }
        // Only accepted results reach the image field, while every result goes on to onScanResult,
        // which itself reports a cancelled scan.
        if (resultCode == Activity.RESULT_OK)
            TaskDetailsActivity.onImageResult(this, currentCustomField, requestCode, data);
        TaskDetailsActivity.onScanResult(this, currentCustomField, this.requestCode, requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.llBack)
            onBackPressed();
    }

    @Override
    public void onBackPressed() {
        JSONArray changed = new JSONArray();
        // Fields are matched to the snapshot by label. A field with no entry is skipped, and when
        // labels repeat, each field with that label is compared with the value stored last under
        // it.
        if (task != null && task.hasCustomFields()) {
            for (CustomField customField : task.getCustomFieldData().getCustomFields()) {
                if (shownData.containsKey(customField.getLabel()) && !shownValue(customField).equals(shownData.get(customField.getLabel())))
                    changed.put(customField.appendToJson(new JSONObject(), shownValue(customField)));
            }
        }
        // Nothing differs, so no request is sent, and edited alone tells the caller whether to
        // fetch the task again.
        if (changed.length() == 0) {
            setResult(edited ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
            finish();
            return;
        }
        CommonParams params = new CommonParams.Builder()
                .add("access_token", Dependencies.getAccessToken(this))
                .add("job_id", task.getTaskIdText())
                .add("custom_fields", changed)
                .build();
        // The screen stays open until the server answers. On success the task is stored and
        // RESULT_OK returned. handleFailure does not finish the screen, so pressing back again
        // sends the same comparison again.
        RestClient.getClient(this).editTask(new HashMap<>(params.getMap())).enqueue(new ResponseResolver<CommonResponse>(this, true, true) {
            @Override
            public void onSuccess(CommonResponse commonResponse) {
                RealmOperations.updateTaskLocal(EditTaskActivity.this, task);
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public void handleFailure(APIError error) {
            }
        });
    }
}
