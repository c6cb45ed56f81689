/*
 * Lists scanned barcode values with a verified or not-verified status. Each row shows the datum's
 * value, takes its text and its tick or cross icon from the found status, and hides its separator
 * when it is the last row.
 */
package obvalin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import obvalin.agent.sdk.R;
import obvalin.model.verifybarcode.Datum;

public class VerifyBarcodeAdapter extends RecyclerView.Adapter<VerifyBarcodeAdapter.ViewHolder> {
    /**
     * Kept by reference; the last-row check in binding uses the list's current size.
     */
    private ArrayList<Datum> data;
    private Context context;

    public VerifyBarcodeAdapter(Context context, ArrayList<Datum> data) {
        this.data = data;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.customFieldValueText.setText(data.get(position).getValue());
        // A found status above 0 (set by the field's verifyBarcode) counts as verified; 0 or negative is shown as not verified
        // with the cross icon.
        holder.verifyText.setText(data.get(position).getFoundStatus() > 0 ? context.getString(R.string.verified) : context.getString(R.string.not_verified));
        holder.verifyIcon.setImageResource(data.get(position).getFoundStatus() > 0 ? R.drawable.ic_barcode_tick : R.drawable.ic_barcode_cross);
        // The separator is hidden only on the last row: with 3 items, position 2 hides it and
        // positions 0 and 1 show it.
        holder.separatorView.setVisibility(data.size() - 1 == position ? View.GONE : View.VISIBLE);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_tkn_verify_barcode
                , parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The value, status icon, status text and separator of a row, looked up once per holder.
         */
        private final TextView customFieldValueText;
        private ImageView verifyIcon;
        private TextView verifyText;
        private View separatorView;

        ViewHolder(View itemView) {
            super(itemView);
            verifyIcon = (ImageView) itemView.findViewById(R.id.verifyIV);
            verifyText = (TextView) itemView.findViewById(R.id.verifyTV);
            customFieldValueText = (TextView) itemView.findViewById(R.id.tvCustomFieldValue);
            separatorView = itemView.findViewById(R.id.vSeparator);
        }
    }
}
