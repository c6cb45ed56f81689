/*
 * Lists template strings and returns the tapped one to the caller. The click puts the template
 * under selected_template in a result intent, sets RESULT_OK on the host activity, finishes it and
 * hides the keyboard.
 */
package obvalin.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import obvalin.agent.sdk.R;
import obvalin.utility.Utils;

/**
 * Shows the list of templates
 */
public class TemplatesAdapter extends RecyclerView.Adapter<TemplatesAdapter.ViewHolder> {

    /**
     * Kept by reference, not copied, so the caller's list and this adapter share contents.
     */
    private final ArrayList<String> templates;
    private final Activity activity;

    public TemplatesAdapter(final Activity activity, final ArrayList<String> templates) {
        this.templates = templates;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return templates.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Reads the holder's current adapter position rather than the bind position. The click
        // does the same, so a tap returns the row's text at tap time.
        holder.templateText.setText(templates.get(holder.getAdapterPosition()));
        holder.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent returnIntent = new Intent();
                final Bundle mBundle = new Bundle();
                mBundle.putString("selected_template", templates.get(holder.getAdapterPosition()));
                returnIntent.putExtras(mBundle);
                activity.setResult(Activity.RESULT_OK,
                        returnIntent);
                // The keyboard is hidden after finish is requested, using the tapped view.
                activity.finish();
                Utils.hideKeyboardFor(activity, v);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View v = LayoutInflater.from(activity)
                .inflate(R.layout.tkn_template_item_create_task, parent, false);
        return new ViewHolder(v);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView templateText;
        private final RelativeLayout parentLayout;

        ViewHolder(final View itemView) {
            super(itemView);
            templateText = (TextView) itemView.findViewById(R.id.tvTemplate);
            parentLayout = (RelativeLayout) itemView.findViewById(R.id.rlParent);
        }
    }
}
