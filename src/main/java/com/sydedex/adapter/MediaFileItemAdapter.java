/*
 * Binds attachments to rows of media_list_item, choosing for each item between a video preview
 * with an overlay, a document icon, an animated GIF load and a plain image load, based on its
 * document type and URL. Each row's position is stored on its parent layout, so a click hands the
 * matching attachment to the ItemListener given at construction.
 */
package com.sydedex.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.sydedex.R;
import com.sydedex.model.attachmentData.AttachmentDataList;
import com.sydedex.utils.filepicker.Util;

import java.util.ArrayList;

public class MediaFileItemAdapter extends RecyclerView.Adapter {

    Context context;
    /**
     * Replaced in the constructor by the caller's own list, which is not copied, so changes the
     * caller makes show up only after the usual RecyclerView notify calls.
     */
    ArrayList<AttachmentDataList> attachments = new ArrayList<>();
    private final ItemListener listener;

    /**
     * Receives the clicked attachment and the row view; the adapter skips the call when no
     * listener was given.
     */
    public interface ItemListener {
        void onItemClick(AttachmentDataList msg, View view);
    }


    public MediaFileItemAdapter(Context context, ArrayList<AttachmentDataList> list, ItemListener listener) {
        this.context = context;
        this.attachments = list;
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        return attachments.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ViewHolder viewHolder = (ViewHolder) holder;

        // Shared by the video and plain image loads: center crop, with the same placeholder
        // drawable while loading and on error.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.centerCrop();
        requestOptions = requestOptions.placeholder(R.drawable.hippo_placeholder);
        requestOptions = requestOptions.error(R.drawable.hippo_placeholder);

        // A type containing video (e.g. video/mp4) shows the overlay; any other non-empty type
        // without image (e.g. application/pdf) gets the document icon; null, empty or image types
        // (e.g. image/png) reach the image load.
        String messageType = attachments.get(position).getDocumentType();

            if (messageType != null && !attachments.get(position).getDocumentType().isEmpty() && attachments.get(position).getDocumentType().contains("video")) {
                viewHolder.videoLayout.setVisibility(View.VISIBLE);
                Glide.with(context).load(attachments.get(position).getUrl()).apply(requestOptions).into(viewHolder.image);

            }
            else {
                if (attachments.get(position).getDocumentType() != null && !attachments.get(position).getDocumentType().isEmpty() && !attachments.get(position).getDocumentType().contains("image")) {

                    viewHolder.image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.doc));
                    // Rows are recycled, so each non-video branch hides the overlay a previously
                    // bound video may have left visible.
                    viewHolder.videoLayout.setVisibility(View.GONE);


                }
                else {
                    viewHolder.videoLayout.setVisibility(View.GONE);

                    String fileExtension = Util.getFileExtension(attachments.get(position).getUrl());
                    // An item counts as animated when Util.getFileExtension reports gif in any
                    // letter case, or when the URL contains giphy; e.g. a URL ending .GIF takes
                    // the asGif path.
                    boolean isGif = (!TextUtils.isEmpty(fileExtension) && fileExtension.equalsIgnoreCase("gif") ||
                            !TextUtils.isEmpty(attachments.get(position).getUrl()) && attachments.get(position).getUrl().contains("giphy"));

                    if(isGif){
                        // GIFs skip the center-crop options and use dontTransform, keeping the
                        // placeholder only as the error image.
                        RequestOptions opts = new RequestOptions();
                        opts= opts.dontTransform();
                        ((RequestBuilder)Glide
                                .with(context)
                                .asGif()
                                .apply(opts)
                                .load(attachments.get(position).getUrl())
                                .error(R.drawable.hippo_placeholder)
                        ).into(viewHolder.image);
                    }
                    else{
                        Glide.with(context).load(attachments.get(position).getUrl()).apply(requestOptions).into(viewHolder.image);
                    }
                }
            }


        // Each bind overwrites a recycled row's tag with its current position, and the click reads
        // it back, so the listener gets the item now shown.
        viewHolder.parentLayout.setTag(position);
        viewHolder.parentLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                int key = (Integer) v.getTag();
                if (listener != null) {
                    listener.onItemClick(attachments.get(key), v);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.media_list_item, parent, false);
        return new ViewHolder(v);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        public ImageView image;
        public RelativeLayout parentLayout,videoLayout;

        public ViewHolder(View v){
            super(v);
            image = (ImageView) v.findViewById(R.id.imageView);
            parentLayout = (RelativeLayout) v.findViewById(R.id.llParent);
            videoLayout = (RelativeLayout) v.findViewById(R.id.videoRL);

        }
    }
}
