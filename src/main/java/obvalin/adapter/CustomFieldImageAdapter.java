/*
 * Shows a custom field's images as rounded thumbnails in a RecyclerView, each with an upload
 * spinner and, when the field can be edited, a delete button. The listener is also the hosting
 * Activity and supplies the Task. Deletions are confirmed here and carried out by the listener,
 * which owns the list. Tapping a thumbnail opens an AddImagesDialog gallery over all the images,
 * starting at the one tapped.
 */
package obvalin.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import obvalin.activities.EditTaskActivity;
import obvalin.agent.sdk.R;
import obvalin.appdata.Constants;
import obvalin.dialog.AddImagesDialog;
import obvalin.dialog.OptionsDialog;
import obvalin.listener.CustomViewListener;
import obvalin.model.CustomField;
import obvalin.model.ImageListItem;
import obvalin.model.Task;
import obvalin.utility.Log;
import obvalin.utility.PicassoUtils;
import obvalin.utility.Utils;

/**
 * Adapter for displaying loaded images
 *
 */

public final class CustomFieldImageAdapter extends RecyclerView.Adapter<CustomFieldImageAdapter.ViewHolder> {
    /**
     * Shared with the listener, which removes deleted entries; the adapter only reads it.
     */
    private ArrayList<ImageListItem> images;
    private String logTag;
    private CustomViewListener listener;
    private Activity activity;
    private Task task;
    private final CustomField customField;
    private boolean isEditTask;

    /**
     * Construct a new adapter
     */
    public CustomFieldImageAdapter(CustomViewListener listener, ArrayList<ImageListItem> imageList, CustomField customField) {
        this.logTag        = CustomFieldImageAdapter.class.getName();
        this.isEditTask    = false;

        this.images        = imageList;
        this.listener      = listener;
        // The listener must itself be an Activity, or this cast throws ClassCastException.
        this.activity      = (Activity) listener;
        this.task          = listener.getTask();
        this.customField   = customField;

        // Only the edit screen sets this flag, and canEditField uses it to decide whether delete
        // is offered.
        if (listener instanceof EditTaskActivity) {
            this.isEditTask = true;
        }

        DisplayMetrics displaymetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView snapshot;
        private LinearLayout deleteButton;
        private View root;
        private RelativeLayout progress;

        ViewHolder(View itemView) {
            super(itemView);
            root         = itemView;
            snapshot     = itemView.findViewById(R.id.imgSnapshot);
            progress     = root.findViewById(R.id.rlProgress);
            deleteButton = root.findViewById(R.id.llDeleteImage);
        }
    }

    // Open delete image confirmation dialog
    private void confirmDeleteImage(final int position) {
        final ImageListItem item = images.get(position);

        // A busy item cannot be deleted. An event message such as "X..." loses its dots and
        // becomes "Please wait: X is in progress...".
        if (!item.getEvent().isIdle()) {
            String msg = item.getEvent().getMessage(activity).replace("...", "");
            msg = "Please wait: " + msg + " is in progress...";

            Utils.showSnackbarOnView(activity, msg,
                activity.getWindow().getDecorView(), 2);
            return;
        }

        switch (item.getEvent()) {
            default:
                break;
        }

        OptionsDialog dialog = new OptionsDialog.Builder(activity).setMessage(R.string.delete_this_image_text).setListener(new OptionsDialog.Listener() {
            @Override
            public void onPositiveAction(int requestCode, Bundle data) {
                // The field is reported as updated first, and then the listener removes the image
                // at this position.
                CustomFieldImageAdapter.this.listener.onCustomFieldUpdated(customField);
                CustomFieldImageAdapter.this.listener.deleteImage(position);
                Log.debug(logTag, "Position :: " + position);
            }

            @Override
            public void onNegativeAction(int requestCode, Bundle data) {

            }
        }).build();
        dialog.show();
    }

    private void onImageClick(int position, View view) {
        openImageGallery(position);
    }

    /**
     * Both lists are filled in the same loop, so index i in each refers to the same image, and the
     * starting index matches the tapped thumbnail.
     */
    private void openImageGallery(int position) {
        ArrayList<String> imagePaths = new ArrayList<>();
        ArrayList<String> urls = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            ImageListItem image = images.get(i);
            imagePaths.add(image.getPath());
            urls.add(image.getImageUrlOrEmpty());
        }
        new AddImagesDialog.Builder(activity)
                .setImages(imagePaths)
                .setImagePaths(urls)
                .setTitle("Images")
                .setCurrentIndex(position)
            .build()
            .showDialog();
    }

    private void onDeleteClick(int position, View view) {
        confirmDeleteImage(position);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final ImageListItem image = images.get(position);
        // Passes the local path and the uploaded URL to Utils.defaultIfNullOrEmpty; its result is
        // the single source loaded into the thumbnail.
        final String path = Utils.defaultIfNullOrEmpty(image.getPath(), image.getUploadedUrl());
        // A stored image leaves LOADING once it is shown.
        if (image.getEvent() == Constants.ActionEvent.LOADING)
            image.setEvent(Constants.ActionEvent.SUCCESSFULLY_UPLOADED);

        // The spinner shows only while the image is uploading.
        holder.progress.setVisibility(image.getEvent() == Constants.ActionEvent.UPLOADING ? View.VISIBLE : View.GONE);
        PicassoUtils.loadRoundedImage(path, holder.snapshot);

        // The lambda captures this bind's position, so the gallery opens at that index.
        holder.snapshot.setOnClickListener(view -> onImageClick(position, view));
        // The delete listener is attached only for editable fields, and the button is hidden
        // otherwise.
        if(task.canEditField(customField, isEditTask))
            holder.deleteButton.setOnClickListener(view -> onDeleteClick(position, view));
        holder.deleteButton.setVisibility(task.canEditField(customField, isEditTask) ? View.VISIBLE : View.GONE);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.tkn_horizontal_scroll_image_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }
}
