/*
 * Shows a RecyclerView list of attachment file names and lets each row delete its own entry. The
 * adapter keeps the caller's list by reference, so removals here change that list too. After each
 * removal it refreshes every row.
 */
package com.sydedex.tickets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sydedex.R;
import com.sydedex.utils.fileUpload.FileuploadModel;

import java.util.ArrayList;

/**
 * Lists the attached files, each row with a button that removes it.
 */
public class AttachmentsAdapter extends RecyclerView.Adapter<AttachmentsAdapter.ViewHolder> {

    ArrayList<FileuploadModel> attachments = new ArrayList<>();
    private LayoutInflater inflater;

    AttachmentsAdapter(Context context, ArrayList<FileuploadModel> attachments) {
        this.inflater = LayoutInflater.from(context);
        // The list is kept by reference, not copied, so the caller and the adapter see the same
        // entries.
        this.attachments = attachments;
    }

    @Override
    public int getItemCount() {
        return attachments.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.nameText.setText(attachments.get(position).getFileName());

        // The tag holds the row's position as of this bind. It goes stale once an earlier row is
        // removed, which is why a removal refreshes all rows.
        holder.removeButton.setTag(position);
        holder.removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int index = (int) view.getTag();
                attachments.remove(index);
                // A full refresh rebinds every visible row and rewrites each tag. For example,
                // with two rows, removing index 0 makes the old row 1 rebind at position 0, so its
                // tag becomes 0.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.attachments_row, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView nameText;
        ImageView removeButton;

        ViewHolder(View itemView) {
            super(itemView);

            nameText = itemView.findViewById(R.id.tvOptionName);
            removeButton = itemView.findViewById(R.id.crossIV);
        }
    }
}
