/*
 * Shows the images of one custom field as rounded thumbnails with an upload spinner and a delete
 * control. A tap builds a fresh list of sources, one per item from Utils.defaultIfNullOrEmpty on
 * its local path and uploaded URL, and opens AddImagesDialog at the tapped index. Delete is
 * confirmed through OptionsDialog and then reported to the VerificationActivity as a field index
 * followed by a row index. Item events act as shared state: a LOADING item becomes
 * SUCCESSFULLY_UPLOADED when bound, and any non-idle event blocks deletion.
 */
package obvalin.adapter;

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

import obvalin.activities.VerificationActivity;
import obvalin.agent.sdk.R;
import obvalin.appdata.Constants;
import obvalin.dialog.AddImagesDialog;
import obvalin.dialog.OptionsDialog;
import obvalin.model.CustomField;
import obvalin.model.ImageListItem;
import obvalin.utility.PicassoUtils;
import obvalin.utility.Utils;

public final class SignupTemplateImageAdapter extends RecyclerView.Adapter<SignupTemplateImageAdapter.ViewHolder> {

    private ArrayList<ImageListItem> images;
    private VerificationActivity activity;
    private final CustomField customField;

    public SignupTemplateImageAdapter(VerificationActivity activity,
                                      ArrayList<ImageListItem> images,
                                      CustomField customField) {
        this.images = images;
        this.activity = activity;
        this.customField = customField;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    }

    private void confirmDeleteImage(final int position) {
        final ImageListItem item = images.get(position);
        // An image that is still being worked on, such as one uploading, cannot be deleted; a
        // snackbar names the running action instead.
        if (!item.getEvent().isIdle()) {
            // Removing "..." keeps the dots from repeating; a message "Uploading..." would read
            // "Please wait: Uploading is in progress...".
            String message = "Please wait: " + item.getEvent().getMessage(activity).replace("...", "") +
                    " is in progress...";
            Utils.showSnackbar(activity, message, 2);
            return;
        }
        Constants.ActionEvent event = item.getEvent();
        // The switch has only a default branch, so every idle event opens the same confirmation
        // dialog.
        switch (event) {
            default: {
                OptionsDialog.Builder builder = new OptionsDialog.Builder(activity);
                builder.setMessage(R.string.delete_this_image_text).setListener(new OptionsDialog.Listener() {
                    @Override
                    public void onPositiveAction(int requestCode, Bundle bundle) {
                        // The field index must be set before onImageAction, because the row
                        // position alone does not say which field's image list it refers to.
                        activity.setFieldPosition(activity.getCustomFields().indexOf(customField));
                        activity.onImageAction(position);
                    }

                    @Override
                    public void onNegativeAction(int requestCode, Bundle bundle) {

                    }
                }).build().show();
                break;
            }
        }

    }

    private void onImageClick(int position, View view) {
        this.showAddImagesDialog(position);
    }

    private void showAddImagesDialog(int position) {
        // Rebuilt on each tap from the current items; entry i matches row i, so
        // setCurrentIndex(position) opens the tapped image.
        ArrayList<String> list = new ArrayList<>();
        for (ImageListItem item : images) {
            list.add(Utils.defaultIfNullOrEmpty(item.getPath(), item.getUploadedUrl()));
        }
        AddImagesDialog.Builder builder = new AddImagesDialog.Builder(activity);
        builder.setImages(list).setTitle("Images").setCurrentIndex(position).build().showDialog();
    }

    private void onDeleteClick(int position, View view) {
        this.confirmDeleteImage(position);
    }

    @Override
    public int getItemCount() {
        return this.images.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final ImageListItem item = images.get(position);
        final String path = Utils.defaultIfNullOrEmpty(item.getPath(), item.getUploadedUrl());
        // A stored image leaves LOADING once it is shown.
        if (item.getEvent() == Constants.ActionEvent.LOADING)
            item.setEvent(Constants.ActionEvent.SUCCESSFULLY_UPLOADED);

        // The spinner is shown only while the item's event is UPLOADING.
        holder.progressLayout.setVisibility(
                item.getEvent() == Constants.ActionEvent.UPLOADING ? View.VISIBLE : View.GONE
        );
        PicassoUtils.loadRoundedImage(path, holder.imageView);
        // The lambda keeps the bind-time position used to pick the dialog's starting image.
        holder.imageView.setOnClickListener(view -> onImageClick(position, view));

        // A null field leaves delete visible; only a read-only field hides it.
        holder.deleteButton.setVisibility(this.customField != null && customField.
                isReadOnly() ? View.GONE : View.VISIBLE);
        // Deletion also uses the bind-time position.
        holder.deleteButton.setOnClickListener(view -> onDeleteClick(position, view));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.tkn_horizontal_scroll_image_item, parent, false);
        return new ViewHolder(view);
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {

        private View rootView;
        private ImageView imageView;
        private RelativeLayout progressLayout;
        private LinearLayout deleteButton;

        ViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            this.imageView = this.rootView.findViewById(R.id.imgSnapshot);
            this.progressLayout = this.rootView.findViewById(R.id.rlProgress);
            this.deleteButton = this.rootView.findViewById(R.id.llDeleteImage);
        }
    }
}
