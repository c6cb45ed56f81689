/*
 * Shows task statuses in a dialog list, marks the selected one with a check icon and reports taps
 * to an OnListItemClickListener. The adapter keeps only the selected index, and the listener
 * decides what a tap does. A caller that changes the selection must also refresh the list.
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
import obvalin.appdata.Constants;
import obvalin.listener.OnListItemClickListener;

public final class DialogListWithButtonAdapter extends RecyclerView.Adapter<DialogListWithButtonAdapter.ViewHolder> {

    private Context context;
    private ArrayList<Constants.TaskStatus> items;
    /**
     * Index into items of the checked row; a value outside 0 to size-1 leaves every row unchecked.
     */
    private int selectedPosition;
    private OnListItemClickListener listener;

    public DialogListWithButtonAdapter(Context context, OnListItemClickListener listener, ArrayList<Constants.TaskStatus> items, int selectedPosition) {
        this.context          = context;
        this.listener         = listener;
        this.items            = items;
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Only stores the index, so rows already bound keep their icons until the caller notifies the
     * adapter.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final Constants.TaskStatus item = items.get(position);
        holder.nameText.setText(item.getPassive(context));

        // Both branches set the icon because recycled rows keep their previous one.
        if(selectedPosition == position) {
            holder.selectedIcon.setBackgroundResource(R.drawable.ic_icon_filter_check);
        } else {
            holder.selectedIcon.setBackgroundResource(R.drawable.ic_icon_filter_uncheck);
        }

        holder.itemView.setOnClickListener(view -> onItemClick(position, view));
    }

    private void onItemClick(int position, View view) {
        // Passes both the tapped index and the status's value field, so the listener does not need
        // to look the status up.
        this.listener.onItemClick(position, items.get(position).value);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the context given to the constructor, not the parent's.
        View innerView = LayoutInflater.from(context).inflate(R.layout.item_tkn_dialog_list_with_buttons, parent, false);
        return new ViewHolder(innerView);
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        private TextView nameText;
        private ImageView selectedIcon;

        ViewHolder(View itemView) {
            super(itemView);
            nameText            = itemView.findViewById(R.id.dialog_list_button_tv_name);
            selectedIcon        = itemView.findViewById(R.id.dialog_list_button_iv_selected);
        }
    }

}
