/*
 * Shows wallet transactions, one row each, with the order id, an optional description and remarks,
 * a debit or credit amount and a formatted date. Each bind builds every row text from the
 * transaction alone and sets visibility in both directions, because holders are reused.
 */
package obvalin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Date;

import obvalin.agent.sdk.R;
import obvalin.appdata.Dependencies;
import obvalin.appdata.Restring;
import obvalin.model.Transaction;
import obvalin.utility.DateUtils;
import obvalin.utility.Utils;

public class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.ViewHolder> {

    private ArrayList<Transaction> transactions;
    private Context context;
    /**
     * Scratch text reused within a bind, first for the order id line and then for the amount line;
     * it carries nothing from one row to the next.
     */
    private String currentText;

    public TransactionAdapter(Context context, ArrayList<Transaction> transactions) {
        this.transactions = transactions;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        // The given bind index is used, which stays valid while adapter updates are pending.
        int position = i;
        Transaction transaction = transactions.get(position);

        // A null or empty order id shows the not-available string after the order id label.
        if (transaction.getOrderId() != null && !transaction.getOrderId().isEmpty()) {
            currentText = Restring.getString(context, R.string.order_id) + " - " + transaction.getOrderId();
        } else {
            currentText = Restring.getString(context, R.string.order_id) + " - " + context.getString(R.string.n_a);
        }
        holder.orderIdText.setText(currentText);
        // The description and remarks rows appear only when the value is non-null and non-empty;
        // otherwise they are hidden.
        if (transaction.getDescription() != null && !transaction.getDescription().isEmpty()) {
            holder.descriptionText.setVisibility(View.VISIBLE);
            holder.descriptionText.setText(context.getString(R.string.description) + ": " + transaction.getDescription());
        } else {
            holder.descriptionText.setVisibility(View.GONE);
        }

        if (transaction.getRemarks() != null && !transaction.getRemarks().isEmpty()) {
            holder.remarksText.setText(context.getString(R.string.remark) + ": " + transaction.getRemarks());
            holder.remarksText.setVisibility(View.VISIBLE);
        } else {
            holder.remarksText.setVisibility(View.GONE);
        }
        // Transaction type 1 is labelled debit. Any other value, including 0, is labelled credit.
        // The label is uppercased in the app locale.
        if (transaction.getTransactionType() == 1) {
            currentText = Restring.getString(context, R.string.debit).toUpperCase(Dependencies.getLocale(context));
        } else {
            currentText = Restring.getString(context, R.string.credit).toUpperCase(Dependencies.getLocale(context));
        }

        // The amount string is parsed by Utils.parseDoubleSafe and formatted in the app locale
        // after the type label and a dash. For example, a credit of 12.5 shows the credit label,
        // then a dash, then 12.5 as that locale formats it.
        currentText = currentText + " - " + Utils.formatDecimal(Utils.parseDoubleSafe(transaction.getAmount()), Dependencies.getLocale(context));
        holder.walletValueText.setText(currentText);
        // The date string is parsed with the context and then reformatted with the app's date-time
        // pattern and locale.
        Date date = DateUtils.getInstance().parseDate(transaction.getDate(), context);
        holder.dateText.setText(DateUtils.getInstance().formatDate(date, Dependencies.getFormattedDateTime(context), Dependencies.getLocale(context)));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tkn_transaction
                , parent, false);
        return new ViewHolder(view);
    }

    /**
     * Holds the five text views of a row, looked up once per holder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView walletValueText;
        private TextView orderIdText;
        private TextView dateText;
        private TextView descriptionText;
        private TextView remarksText;

        ViewHolder(View view) {
            super(view);
            walletValueText = (TextView) view.findViewById(R.id.tvWalletValue);
            orderIdText = (TextView) view.findViewById(R.id.tvOrderId);
            dateText = (TextView) view.findViewById(R.id.tvDate);
            descriptionText = (TextView) view.findViewById(R.id.tvDescriptionValue);
            remarksText = (TextView) view.findViewById(R.id.tvRemarksValue);
        }
    }
}
