/*
 * Renders checklist items as checkboxes for one custom field and, on each tap, updates the tapped
 * item and writes the whole list as JSON into the field's fleet data. The CustomField is the
 * shared state: its read-only flag disables the boxes, and after a tap it holds every item's
 * state, not only the tapped one.
 */
package obvalin.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import obvalin.activities.VerificationActivity;
import obvalin.agent.sdk.R;
import obvalin.model.CustomField;
import obvalin.model.CustomFieldCheckListItem;
import obvalin.utility.Log;

public final class SignupTemplateChecklistAdapter extends RecyclerView.Adapter<SignupTemplateChecklistAdapter.ViewHolder> {
    private ArrayList<CustomFieldCheckListItem> items;
    private CustomField customField;

    public SignupTemplateChecklistAdapter(Activity activity, ArrayList<CustomFieldCheckListItem> items, CustomField customField) {
        this.items = items;
        VerificationActivity verificationActivity = (VerificationActivity) activity;
        this.customField = customField;
    }

    private void saveChecklist() {
        Gson gson = new Gson();
        // Passing the list type tells Gson to serialize the value as a list of
        // CustomFieldCheckListItem.
        String json = gson.toJson(items, new TypeToken<ArrayList<CustomFieldCheckListItem>>() {
        }.getType());
        customField.setFleetData(json);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final CustomFieldCheckListItem item = items.get(position);
        // trim drops surrounding spaces from the label; " Tyres " shows as "Tyres".
        holder.checkBox.setText(item.getItemValue().trim());
        holder.checkBox.setChecked(item.isChecked());
        // Read-only fields still show each item's checked state but cannot be toggled.
        if (customField.isReadOnly()) {
            holder.checkBox.setEnabled(false);
        }
        Log.debug("getCheck", "==" + position + " " + item.isChecked());
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.debug("onClick", "==" + holder.checkBox.isChecked());
                // setChecked is given a String here, so the box's boolean becomes "true" or
                // "false" before being stored.
                item.setChecked("" + holder.checkBox.isChecked());
                // Saving on every tap keeps the field's fleet data current whenever it is read,
                // with no separate save step.
                saveChecklist();
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_tkn_checklist_item, parent, false);
        return new ViewHolder(view);
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {

        private AppCompatCheckBox checkBox;

        ViewHolder(View itemView) {
            super(itemView);
            this.checkBox = itemView.findViewById(R.id.cbCheckListItem);
        }
    }
}
