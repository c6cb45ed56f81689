/*
 * Lists the documents required for verification, showing each custom field's display name in its
 * own row.
 */
package obvalin.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import obvalin.agent.sdk.R;
import obvalin.model.CustomField;

/**
 * Shows the list of documents required for verification.
 */
public final class VerificationDocumentsAdapter extends RecyclerView.Adapter<VerificationDocumentsAdapter.ViewHolder> {
    /**
     * Kept by reference, so the row count follows this list's current size.
     */
    private ArrayList<CustomField> customFields;
    private Activity activity;

    public VerificationDocumentsAdapter(Activity activity, ArrayList<CustomField> customFields) {
        this.activity = activity;
        this.customFields = customFields;
    }

    @Override
    public int getItemCount() {
        return customFields.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only the display name is shown; the other field data are not read.
        holder.valueText.setText(customFields.get(position).getDisplayName());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated with the activity's inflater and not attached to the parent here;
        // RecyclerView attaches them itself.
        final LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.tkn_verification_item, parent, false);
        return new ViewHolder(view);
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        private TextView valueText;

        ViewHolder(View view) {
            super(view);
            valueText = (TextView) view.findViewById(R.id.tvVerificationItem);
        }
    }
}
