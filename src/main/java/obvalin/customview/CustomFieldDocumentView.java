/*
 * Shows a task's document custom field as a horizontal list of attached files and keeps the
 * field's stored value in step with that list. render turns the field's stored JSON, or a
 * bracketed or single-value fallback, into ImageListItem entries. addImage appends an entry,
 * uploads the file through AppManager.uploadFile, then submitImage posts the resulting URL to the
 * custom-field endpoint. removeImage drops an entry and sends or queues a delete. The items list,
 * its adapter and customField are shared by every path: after each change saveImagesToField
 * rewrites the field data from items, and offline or network-error paths persist through
 * RealmOperations instead of the server. render or onFieldChanged has to set customField before
 * addImage or removeImage run, since both read it.
 */
package obvalin.customview;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import retrofit2.Call;

import obvalin.activities.EditTaskActivity;
import obvalin.adapter.CustomFieldDocumentAdapter;
import obvalin.agent.sdk.R;
import obvalin.appdata.AppManager;
import obvalin.appdata.Constants;
import obvalin.appdata.Dependencies;
import obvalin.appdata.Restring;
import obvalin.database.RealmOperations;
import obvalin.listener.AWSUploadListener;
import obvalin.listener.CustomViewListener;
import obvalin.location.LocationUtils;
import obvalin.model.Caption;
import obvalin.model.CustomField;
import obvalin.model.ImageListItem;
import obvalin.model.Task;
import obvalin.model.UniversalPojo;
import obvalin.retrofit2.APIError;
import obvalin.retrofit2.CommonParamJson;
import obvalin.retrofit2.CommonResponse;
import obvalin.retrofit2.ResponseResolver;
import obvalin.retrofit2.RestClient;
import obvalin.utility.Log;
import obvalin.utility.Utils;

/**
 * render registers this object as the field's listener; onFieldChanged swaps in the field it
 * receives, and getStatus summarizes the events of the listed items.
 */
public class CustomFieldDocumentView implements CustomField.Listener {

    private final String tag = CustomFieldDocumentView.class.getSimpleName();

    private RecyclerView imagesRecycler;
    private RelativeLayout addImagesLayout;
    private LinearLayout imagesLayout;
    private TextView labelView;
    private View rootView;
    private TextView requiredView;

    private Activity activity;
    private CustomField customField;
    private CustomFieldDocumentAdapter adapter;
    private CustomViewListener listener;
    /**
     * True only when the host is an EditTaskActivity; it is passed to isFieldIncomplete and
     * canEditField, so the required marker and add button can differ in edit mode.
     */
    private boolean isEditMode = false;
    /**
     * Backing list handed to CustomFieldDocumentAdapter; an adapter position equals an index here,
     * so every add or remove must be followed by a notify call on the adapter.
     */
    private ArrayList<ImageListItem> items;
    private Task task;

    /**
     * The listener doubles as the host Activity through a cast. If it is null the constructor
     * returns before inflating, leaving every view field null.
     */
    public CustomFieldDocumentView(CustomViewListener listener) {
        this.activity = (Activity) listener;
        if (null == activity) {
            return;
        }

        this.listener = listener;
        if (listener instanceof EditTaskActivity) {
            isEditMode = true;
        }

        task = listener.getTask();
        rootView = LayoutInflater.from(activity).inflate(R.layout.layout_tkn_custom_field_document, null);
        labelView = rootView.findViewById(R.id.tvCustomFieldLabel);
        requiredView = rootView.findViewById(R.id.tvRequired);
        requiredView.setText(Restring.getLocalizedString(activity, R.string.required));
        addImagesLayout = rootView.findViewById(R.id.rlAddImages);
        imagesLayout = rootView.findViewById(R.id.llImages);
        imagesRecycler = rootView.findViewById(R.id.rvImages);
        imagesRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        items = new ArrayList<>();
    }

    /**
     * Does nothing unless hasStoragePermission returns true. It records this field as current on
     * the listener before launching the picker, because the picked file comes back to the activity
     * under request code 546, not to this view.
     */
    private void onAddImageClick(View view) {
        if (hasStoragePermission()) {

            listener.setCurrentCustomField(customField);

            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);

            intent.setType("*/*");

            // A single file per pick; the MIME filter above accepts any type.
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
            activity.startActivityForResult(intent, 546);
        }
    }

    /**
     * addImage calls this after a successful upload, passing the storage URL as filePath and the
     * path&&name&&mime string as uploadedUrl. The URL goes out as custom_url and the joined string
     * as caption.
     */
    private void submitImage(final ImageListItem item, final String filePath, final String uploadedUrl) {

        CommonParamJson.Builder builder = new CommonParamJson.Builder();

        // An empty value adds only the field's own base parameters to the request.
        builder = customField.appendToParams(builder, "");

        // Adds the token, task id, current location, the file URL, the document flag 1 and the
        // caption.
        builder.put("access_token", Dependencies.getAccessToken(activity))
                .put("job_id", task.getTaskIdText())
                .put("lat", LocationUtils.getLatitude(activity))
                .put("lng", LocationUtils.getLongitude(activity))
                .put("custom_url", filePath)
                .put("is_doc", 1)
                .put("caption", uploadedUrl);
        Call<CommonResponse> call = RestClient.getClient(activity)
                .updateCustomFieldsJson(builder.build().getParams());
        call.enqueue(new ResponseResolver<CommonResponse>(activity, false, false) {
            @Override
            public void onSuccess(CommonResponse commonResponse) {
                // imageUrl receives the joined string and uploadedUrl the remote URL, so
                // saveImagesToField now writes the remote URL for this entry in place of its local
                // path.
                item.setEvent(Constants.ActionEvent.SUCCESSFULLY_UPLOADED);
                item.setImageUrl(uploadedUrl);
                customField.setNeedsUpdate(false);
                item.setUploadedUrl(filePath);
                // Replaces the entry at the item's current index in items, if it is still listed.
                int index = items.indexOf(item);
                if (index >= 0) {
                    items.set(index, item);
                    adapter.notifyItemChanged(index);
                }

                // The field data is rebuilt before the task is saved locally, so the stored task
                // holds the new URL list.
                saveImagesToField();
                RealmOperations.updateTaskLocal(activity, task);
                requiredView.setVisibility(task.isFieldIncomplete(customField, isEditMode) ? View.VISIBLE : View.GONE);

            }

            @Override
            public void handleFailure(APIError error) {
                String message = error.getMessage();
                // On a network-type error the entry is kept and stored as pending through
                // saveImageLocally. Any other error removes the entry, rewrites the field without
                // it and shows the message.
                if (AppManager.getInstance().isNetworkErrorOnTask(activity, error.getCode())) {
                    saveImageLocally(item, filePath, uploadedUrl);
                } else {
                    item.setEvent(Constants.ActionEvent.FAILED);
                    items.remove(item);
                    saveImagesToField();
                    Log.debug(tag, "Document List Size :: " + items.size());
                    adapter.notifyDataSetChanged();
                    Utils.showToast(activity, message);
                }
                requiredView.setVisibility(task.isFieldIncomplete(customField, isEditMode) ? View.VISIBLE : View.GONE);
                // The server message is shown only when the error body parses as UniversalPojo and
                // that object asks for it.
                UniversalPojo pojo = (UniversalPojo) error.parseData(UniversalPojo.class);
                if ((null != pojo) && (null != activity) && pojo.shouldShowError()) {
                    listener.showErrorMessage(error.getMessage());
                }
            }
        });
    }

    /**
     * to check weather storage permission are granted or not
     *
     * @return true if granted
     */
    private boolean hasStoragePermission() {
        // Asks for both read and write storage access with request code 9; the picker opens only
        // on a true result.
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        return AppManager.getInstance().requestPermissions(activity, permissions, null, 9);
    }

    /**
     * The limit is strict: a file of 5999 KB passes, while one of 6000 KB is rejected.
     */
    private boolean isFileSizeAllowed(File file) {
        int FILE_SIZE_KB_LIMIT = 6000;
        return Utils.getFileSizeKb(file) < FILE_SIZE_KB_LIMIT;
    }

    // stores the uploaded url (or the local path) of every item as a JSON array on the field
    private void saveImagesToField() {
        // Each entry contributes its uploaded URL, or its local path when that URL is null or
        // empty. For an uploaded entry with URL u and a local one with path p the result is
        // ["u","p"]; an empty list gives "[]".
        final ArrayList<String> imagePathsUpdated = new ArrayList<>();
        for (ImageListItem imageListItem : items) {
            imagePathsUpdated.add(Utils.defaultIfNullOrEmpty(imageListItem.getUploadedUrl(), imageListItem.getPath()));
        }
        String fleetData = new Gson().toJson(imagePathsUpdated, new TypeToken<ArrayList<String>>() {
        }.getType());
        customField.setFleetData(fleetData);
        customField.setData(fleetData);
    }

    @Override
    public void onFieldChanged(CustomField customField) {
        // Replaces the field used by later uploads and deletes, without re-rendering.
        this.customField = customField;
    }

    /**
     * to remove any image
     *
     * @param position position in list
     */
    public void removeImage(final int position) {
        // Nothing is removed when checkInternetConnection returns false.
        if (!AppManager.getInstance().checkInternetConnection(activity)) {
            return;
        }
        // The key is read before the entry is removed, because the entry is no longer reachable by
        // position afterwards.
        final String serverUrl = Utils.defaultIfNullOrEmpty(items.get(position).getUploadedUrl(), items.get(position).getPath());
        Log.debug(tag, "server url :: " + serverUrl);
        // The list and adapter change at once, so the entry leaves the screen whatever the delete
        // request later returns.
        items.remove(position);
        adapter.notifyDataSetChanged();
        if (items.size() <= 0) {
            imagesLayout.setVisibility(View.GONE);
            requiredView.setVisibility(task.isFieldIncomplete(customField, isEditMode) ? View.VISIBLE : View.GONE);
        }
        // Offline, the field data is rewritten, the task is marked pending and a "delete" record
        // for serverUrl is saved so the removal can be sent later.
        if (AppManager.getInstance().isNetworkUnavailable(activity)) {
            if (items.size() > 0) {
                saveImagesToField();
            } else {
                // With no entries left, the field is cleared to an empty string rather than "[]".
                customField.setData("");
                customField.setFleetData("");
            }
            RealmOperations.saveTaskPending(activity, task);
            RealmOperations.saveOrDeleteCustomField(activity,
                    serverUrl,
                    customField, "delete",
                    Utils.nullToEmpty(task.getTaskIdText()),
                    serverUrl);
            requiredView.setVisibility(task.isFieldIncomplete(customField, isEditMode) ? View.VISIBLE : View.GONE);

        } else {
            CommonParamJson.Builder builder = new CommonParamJson.Builder();

            // The removed entry's key is the value sent, together with status "delete".
            builder = customField.appendToParams(builder, serverUrl);

            builder.put("access_token", Dependencies.getAccessToken(activity))
                    .put("job_id", task.getTaskIdText())
                    .put("lat", LocationUtils.getLatitude(activity))
                    .put("status", "delete")
                    .put("lng", LocationUtils.getLongitude(activity));

            Call<CommonResponse> call = RestClient.getClient(activity)
                    .updateCustomFieldsJson(builder.build().getParams());
            call.enqueue(new ResponseResolver<CommonResponse>(activity, true, true) {
                @Override
                public void onSuccess(CommonResponse commonResponse) {
                    // On success the field data is rebuilt the same way as offline, the delete
                    // record is saved and the task is stored locally.
                    if (items.size() > 0) {
                        saveImagesToField();
                    } else {
                        customField.setFleetData("");
                        customField.setData("");
                    }
                    RealmOperations.saveOrDeleteCustomField(activity,
                            serverUrl,
                            customField, "delete",
                            Utils.nullToEmpty(task.getTaskIdText()),
                            serverUrl);
                    RealmOperations.updateTaskLocal(activity, task);
                    requiredView.setVisibility(task.isFieldIncomplete(customField, isEditMode) ? View.VISIBLE : View.GONE);
                }

                @Override
                public void handleFailure(APIError error) {
                    // A network-type error queues the delete just as the offline branch does. Any
                    // other error persists nothing here; only the message and the required marker
                    // update.
                    if (AppManager.getInstance().isNetworkErrorOnTask(activity, error.getCode())) {
                        if (items.size() > 0) {
                            saveImagesToField();
                        } else {
                            customField.setFleetData("");
                            customField.setData("");
                        }
                        RealmOperations.saveOrDeleteCustomField(activity,
                                serverUrl,
                                customField, "delete",
                                Utils.nullToEmpty(task.getTaskIdText()),
                                serverUrl);
                        RealmOperations.saveTaskPending(activity, task);
                    }
                    UniversalPojo pojo = (UniversalPojo) error.parseData(UniversalPojo.class);
                    if ((null != pojo) && (null != activity) && pojo.shouldShowError()) {
                        listener.showErrorMessage(error.getMessage());
                    }
                    requiredView.setVisibility(task.isFieldIncomplete(customField, isEditMode) ? View.VISIBLE : View.GONE);
                }
            });
        }
    }

    /**
     * to add any image
     *
     * @param filePath path of file
     */
    public void addImage(final String filePath, final String uploadedUrl) {

        // Checks size first and connectivity second; an oversized file only shows a toast.
        final File file = new File(filePath);
        if (!isFileSizeAllowed(file)) {
            Utils.showToast(activity, activity.getString(R.string.file_size_is_too_large));
            return;
        }

        if (!AppManager.getInstance().checkInternetConnection(activity)) {
            return;
        }
        // An empty list means any old adapter is dropped, so a new one is built below that is
        // bound to the current items and customField.
        if (items.size() == 0) {
            adapter = null;
        }
        final ImageListItem item = new ImageListItem(filePath);
        item.setEvent(Constants.ActionEvent.UPLOADING);
        // The entry's position is the index it takes once appended.
        item.setPosition(items.size());
        item.setImageUrl(uploadedUrl);
        items.add(item);
        imagesLayout.setVisibility(View.VISIBLE);
        if (null != adapter) {
            adapter.notifyItemInserted(items.size() - 1);
            imagesRecycler.smoothScrollToPosition(items.size());
        } else {
            adapter = new CustomFieldDocumentAdapter(listener, items, customField);
            imagesRecycler.setAdapter(adapter);
        }

        // Written before the upload starts, so the field already lists the local path while
        // uploading.
        saveImagesToField();

        final String localPath = item.getPath();
        File newFile = new File(localPath);

        // If no file exists at the path an empty one is created there; an IOException is printed
        // and ignored, and the steps below still run.
        if (!newFile.exists()) {
            try {
                newFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        final String fileName = newFile.getName();
        final String mimeType = Utils.getMimeType(localPath);
        // path, file name and mime type joined by "&&"
        final String docValue = item.getPath() + "&&" + fileName + "&&" + mimeType;

        // When no network is available the upload is skipped and the entry is stored locally with
        // the local path.
        if (AppManager.getInstance().isNetworkUnavailable(activity)) {
            saveImageLocally(item, localPath, docValue);
        } else {
            // Uploads into "task_docs"; a successful upload continues in submitImage with the
            // returned URL.
            AppManager.getInstance().uploadFile(activity,
                    localPath,
                    "task_docs",
                    new AWSUploadListener() {
                        @Override
                        public void onUploaded(String url) {
                            submitImage(item, url, docValue);
                        }

                        @Override
                        public void onError(String message) {
                            // If the network dropped, the entry is stored locally. Otherwise it
                            // stays listed but marked FAILED, and the field keeps its local path.
                            if (AppManager.getInstance().isNetworkUnavailable(activity)) {
                                saveImageLocally(item, localPath, docValue);
                            } else {
                                adapter.notifyDataSetChanged();
                                item.setEvent(Constants.ActionEvent.FAILED);
                                saveImagesToField();
                                Utils.showToast(activity, message);
                            }
                        }
                    });
        }


    }

    /**
     * Marks the entry as uploaded even though it only exists locally, flags the task pending and
     * saves a "custom_field_doc_added" record holding filePath and the joined string. addImage
     * passes the local path here; a failed submit passes the remote URL.
     */
    private void saveImageLocally(ImageListItem item, String filePath, String fileName) {
        item.setEvent(Constants.ActionEvent.SUCCESSFULLY_UPLOADED);
        adapter.notifyDataSetChanged();
        customField.setNeedsUpdate(false);
        RealmOperations.saveTaskPending(activity, task);
        item.setImageUrl(fileName);
        RealmOperations.saveCustomFieldWithValue(activity,
                customField, "custom_field_doc_added",
                task.getTaskIdText(), filePath, "", fileName);
        saveImagesToField();
        requiredView.setVisibility(task.isFieldIncomplete(customField, isEditMode) ? View.VISIBLE : View.GONE);
    }


    @Override
    public Constants.ActionEvent getStatus() {
        if (null == items) {
            return Constants.ActionEvent.NONE;
        }
        if (items.isEmpty()) {
            return Constants.ActionEvent.NONE;
        }
        Constants.ActionEvent status = null;
        for (ImageListItem item : items) {
            status = item.getEvent();
            if (status.isProcessing()) {
                break;
            }
        }
        // Without an early break, status holds the last entry's event, so it is tested again
        // before SUCCESSFULLY_UPLOADED is returned.
        if (status.isProcessing()) {
            return status;
        }
        return Constants.ActionEvent.SUCCESSFULLY_UPLOADED;
    }

    /**
     * to render this view
     *
     * @param customField field
     * @return view
     */
    public View render(CustomField customField) {
        this.customField = customField;
        this.customField.setListener(this);
        String fleetData;
        // Fleet data is used unless it is null, empty or "[]"; in those cases the plain data
        // string is parsed instead.
        if (null != this.customField.getFleetDataString() &&
                !this.customField.getFleetDataString().isEmpty() &&
                !this.customField.getFleetDataString().equalsIgnoreCase("[]")) {
            fleetData = this.customField.getFleetDataString();
        } else {
            fleetData = this.customField.getDataString();
        }
        requiredView.setVisibility(task.isFieldIncomplete(this.customField, isEditMode) ? View.VISIBLE : View.GONE);
        labelView.setText(this.customField.getTitle(activity));
        ArrayList<String> data;
        // Gson returns null for a null or empty string, which leaves data null and yields no
        // entries. A string it cannot parse falls to the catch block.
        try {
            data = new Gson().fromJson(fleetData, new TypeToken<ArrayList<String>>() {
            }.getType());
        } catch (Exception e) {
            fleetData = Utils.nullToEmpty(fleetData);
            // A value starting with '[' has every bracket stripped and is split on commas without
            // trimming, so "[p,q" becomes ["p","q"]. Any other value becomes a single entry.
            if (!Utils.isBlank(fleetData) && fleetData.charAt(0) == '[') {
                String[] dataList = fleetData.replaceAll("[\\[\\]]", "").split(",");
                data = new ArrayList<>(Arrays.asList(dataList));
            } else {
                data = new ArrayList<>();
                data.add(fleetData);
            }
        }
        Log.debug(tag, "fleet_data: " + fleetData);
        // The list is rebuilt from scratch on every render. Each entry starts as LOADING and takes
        // as its imageUrl the text of the first caption whose key equals it.
        items = new ArrayList<>();
        if (null != data) {
            for (String datum : data) {
                ImageListItem item = new ImageListItem(datum);
                item.setEvent(Constants.ActionEvent.LOADING);
                if (null != this.customField.getCaptions()) {
                    for (Caption caption : this.customField.getCaptions()) {
                        if (caption.getKey().equals(datum)) {
                            item.setImageUrl(caption.getText());
                            break;
                        }
                    }
                }
                items.add(item);
            }

        }
        View.OnClickListener onAddImageClick = (View view) -> CustomFieldDocumentView.this.onAddImageClick(view);
        // The add button is visible only when canEditField allows it, but its click handler is
        // attached either way.
        addImagesLayout.setVisibility(task.canEditField(this.customField, isEditMode) ? View.VISIBLE : View.GONE);
        Utils.setOnClickListeners(onAddImageClick, addImagesLayout);
        // With no entries the adapter is left as it is; addImage builds one on the first add.
        if (items.size() > 0) {
            imagesLayout.setVisibility(View.VISIBLE);
            adapter = new CustomFieldDocumentAdapter(listener, items, this.customField);
            imagesRecycler.setAdapter(adapter);
        }
        return rootView;
    }


    @Override
    public Object getView() {
        // Returns this object rather than rootView; render is what returns the inflated layout.
        return this;
    }
}
