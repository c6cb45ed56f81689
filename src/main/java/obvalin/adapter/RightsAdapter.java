/*
 * Lists roles by name and reports the tapped role's access level to the listener passed in the
 * constructor. The first row hides its indicator view and every later row shows it. A click hands
 * back only the access level, not the Rights object or the row index.
 */
package obvalin.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import obvalin.agent.sdk.R;
import obvalin.model.Rights;

public class RightsAdapter extends RecyclerView.Adapter<RightsAdapter.ViewHolder> {
    private ArrayList<Rights> rights;
    private OnItemListener listener;

    public RightsAdapter(OnItemListener listener, ArrayList<Rights> rights) {
        this.rights = rights;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.rights.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int i) {
        // The row index is read from the holder rather than from the i argument, and the same
        // index picks both the indicator state and the Rights entry.
        int position = holder.getAdapterPosition();
        // Example: row 0 gets GONE, so its indicator takes no space; rows 1, 2 and on get VISIBLE.
        holder.rightsIndicator.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        final Rights right = rights.get(position);
        holder.titleText.setText(right.getRoleName());
        holder.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The Rights captured at bind time decides the level reported, so a tap reports
                // the role whose name this row shows.
                listener.onRightSelected(right.getAccessLevel());
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tkn_settings_rights, parent, false);
        return new ViewHolder(view);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private View parentLayout;
        private TextView titleText;
        private View rightsIndicator;

        ViewHolder(View itemView) {
            super(itemView);
            this.titleText = itemView.findViewById(R.id.tv_right);
            this.parentLayout = itemView.findViewById(R.id.parent_layout);
            this.rightsIndicator = itemView.findViewById(R.id.vRights);
        }
    }

    /**
     * Implemented by the host screen to react to a chosen access level.
     */
    public interface OnItemListener {
        void onRightSelected(int accessLevel);
    }

}
