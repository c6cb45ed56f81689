/*
 * Lists a custom field's attached documents as thumbnails with a name, an upload spinner and an
 * optional delete button, and opens a document when its thumbnail is tapped. The listener passed
 * in is also the hosting Activity and supplies the Task. Task.canEditField, together with the
 * edit-screen flag, decides on each bind whether deletion is offered. Deletion goes through a
 * confirmation dialog and is carried out by the listener, which owns the list. An item's display
 * name and MIME type come from its image URL when that is present, read as "&&"-separated parts,
 * and otherwise from the local path's extension.
 */
package obvalin.adapter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;

import obvalin.activities.EditTaskActivity;
import obvalin.agent.sdk.R;
import obvalin.appdata.Constants;
import obvalin.appdata.Dependencies;
import obvalin.appdata.Restring;
import obvalin.dialog.OptionsDialog;
import obvalin.listener.CustomViewListener;
import obvalin.model.CustomField;
import obvalin.model.ImageListItem;
import obvalin.model.Task;
import obvalin.utility.Log;
import obvalin.utility.PicassoUtils;
import obvalin.utility.Utils;

public final class CustomFieldDocumentAdapter extends RecyclerView.Adapter<CustomFieldDocumentAdapter.ViewHolder> {
    /**
     * Shared with the listener, which deletes entries from it; the adapter only reads it.
     */
    private ArrayList<ImageListItem> documents;
    private String logTag;
    private Activity activity;
    private Task task;
    private final CustomField customField;
    private boolean isEditTask;
    private CustomViewListener listener;

    public CustomFieldDocumentAdapter(CustomViewListener listener, ArrayList<ImageListItem> documentList, CustomField customField) {
        this.logTag       = CustomFieldDocumentAdapter.class.getName();
        this.isEditTask   = false;

        this.documents    = documentList;
        // The listener must itself be an Activity, or this cast throws ClassCastException.
        this.activity     = (Activity) listener;
        this.listener     = listener;
        this.task         = listener.getTask();
        this.customField  = customField;

        // Only the edit screen sets this flag, and it is passed to canEditField to decide whether
        // delete is offered.
        if (listener instanceof EditTaskActivity) {
            this.isEditTask = true;
        }

        DisplayMetrics displaymetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView snapshot;
        private LinearLayout deleteButton;
        private TextView nameText;
        private View root;
        private RelativeLayout progress;

        ViewHolder(View itemView) {
            super(itemView);

            root         = itemView;
            snapshot     = itemView.findViewById(R.id.imgSnapshot);
            progress     = root.findViewById(R.id.rlProgress);
            deleteButton = root.findViewById(R.id.llDeleteImage);
            nameText     = root.findViewById(R.id.tvName);
        }
    }

    /**
     * Refuses to delete while the item's event is not idle, for example during an upload. In that
     * case it shows a snackbar and leaves the list untouched.
     */
    private void confirmDeleteDocument(final int position) {
        final ImageListItem item = documents.get(position);

        if (!item.getEvent().isIdle()) {
            String msg = item.getEvent().getMessage(activity).replace("...", "");
            msg = Restring.getString(activity,R.string.please_wait_while_uploading_document_text);
            Utils.showSnackbarOnView(activity, msg, activity.getWindow().getDecorView(), 2);
            return;
        }

        switch (item.getEvent()) {
            default:
                break;
        }

        OptionsDialog dialog = new OptionsDialog.Builder(activity)
            .setMessage(R.string.delete_this_document_text)
            .setListener(new OptionsDialog.Listener() {
            @Override
            public void onPositiveAction(int requestCode, Bundle data) {
                // The field is reported as updated first, and then the listener removes the
                // document at this position.
                CustomFieldDocumentAdapter.this.listener.onCustomFieldUpdated(customField);
                CustomFieldDocumentAdapter.this.listener.deleteDocument(position);
                Log.debug(logTag, "Position :: " + position);
            }

            @Override
            public void onNegativeAction(int requestCode, Bundle data) {

            }
        }).build();
        dialog.show();
    }

    /**
     * Opens a document. When there is no image URL the local path is used; otherwise the part of
     * the URL before the first "&&" is used. If no file exists at that location, the item's path
     * is opened in a browser as a URL instead. Any failure is printed and shown to the user.
     */
    private void openDocument(int position, View view) {
        try {
            String docUrl;

            if (documents.get(position).getImageUrl() == null) {
                docUrl = documents.get(position).getPath();
            } else
                docUrl = documents.get(position).getImageUrl().split("&&")[0];

            File file = new File(docUrl);

            if (file.exists()) {

                MimeTypeMap myMime = MimeTypeMap.getSingleton();
                Intent newIntent = new Intent(Intent.ACTION_VIEW);
                String extension = Utils.getFileExtension(docUrl);
                // getMimeTypeFromExtension returns null for an unknown extension, and the intent
                // then carries no type.
                String mimeType = myMime.getMimeTypeFromExtension(extension);
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        newIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        Uri apkURI = FileProvider.getUriForFile(activity, Dependencies.getSdkAgentData(activity).getFileProviderAuthority(), file);
                        newIntent.setDataAndType(apkURI, mimeType);
                    } else {
                        Uri uri = Uri.fromFile(file);
                        newIntent.setDataAndType(uri, mimeType);
                    }

                    activity.startActivity(newIntent);
                } catch (ActivityNotFoundException e) {
                    // Only a missing viewer app is handled here; every other failure reaches the
                    // outer catch.
                    Toast.makeText(activity, "No application to view this type of file.",
                        Toast.LENGTH_SHORT).show();
                }

            } else {
                // A local path that is not a valid URL makes the URL constructor throw, and the
                // outer catch turns that into the "Unable to open" toast.
                URL waybillUrl = new URL(documents.get(position).getPath());
                Uri uri = Uri.parse(waybillUrl.toURI().toString());

                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri.toString()));
                activity.startActivity(browserIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, "Unable to open this document.",
                Toast.LENGTH_SHORT).show();
        }
    }

    private void onDeleteClick(int position, View view) {
        confirmDeleteDocument(position);
    }

    @Override
    public int getItemCount() {
        return documents.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Looks the item up by the holder's current adapter position, while the click listeners
        // below use the position passed to this bind.
        final ImageListItem item = documents.get(holder.getAdapterPosition());
        final String path = item.getPath();
        // A stored document leaves LOADING once it is shown.
        if (item.getEvent() == Constants.ActionEvent.LOADING)
            item.setEvent(Constants.ActionEvent.SUCCESSFULLY_UPLOADED);
        // The spinner shows only while uploading, and the name below is filled in only when the
        // spinner is hidden.
        holder.progress.setVisibility(item.getEvent() == Constants.ActionEvent.UPLOADING ? View.VISIBLE : View.GONE);

        String mimeType = "";
        String originalName = "";

        // A non-empty image URL must have at least three "&&"-separated parts, or the indexing
        // throws; for "u&&n&&m" the name is "n" and the MIME type is "m". Without a URL the MIME
        // type is guessed from the path's extension.
        if (item.getImageUrl() != null && !item.getImageUrl().isEmpty()) {
            String[] strings = item.getImageUrl().split("&&");
            originalName = strings[1];
            mimeType = strings[2];
        } else if (item.getPath() != null && !item.getPath().isEmpty()) {
            MimeTypeMap myMime = MimeTypeMap.getSingleton();
            String extension = Utils.getFileExtension(item.getPath());
            mimeType = myMime.getMimeTypeFromExtension(extension);
        }
        Log.debug(logTag, originalName);

        if (holder.progress.getVisibility() != View.VISIBLE) {
            if (!originalName.isEmpty()) {
                holder.nameText.setText(originalName);
            } else {
                String imagePath = item.getPath();
                // Falls back to the last path segment, so "/a/b/c.pdf" shows "c.pdf". A path with
                // no "/" leaves the text as it was.
                if (imagePath != null && !imagePath.isEmpty() && imagePath.contains("/") && imagePath.lastIndexOf("/") > -1) {
                    String value = imagePath.substring(imagePath.lastIndexOf("/") + 1);
                    holder.nameText.setText(value);
                }
            }
        }

        // Reset first so a recycled row does not keep the previous item's thumbnail. Image types
        // are then loaded, and the other known types get a fixed icon.
        holder.snapshot.setImageResource(R.mipmap.tkn_image_placeholder);

        // Null when MimeTypeMap does not know the extension, and a switch on a null String would
        // throw NullPointerException.
        if (mimeType != null) {

            switch (mimeType) {
                case "image/jpeg":
                case "image/png":
                case "image/pjpeg":
                    // JPEG and PNG items are loaded from the item's local path into a rounded
                    // thumbnail.
                    PicassoUtils.loadRoundedImage(path, holder.snapshot);
                    break;
                case "text/comma-separated-values":
                case "text/csv":
                    holder.snapshot.setImageResource(R.drawable.ic_doc_csv);
                    break;
                case "text/plain":
                    holder.snapshot.setImageResource(R.drawable.ic_doc_txt);
                    break;
                case "application/pdf":
                    holder.snapshot.setImageResource(R.drawable.ic_doc_pdf);
                    break;
                case "application/msword":
                    holder.snapshot.setImageResource(R.drawable.ic_doc_doc);
                    break;
                case "application/vnd.openxmlformats-officedocument.wordprocessingml.document":
                    holder.snapshot.setImageResource(R.drawable.ic_doc_docx);
                    break;
                case "application/vnd.ms-excel":
                    holder.snapshot.setImageResource(R.drawable.ic_doc_xls);
                    break;
                case "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet":
                    holder.snapshot.setImageResource(R.drawable.ic_doc_xlsx);
                    break;
                case "application/vnd.ms-powerpoint":
                    holder.snapshot.setImageResource(R.drawable.ic_doc_ppt);
                    break;
                case "application/vnd.openxmlformats-officedocument.presentationml.presentation":
                    holder.snapshot.setImageResource(R.drawable.ic_doc_pptx);
                    break;
                default:
                    holder.snapshot.setBackgroundResource(R.mipmap.tkn_image_placeholder);
                    break;
            }

        } else {
            holder.snapshot.setBackgroundResource(R.mipmap.tkn_image_placeholder);
        }

        // The lambda captures this bind's position, so the document at that index is opened.
        holder.snapshot.setOnClickListener(view -> openDocument(position, view));

        // The delete listener is attached only for editable fields, and the button is hidden
        // otherwise, so a non-editable field offers no way to delete.
        if(task.canEditField(customField, isEditTask))
            holder.deleteButton.setOnClickListener(view -> onDeleteClick(position, view));

        holder.deleteButton.setVisibility(task.canEditField(customField, isEditTask) ? View.VISIBLE : View.GONE);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.tkn_horizontal_scroll_document_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }
}
