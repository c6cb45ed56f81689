/*
 * Shows an image-type custom field of a task and keeps its list of images in step with the field's
 * stored value, the local database and the server. bind parses the field's stored JSON list of
 * URLs or paths into ImageListItem entries for a horizontal RecyclerView. A picked image goes
 * through prepareImageUpload, onCapturedImage, onImagePicked and addImage, which uploads the file
 * and passes its URL to submitImage. When the network is unavailable, additions and removals are
 * stored as pending records instead of being sent. Each change to imageItems is followed by
 * notifyDataSetChanged and saveImageList, which rewrites the field's value from the list.
 */
package obvalin.customview;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;

import obvalin.activities.EditTaskActivity;
import obvalin.adapter.CustomFieldImageAdapter;
import obvalin.agent.sdk.R;
import obvalin.appdata.AppManager;
import obvalin.appdata.Constants;
import obvalin.appdata.Dependencies;
import obvalin.appdata.Restring;
import obvalin.database.RealmOperations;
import obvalin.dialog.ProgressDialog;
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
import obvalin.utility.ImageUtils;
import obvalin.utility.Log;
import obvalin.utility.Utils;

public class CustomFieldImageView implements CustomField.Listener {

    private final String TAG = CustomFieldImageView.class.getSimpleName();
    public ImageUtils imageUtils;
    private boolean isEditTask = false;
    private Activity activity;
    private View rootView;
    private CustomField customField;
    private TextView labelView, requiredView;
    private RelativeLayout addImagesLayout;
    private LinearLayout imagesLayout;
    private RecyclerView recyclerView;
    /**
     * Replaced with a new list on every bind, and the adapter is built from the list current at
     * that time; methods that edit it expect bind to have run first.
     */
    private ArrayList<ImageListItem> imageItems;
    private CustomViewListener listener;
    private CustomFieldImageAdapter adapter;
    private Task task;

    /**
     * The listener must also be an Activity, or the cast throws. A null listener returns early and
     * leaves every view field null. isEditTask is true only when the host is EditTaskActivity, and
     * it is passed to each of the task's incomplete and editable checks below.
     */
    public CustomFieldImageView(CustomViewListener listener) {
        activity = (Activity) listener;
        if (activity == null) return;
        this.listener = listener;
        task = listener.getTask();
        if (listener instanceof EditTaskActivity)
            isEditTask = true;
        // Inflated with no parent; bind returns this root for the caller to attach.
        rootView = LayoutInflater.from(activity).inflate(R.layout.layout_tkn_custom_field_image, null);
        labelView = (TextView) rootView.findViewById(R.id.tvCustomFieldLabel);
        requiredView = (TextView) rootView.findViewById(R.id.tvRequired);
        requiredView.setText(Restring.getLocalizedString(activity, R.string.required));
        addImagesLayout = (RelativeLayout) rootView.findViewById(R.id.rlAddImages);
        imagesLayout = (LinearLayout) rootView.findViewById(R.id.llImages);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rvImages);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        imageItems = new ArrayList<>();
        imageUtils = new ImageUtils(activity);
    }

    /**
     * Only swaps the field used by later picks, uploads and saves; labels and the image list are
     * not rebuilt here.
     */
    @Override
    public void onFieldChanged(CustomField customField) {
        this.customField = customField;
    }

    /**
     * The field is registered as current before the picker opens, and its position goes with the
     * request, so the picked result can be routed back to this field.
     */
    private void openImagePicker(View view) {
        listener.setCurrentCustomField(customField);
        Utils.hideKeyboardFor(activity, labelView);
        // 512 and 513 are the picker's request codes
        imageUtils.pickImage(512, 513, customField.getPosition());
    }

    /**
     * Returns silently if the host is gone or finishing. Processing is posted to a Handler on the
     * calling thread's Looper, so the progress dialog is shown before the image work starts.
     */
    public void prepareImageUpload() {
        if (activity == null || activity.isFinishing())
            return;
        ProgressDialog.show(activity);
        new Handler().post(this::onCapturedImage);
    }

    /**
     * Closes the dialog that prepareImageUpload opened, whatever the outcome. With captions
     * enabled on the task, the path goes to the listener to collect a caption; otherwise it is
     * added with an empty caption.
     */
    private void onImagePicked(String filePath) {
        ProgressDialog.dismiss();
        Log.d(TAG, "Image Path: " + filePath);
        if (filePath == null) {
            Utils.showSnackbarOnView(activity, Restring.getLocalizedString(activity, R.string.could_not_read_from_source_text), addImagesLayout, 0);
            return;
        }
        if (task.hasImagesCaption())
            listener.requestImageCaption(filePath, 541);
        else
            addImage(filePath, "");
    }

    /**
     * Registers an already uploaded file with the server: the field's own parameters plus token,
     * job id, current location, the uploaded URL and the caption.
     */
    private void submitImage(ImageListItem item, String customUrl, String caption) {

        CommonParamJson.Builder builder = new CommonParamJson.Builder();
        CommonParamJson.Builder builder1 = customField.appendToParams(builder, "");
        builder1.put("access_token", Dependencies.getAccessToken(activity))
                .put("job_id", task.getTaskIdText())
                .put("lat", LocationUtils.getLatitude(activity))
                .put("custom_url", customUrl)
                .put("caption", caption)
                .put("lng", LocationUtils.getLongitude(activity));

        RestClient.getClient(activity)
                .updateCustomFieldsJson(builder1.build().getParams())
                .enqueue(new ResponseResolver<CommonResponse>(this.activity, false, true) {
                    @Override
                    public void onSuccess(CommonResponse commonResponse) {
                        // Marks the item done and stores its uploaded URL, so the next
                        // saveImageList writes that URL instead of the local path.
                        item.setEvent(Constants.ActionEvent.SUCCESSFULLY_UPLOADED);
                        adapter.notifyDataSetChanged();
                        customField.setNeedsUpdate(false);
                        item.setUploadedUrl(customUrl);
                        // This overwrites this item's own list entry, if it is still in the list.
                        int index = imageItems.indexOf(item);
                        if (index >= 0)
                            imageItems.set(index, item);
                        saveImageList();
                        RealmOperations.updateTaskLocal(activity, task);
                        requiredView.setVisibility(task.isFieldIncomplete(customField, isEditTask) ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void handleFailure(APIError error) {
                        // A network error is handled like offline mode: the item stays and is
                        // saved as pending with the uploaded URL. Any other error drops the item
                        // from the list and the stored value.
                        if (AppManager.getInstance().isNetworkErrorOnTask(activity, error.getCode())) {
                            onUploadSuccess(item, customUrl, caption);
                        } else {
                            imageItems.remove(item);
                            adapter.notifyDataSetChanged();
                            saveImageList();
                            requiredView.setVisibility(task.isFieldIncomplete(customField, isEditTask) ? View.VISIBLE : View.GONE);
                        }
                        // The server message is shown only when the error body parses and asks to
                        // be shown.
                        UniversalPojo universalPojo = (UniversalPojo) error.parseData(UniversalPojo.class);
                        if (universalPojo != null && activity != null && universalPojo.shouldShowMessage()) {
                            listener.showErrorMessage(error.getMessage());
                        }
                    }
                });
    }

    /**
     * Runs on the thread that the Handler was posted to; only the result is moved to the UI
     * thread, where dialogs and views are touched.
     */
    private void onCapturedImage() {
        final String filePath = imageUtils.processTempImage();
        activity.runOnUiThread(() -> onImagePicked(filePath));
    }

    /**
     * Marks the item as uploaded locally and saves the task as pending, with an
     * "custom_field_image_added" record holding the given URL or path and the caption, so the
     * change can be sent later.
     */
    private void onUploadSuccess(ImageListItem item, String customUrl, String caption) {
        item.setEvent(Constants.ActionEvent.SUCCESSFULLY_UPLOADED);
        adapter.notifyDataSetChanged();
        customField.setNeedsUpdate(false);
        RealmOperations.saveTaskPending(activity, task);
        RealmOperations.saveCustomFieldWithValue(activity, customField, "custom_field_image_added", task.getTaskIdText(), customUrl, "", caption);
        saveImageList();
        requiredView.setVisibility(task.isFieldIncomplete(customField, isEditTask) ? View.VISIBLE : View.GONE);
    }

    /**
     * Each item contributes its uploaded URL, or its local path when that URL is null or empty.
     * For two items, one uploaded to u and one with only path p, the JSON is ["u","p"]. The same
     * JSON goes into both the fleet data and the data of the field.
     */
    private void saveImageList() {
        ArrayList<String> temp = new ArrayList<>();
        String json;
        for (ImageListItem imageListItem : imageItems) {
            temp.add(Utils.defaultIfNullOrEmpty(imageListItem.getUploadedUrl(), imageListItem.getPath()));
        }
        Gson gson = new Gson();
        json = gson.toJson(temp, new TypeToken<ArrayList<String>>() {
        }.getType());
        customField.setImageItems(imageItems);
        customField.setFleetData(json);
        customField.setData(json);
    }

    /**
     * Does nothing when the connection check fails. An out-of-range position is caught and returns
     * with no change. The item is removed from the list before the server answers, and the
     * identifier sent for deletion is its uploaded URL or else its path.
     */
    public void removeImage(int position) {
        if (!AppManager.getInstance().checkInternetConnection(activity)) return;
        String serverUrl;
        try {
            serverUrl = Utils.defaultIfNullOrEmpty(imageItems.get(position).getUploadedUrl(), imageItems.get(position).getPath());
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        Log.d(TAG, "server url :: " + serverUrl);
        imageItems.remove(position);
        adapter.notifyDataSetChanged();
        // With the last image gone, the image strip is hidden.
        if (imageItems.size() <= 0) {
            imagesLayout.setVisibility(View.GONE);
            requiredView.setVisibility(task.isFieldIncomplete(customField, isEditTask) ? View.VISIBLE : View.GONE);
        }

        // Offline: the remaining list is saved, or the value is cleared to empty when no image is
        // left, and the delete is stored as pending for this URL.
        if (AppManager.getInstance().isNetworkUnavailable(activity)) {
            if (imageItems.size() > 0) {
                saveImageList();
            } else {
                customField.setData("");
                customField.setFleetData("");
            }
            RealmOperations.saveTaskPending(activity, task);
            RealmOperations.saveOrDeleteCustomField(activity, serverUrl, customField, "delete", Utils.nullToEmpty(task.getTaskIdText()), serverUrl);
            requiredView.setVisibility(task.isFieldIncomplete(customField, isEditTask) ? View.VISIBLE : View.GONE);
            return;
        }

        CommonParamJson.Builder builder = new CommonParamJson.Builder();
        final CommonParamJson.Builder builder1 = customField.appendToParams(builder, serverUrl);
        builder1.put("access_token", Dependencies.getAccessToken(activity))
                .put("job_id", task.getTaskIdText())
                .put("lat", LocationUtils.getLatitude(activity))
                .put("status", "delete")
                .put("lng", LocationUtils.getLongitude(activity));

        RestClient.getClient(activity)
                .updateCustomFieldsJson(builder1.build().getParams())
                .enqueue(new ResponseResolver<CommonResponse>(activity, false, true) {
                    @Override
                    public void onSuccess(CommonResponse commonResponse) {
                        // Same value update as offline, but the task is saved as updated locally
                        // instead of pending.
                        if (imageItems.size() > 0) {
                            saveImageList();
                        } else {
                            customField.setFleetData("");
                            customField.setData("");
                        }
                        RealmOperations.saveOrDeleteCustomField(activity, serverUrl, customField, "delete", Utils.nullToEmpty(task.getTaskIdText()), serverUrl);
                        RealmOperations.updateTaskLocal(activity, task);
                        requiredView.setVisibility(task.isFieldIncomplete(customField, isEditTask) ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void handleFailure(APIError error) {
                        // A network error stores the delete as pending, like offline mode. For
                        // other errors the item stays removed from the list, but no value is saved
                        // here.
                        if (AppManager.getInstance().isNetworkErrorOnTask(activity, error.getCode())) {
                            if (imageItems.size() > 0) {
                                saveImageList();
                            } else {
                                customField.setFleetData("");
                                customField.setData("");
                            }
                            RealmOperations.saveOrDeleteCustomField(activity, serverUrl, customField, "delete", Utils.nullToEmpty(task.getTaskIdText()), serverUrl);
                            RealmOperations.saveTaskPending(activity, task);
                        }
                        UniversalPojo universalPojo = (UniversalPojo) error.parseData(UniversalPojo.class);
                        if (universalPojo != null && activity != null && universalPojo.shouldShowMessage()) {
                            listener.showErrorMessage(error.getMessage());
                        }
                        requiredView.setVisibility(task.isFieldIncomplete(customField, isEditTask) ? View.VISIBLE : View.GONE);
                    }
                });
    }

    /**
     * Returns NONE for an empty list, otherwise the first event still processing. For example,
     * events [SUCCESSFULLY_UPLOADED, UPLOADING, LOADING] give UPLOADING. When none is processing,
     * it reports SUCCESSFULLY_UPLOADED.
     */
    @Override
    public Constants.ActionEvent getStatus() {

        if (imageItems == null)
            return Constants.ActionEvent.NONE;
        else if (imageItems.isEmpty())
            return Constants.ActionEvent.NONE;

        Constants.ActionEvent event = null;
        for (ImageListItem item : imageItems) {
            event = item.getEvent();
            if (event.isProcessing()) {
                break;
            }
        }

        return event != null && event.isProcessing() ? event : Constants.ActionEvent.SUCCESSFULLY_UPLOADED;
    }

    /**
     * The second argument is the caption: it is stored on the item through setImageUrl and later
     * sent as the caption. The adapter is created here on first use, because bind only creates one
     * when the field already has images. The list is saved before the upload, so the local path is
     * stored at once.
     */
    public void addImage(String filePath, String imageUrl) {
        if (!AppManager.getInstance().checkInternetConnection(activity)) return;
        final ImageListItem item = new ImageListItem(filePath);
        item.setEvent(Constants.ActionEvent.UPLOADING);
        item.setImageUrl(imageUrl);
        imageItems.add(item);
        imagesLayout.setVisibility(View.VISIBLE);
        if (adapter != null)
            adapter.notifyDataSetChanged();
        else {
            adapter = new CustomFieldImageAdapter(listener, imageItems, customField);
            recyclerView.setAdapter(adapter);
        }
        saveImageList();
        // The item has no uploaded URL yet, so this is the local path unless that is null or
        // empty.
        final String serverPath = Utils.defaultIfNullOrEmpty(item.getPath(), item.getUploadedUrl());
        // Offline, the item is marked uploaded at once and queued as pending with its local path.
        if (AppManager.getInstance().isNetworkUnavailable(activity)) {
            onUploadSuccess(item, serverPath, imageUrl);
        } else {
            // Uploads to the "task_images" location. Only after that succeeds is the returned URL
            // sent with submitImage.
            AppManager.getInstance().uploadFile(activity, filePath, "task_images", new AWSUploadListener() {
                @Override
                public void onUploaded(String fileUrl) {
                    submitImage(item, fileUrl, imageUrl);
                }

                @Override
                public void onError(String error) {
                    // An upload error while the network is unavailable is kept as pending.
                    // Otherwise the error is shown and the item is dropped and the list saved
                    // again.
                    if (AppManager.getInstance().isNetworkUnavailable(activity)) {
                        onUploadSuccess(item, serverPath, imageUrl);
                    } else {
                        Utils.showToast(activity, error);
                        imageItems.remove(item);
                        adapter.notifyDataSetChanged();
                        saveImageList();
                        requiredView.setVisibility(task.isFieldIncomplete(customField, isEditTask) ? View.VISIBLE : View.GONE);
                    }
                }
            });
        }
    }

    /**
     * Must run before the view is used, because it sets the field, its listener and the item list.
     * The fleet data string is preferred unless it is blank or exactly "[]", in which case the
     * data string is used.
     */
    public View bind(CustomField customField) {
        this.customField = customField;
        this.customField.setListener(this);
        String fleetDataString;
        if (Utils.isNotBlank(this.customField.getFleetDataString()) && !this.customField.getFleetDataString().equalsIgnoreCase("[]"))
            fleetDataString = this.customField.getFleetDataString();
        else
            fleetDataString = this.customField.getDataString();
        requiredView.setVisibility(task.isFieldIncomplete(this.customField, isEditTask) ? View.VISIBLE : View.GONE);
        labelView.setText(customField.getTitle(activity));
        ArrayList<String> fleetData;
        try {
            // When Gson throws, a string that is blank or doesn't start with '[' becomes a
            // one-element list. A bracketed one loses its brackets and is split on commas, so
            // "[x,y]" gives x and y, and "[x, y]" gives x and " y".
            fleetData = new Gson().fromJson(
                    fleetDataString, new TypeToken<ArrayList<String>>() {
                    }.getType());
        } catch (Exception e) {
            fleetDataString = Utils.nullToEmpty(fleetDataString);
            if (Utils.isBlank(fleetDataString) || fleetDataString.charAt(0) != '[') {
                fleetData = new ArrayList<>();
                fleetData.add(fleetDataString);
            } else {
                fleetData = new ArrayList<>(Arrays.asList(fleetDataString.replaceAll("[\\[\\]]", "").split(",")));
            }
        }
        Log.d(TAG, "fleet_data: " + fleetDataString);
        // Every stored entry starts as LOADING. Its caption is the text of the first Caption whose
        // key equals the stored path or URL exactly.
        imageItems = new ArrayList<>();
        if (fleetData != null) {
            for (String path : fleetData) {
                final ImageListItem item = new ImageListItem(path);
                item.setEvent(Constants.ActionEvent.LOADING);
                if (this.customField.getCaptions() != null) {
                    for (Caption caption : this.customField.getCaptions()) {
                        if (caption.getKey().equals(path)) {
                            item.setImageUrl(caption.getText());
                            break;
                        }
                    }
                }
                imageItems.add(item);
            }
        }

        Utils.setOnClickListeners(this::openImagePicker, addImagesLayout);
        // The add control appears only when the task allows editing this field.
        addImagesLayout.setVisibility(task.canEditField(this.customField, isEditTask) ? View.VISIBLE : View.GONE);
        // With no stored images, no adapter is set; addImage creates one when the first image
        // arrives.
        if (imageItems.size() > 0) {
            imagesLayout.setVisibility(View.VISIBLE);
            adapter = new CustomFieldImageAdapter(listener, imageItems, this.customField);
            recyclerView.setAdapter(adapter);
        }

        return rootView;
    }

    /**
     * Returns this object rather than the inflated view; the view itself comes from bind.
     */
    @Override
    public Object getView() {
        return this;
    }
}
