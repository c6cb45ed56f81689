/*
 * Shows the files attached to one custom field as tiles: jpg, jpeg and png files as rounded
 * thumbnails, PDF, CSV, text and office files as type icons, with an upload spinner and a delete
 * control. Each tile's source comes from Utils.defaultIfNullOrEmpty applied to the local path and
 * the uploaded URL. A tap opens an existing local file through a content URI on Android N and
 * newer or a file URI on older versions, and otherwise opens the URL. Delete goes through a
 * confirmation dialog, then tells the VerificationActivity first which field and then which row to
 * act on.
 */
package obvalin.adapter;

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
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Locale;

import obvalin.activities.VerificationActivity;
import obvalin.agent.sdk.R;
import obvalin.appdata.Constants;
import obvalin.appdata.Dependencies;
import obvalin.dialog.OptionsDialog;
import obvalin.model.CustomField;
import obvalin.model.ImageListItem;
import obvalin.utility.Log;
import obvalin.utility.PicassoUtils;
import obvalin.utility.Utils;

public final class SignupTemplateDocumentAdapter extends RecyclerView.Adapter<SignupTemplateDocumentAdapter.ViewHolder> {

    /**
     * Log tag holding the full class name.
     */
    private final String tag = SignupTemplateDocumentAdapter.class.getName();
    private ArrayList<ImageListItem> images;
    private VerificationActivity activity;
    /**
     * May be null; the delete control is then shown, as for an editable field.
     */
    private final CustomField customField;

    public SignupTemplateDocumentAdapter(VerificationActivity activity,
                                         ArrayList<ImageListItem> images,
                                         CustomField customField) {
        this.images = images;
        this.activity = activity;
        this.customField = customField;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    }

    private void confirmDelete(final int position) {
        final ImageListItem item = images.get(position);
        // An item whose event is not idle, such as one still uploading, cannot be deleted; the
        // user gets a snackbar naming the running action instead.
        if (!item.getEvent().isIdle()) {
            // Removing "..." keeps the dots from repeating; a message "Uploading..." would read
            // "Please wait: Uploading is in progress...".
            String message = "Please wait: " + item.getEvent().getMessage(activity).replace("...", "") +
                    " is in progress...";
            Utils.showSnackbar(activity, message, 2);
            return;
        }
        Constants.ActionEvent event = item.getEvent();
        // The switch has only a default branch, so every idle event leads to the same confirmation
        // dialog.
        switch (event) {
            default: {
                OptionsDialog.Builder builder = new OptionsDialog.Builder(activity);
                builder.setMessage(R.string.delete_this_document_text).setListener(new OptionsDialog.Listener() {
                    @Override
                    public void onPositiveAction(int requestCode, Bundle bundle) {
                        // The field index must be set before onDocumentAction, because the row
                        // position on its own does not say which field's list it belongs to.
                        activity.setFieldPosition(activity.getCustomFields().indexOf(customField));
                        activity.onDocumentAction(position);
                    }

                    @Override
                    public void onNegativeAction(int requestCode, Bundle bundle) {

                    }
                }).build().show();
                break;
            }
        }

    }

    @Override
    public int getItemCount() {
        return this.images.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The item is looked up by the holder's adapter position, while the delete listener below
        // uses the position argument.
        final ImageListItem item = images.get(holder.getAdapterPosition());
        final String path = Utils.defaultIfNullOrEmpty(item.getPath(), item.getUploadedUrl());
        // A stored document leaves LOADING once it is shown.
        if (item.getEvent() == Constants.ActionEvent.LOADING)
            item.setEvent(Constants.ActionEvent.SUCCESSFULLY_UPLOADED);

        // The spinner is shown only while the item's event is UPLOADING.
        holder.progressLayout.setVisibility(
                item.getEvent() == Constants.ActionEvent.UPLOADING ? View.VISIBLE : View.GONE
        );
        // Resetting to the placeholder first clears whatever a recycled tile showed before the
        // branches below set the new picture.
        holder.imageView.setImageResource(R.mipmap.tkn_image_placeholder);

        // The checks ignore case, so ".JPG" is treated like ".jpg".
        final String lowerPath = path.toLowerCase(Locale.ROOT);
        // Each check matches the whole suffix, so "report.docx" fails ".doc" and reaches the
        // ".docx" branch.
        if (lowerPath.endsWith(".jpeg") || lowerPath.endsWith(".jpg") || lowerPath.endsWith(".png")) {
            PicassoUtils.loadRoundedImage(path, holder.imageView);
        } else if (lowerPath.endsWith(".pdf")) {
            holder.imageView.setImageResource(R.drawable.ic_doc_pdf);
        } else if (lowerPath.endsWith(".csv")) {
            holder.imageView.setImageResource(R.drawable.ic_doc_csv);
        } else if (lowerPath.endsWith(".doc")) {
            holder.imageView.setImageResource(R.drawable.ic_doc_doc);
        } else if (lowerPath.endsWith(".docx")) {
            holder.imageView.setImageResource(R.drawable.ic_doc_docx);
        } else if (lowerPath.endsWith(".ppt")) {
            holder.imageView.setImageResource(R.drawable.ic_doc_ppt);
        } else if (lowerPath.endsWith(".pptx")) {
            holder.imageView.setImageResource(R.drawable.ic_doc_pptx);
        } else if (lowerPath.endsWith(".xls")) {
            holder.imageView.setImageResource(R.drawable.ic_doc_xls);
        } else if (lowerPath.endsWith(".xlsx")) {
            holder.imageView.setImageResource(R.drawable.ic_doc_xlsx);
        } else if (lowerPath.endsWith(".txt")) {
            holder.imageView.setImageResource(R.drawable.ic_doc_txt);
        } else {
            // Any other extension keeps the generic placeholder.
            holder.imageView.setImageResource(R.mipmap.tkn_image_placeholder);
        }

        // Show the file name taken from the last path segment
        if (!path.isEmpty() && path.contains("/")) {
            // Example: "/storage/files/invoice.pdf" gives "invoice.pdf".
            String name = path.substring(path.lastIndexOf("/") + 1);
            Log.info(tag, name);
            holder.nameText.setText(name);
        }

        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Whether a file exists at the path decides between opening the local file and
                    // opening the URL.
                    File file = new File(path);
                    if (file.exists()) { //if file on SDCard
                        MimeTypeMap myMime = MimeTypeMap.getSingleton();
                        Intent newIntent = new Intent(Intent.ACTION_VIEW);
                        // The MIME type is looked up from the extension and is null for extensions
                        // the map does not know.
                        String mimeType = myMime.getMimeTypeFromExtension(Utils.getFileExtension(path));
                        try {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                newIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                Uri uri = FileProvider.getUriForFile(activity,
                                        Dependencies.getSdkAgentData(activity).getFileProviderAuthority(), file);
                                newIntent.setDataAndType(uri, mimeType);
                            } else {
                                newIntent.setDataAndType(Uri.fromFile(file), mimeType);
                            }
                            activity.startActivity(newIntent);
                        } catch (ActivityNotFoundException e) {
                            // Shown when no installed app can open this MIME type.
                            Toast.makeText(activity, "No application to view this type of file.", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Here the uploaded URL is preferred over the path; passing it through URL
                        // and toURI rejects malformed text, which throws and is caught below, so
                        // the tap only prints a stack trace.
                        Uri fileUri = Uri.parse(new URL(Utils.defaultIfNullOrEmpty(item.getUploadedUrl(), path)).toURI().toString());
                        Intent intent1 = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(fileUri.toString()));
                        activity.startActivity(intent1);
                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
        // The delete control is hidden only when a field is set and is read-only.
        if (this.customField != null && this.customField.isReadOnly()) {
            holder.deleteButton.setVisibility(View.GONE);
        } else {
            holder.deleteButton.setVisibility(View.VISIBLE);
        }
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletion uses the position from bind time.
                confirmDelete(position);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.tkn_horizontal_scroll_document_item, parent, false);
        return new ViewHolder(view);
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {

        private View rootView;
        private ImageView imageView;
        private RelativeLayout progressLayout;
        private LinearLayout deleteButton;
        private TextView nameText;

        ViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            this.imageView = this.rootView.findViewById(R.id.imgSnapshot);
            this.progressLayout = this.rootView.findViewById(R.id.rlProgress);
            this.deleteButton = this.rootView.findViewById(R.id.llDeleteImage);
            this.nameText = this.rootView.findViewById(R.id.tvName);
        }
    }
}
