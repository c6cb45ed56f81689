/*
 * Lists the label and value pairs of an earnings report, one row per FormulaField, taking both
 * strings from the field as they are.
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
import obvalin.model.FormulaField;

/**
 * Job earnings adapter showing label and value rows of the report in the details page
 */
public final class JobEarningReportAdapter extends RecyclerView.Adapter<JobEarningReportAdapter.ViewHolder> {
    private Activity activity;
    /**
     * Held by reference and may be null; in that case getItemCount reports zero rows, so
     * onBindViewHolder is never called.
     */
    private ArrayList<FormulaField> formulaFields;

    public JobEarningReportAdapter(Activity activity, ArrayList<FormulaField> formulaFields) {
        this.activity = activity;
        this.formulaFields = formulaFields;
    }

    @Override
    public int getItemCount() {
        // A null list yields 0, which keeps binding from indexing into null.
        return  formulaFields != null ? formulaFields.size() : 0;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Label and value go straight into the two text views, with no formatting.
        FormulaField formulaField = formulaFields.get(position);
        holder.labelText.setText(formulaField.getLabel());
        holder.valueText.setText(formulaField.getValue());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.layout_job_earning_report_item, parent, false);
        return new ViewHolder(layout);
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Final, assigned once when the row is created.
         */
        private final TextView labelText, valueText;
        // Constructor
        ViewHolder(View itemView) {
            super(itemView);
            labelText = itemView.findViewById(R.id.tvLabel);
            valueText = itemView.findViewById(R.id.tvValue);
        }
    }
}
