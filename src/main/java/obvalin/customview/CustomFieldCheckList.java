/*
 * Shows a checklist or table custom field as a row that opens a separate screen instead of editing
 * the value in place. The constructor inflates the row and reads the task from the listener, and
 * bindView sets the title, the required marker and the click handler. A tap packs the field, the
 * edit flag and the task into a Bundle, records the field as current on the listener, and starts a
 * screen for a result. refreshField swaps in a new field object and recomputes the required
 * marker.
 */
package obvalin.customview;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import obvalin.activities.CheckListActivity;
import obvalin.activities.EditTaskActivity;
import obvalin.activities.SubTaskActivity;
import obvalin.agent.sdk.R;
import obvalin.appdata.Constants;
import obvalin.appdata.Restring;
import obvalin.listener.CustomViewListener;
import obvalin.model.CustomField;
import obvalin.model.Task;
import obvalin.utility.Transition;

public class CustomFieldCheckList implements View.OnClickListener, CustomField.Listener {

    private RelativeLayout checklistContainer;

    private TextView label;
    private TextView requiredLabel;

    private CustomField customField;

    private Constants.ActionEvent status;

    private Activity activity;

    private CustomViewListener listener;

    private View rootView;

    private boolean editTask = false;

    private Task task;

    /**
     * The listener doubles as the hosting Activity. On null the constructor returns early and
     * leaves the views unset. The "required" text is set once here, and only its visibility
     * changes later.
     */
    public CustomFieldCheckList(CustomViewListener listener) {
        activity = (Activity) listener;

        if (activity == null)
            return;

        this.listener = listener;

        if (listener instanceof EditTaskActivity)
            editTask = true;

        task = listener.getTask();

        rootView = LayoutInflater.from(activity).inflate(R.layout.layout_tkn_custom_field_checklist, null);

        label = (TextView) rootView.findViewById(R.id.tvCustomFieldLabel);
        requiredLabel = (TextView) rootView.findViewById(R.id.tvRequired);
        requiredLabel.setText(Restring.getString(activity, R.string.required));

        checklistContainer = (RelativeLayout) rootView.findViewById(R.id.rlCheckList);
    }

    private void updateRequiredVisibility() {
        requiredLabel.setVisibility(task.isFieldIncomplete(customField, editTask) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFieldChanged(CustomField customField) {
        this.customField = customField;
    }

    /**
     * Replaces the field and recomputes only the required marker; the title is left as bound.
     */
    public void refreshField(CustomField customField) {
        this.customField = customField;

        updateRequiredVisibility();
    }

    public View bindView(CustomField customField) {
        this.customField = customField;

        customField.setListener(this);

        this.label.setText(this.customField.getTitle(activity));

        updateRequiredVisibility();

        checklistContainer.setOnClickListener(this);

        return rootView;
    }

    @Override
    public Constants.ActionEvent getStatus() {
        return status;
    }

    @Override
    public void onClick(View view) {
        Bundle args = new Bundle();
        args.putParcelable(CustomField.class.getName(), customField);
        args.putBoolean("is_edit_task", editTask);
        args.putParcelable(Task.class.getName(), task);

        listener.setCurrentCustomField(customField);

        // The match on "Table" is exact and case-sensitive. Table fields open SubTaskActivity with
        // request code 521, and every other type opens CheckListActivity with 517.
        if (customField.getDataType().equals("Table")) {

            Transition.startActivityForResult(activity, SubTaskActivity.class,
                    521, args);
        } else {
            Transition.startActivityForResult(activity, CheckListActivity.class,
                    517, args);
        }
    }

    @Override
    public Object getView() {
        return this;
    }
}
