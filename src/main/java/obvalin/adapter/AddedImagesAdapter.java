/*
 * Shows a task's images in a RecyclerView, each row with a thumbnail, an upload spinner and a
 * delete control. Tapping a thumbnail opens a preview dialog over every item's path. Tapping
 * delete runs showDeleteOptions, which refuses while any item is busy, asks for confirmation and
 * then calls deleteImage. deleteImage drops the item from the list and from the task history at
 * once. It then either records an offline delete action in the local database or sends the delete
 * to the server and sets the item's status from the reply. The items list passed in is held by
 * reference, so these removals also change the caller's list.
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

import obvalin.activities.TaskDetailsActivity;
import obvalin.agent.sdk.R;
import obvalin.appdata.AppManager;
import obvalin.appdata.Constants;
import obvalin.appdata.Dependencies;
import obvalin.appdata.Restring;
import obvalin.database.RealmOperations;
import obvalin.dialog.AddImagesDialog;
import obvalin.dialog.OptionsDialog;
import obvalin.location.LocationUtils;
import obvalin.model.AddImageItem;
import obvalin.model.TaskHistory;
import obvalin.model.UniversalPojo;
import obvalin.retrofit2.APIError;
import obvalin.retrofit2.CommonParams;
import obvalin.retrofit2.CommonResponse;
import obvalin.retrofit2.ResponseResolver;
import obvalin.retrofit2.RestClient;
import obvalin.structure.ResponsiveList;
import obvalin.utility.Log;
import obvalin.utility.PicassoUtils;
import obvalin.utility.Utils;

/**
 * Adapter to set images in the Images layout of a task
 */
public final class AddedImagesAdapter extends RecyclerView.Adapter<AddedImagesAdapter.ViewHolder> {
    private static final String TAG = AddedImagesAdapter.class.getSimpleName();
    /**
     * Held by reference, not copied, so deleteImage's removals also change the list the activity
     * passed in.
     */
    private ArrayList<AddImageItem> items;
    private TaskDetailsActivity activity;
    /**
     * Caches the thumbnail, the upload progress overlay and the delete control of one row, so
     * binding does not look them up again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        private View rootView;
        private ImageView imageView;
        private RelativeLayout progressLayout;
        private LinearLayout deleteLayout;
        ViewHolder(View rootView){
            super(rootView);
            this.rootView = rootView;
            imageView = (ImageView) rootView.findViewById(R.id.imgSnapshot);
            progressLayout = (RelativeLayout) this.rootView.findViewById(R.id.rlProgress);
            deleteLayout = (LinearLayout) this.rootView.findViewById(R.id.llDeleteImage);
        }
    }

    /**
     * constructor
     *
     * @param activity current activity with which the adapter is associated
     * @param items    list of images to be displayed
     */
    public AddedImagesAdapter(TaskDetailsActivity activity, ArrayList<AddImageItem> items) {
        this.items = items;
        this.activity = activity;
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
    }

    /**
     * show deletable options
     *
     * @param index index of the image which is to be deleted
     */
    private void showDeleteOptions(final int index) {
        // Any exception here, such as an index no longer in the list, is caught below and shown as
        // a wait-for-upload snackbar.
        try {
            final AddImageItem selected = items.get(index);

            // Deleting is blocked while any image, not only the selected one, is not idle or has
            // an empty title, because deleteImage uses the title to match history entries and as
            // the id sent for deletion.
            for (AddImageItem item : items) {
                if (!item.getStatus().isIdle() || item.getTitle().equalsIgnoreCase("")) {
                    // Trailing dots are stripped from the status message before it is wrapped. For
                    // example, a message "Uploading..." shows as "Please wait: Uploading is in
                    // progress...".
                    Utils.showSnackbarOnView(activity, "Please wait: " + item.getStatus().getMessage(activity).replace("...", "") + " is in progress...", activity.getWindow().getDecorView(),
                            2);
                    return;
                }
            }

            switch (selected.getStatus()) {
                case NONE:
                    break;
                case UPLOADING:
                    break;
                case SUCCESSFUL:
                    break;
                case FAILED:
                    break;
                case DELETING:
                    break;
                case SUCCESSFULLY_DELETED:
                    break;
                case FAILED_TO_DELETE:
                    break;
            }

            // Only a positive answer marks the item DELETING and deletes it; the negative action
            // does nothing.
            new OptionsDialog.Builder(activity)
                    .setMessage(R.string.delete_this_image_text).setListener(new OptionsDialog.Listener() {
                @Override
                public void onPositiveAction(int requestId, Bundle data) {
                    selected.setStatus(Constants.ActionEvent.DELETING);
                    deleteImage(index);
                }

                @Override
                public void onNegativeAction(int requestId, Bundle data) {
                }
            })
                    .build().show();
        } catch (Exception exception) {
            exception.printStackTrace();
            Utils.showSnackbarOnView(activity, Restring.getLocalizedString(activity, R.string.please_wait_while_image_is_uploading) + "...", activity.getWindow().getDecorView(), 2);
            activity.getTask().getHistory().add(new TaskHistory());
        }
    }

    /**
     * on Image clicked show a preview
     *
     * @param position position of the image
     * @param v        current view
     */
    private void onImageClicked(int position, View v) {
        // The view argument is not used; the preview opens at the tapped position.
        showImagesDialog(position);
    }

    /**
     * delete an image from the list
     *
     * @param position position of the image to be deleted
     */
    private void deleteImage(int position) {

        try {

            // The item leaves the list and the list redraws before any server reply; the callbacks
            // below only update the removed item's status.
            AddImageItem item = items.get(position);
            items.remove(position);
            notifyDataSetChanged();

            // The title is the image id sent with the delete and stored with the offline action.
            final String imageNameToBeDeleted = Utils.nullToEmpty(item.getTitle());
            final ResponsiveList<TaskHistory> list = activity.getTask().getHistory();
            //if image has been already uploaded then remove from history as well.
            for (int index = 0; index < list.size(); index++) {
                TaskHistory history = list.get(index);
                if (history.getType().equals("image_added")) {
                    if (item.getTitle().equals(history.getTitle())) {
                        list.remove(index);
                        break;
                    }
                }
            }

            // With caching on, the task is saved and the delete is stored as a pending
            // image_deleted action instead of being sent now.
            if (AppManager.getInstance().isCachingEnabled(activity)) {
                RealmOperations.saveTask(activity, activity.getTask());
                Log.debug(TAG, item.getPath() + "   " + activity.getTask().getTaskIdText() + " " + imageNameToBeDeleted);
                RealmOperations.insertCustomFieldAction(activity, item.getPath(), null, "image_deleted", activity.getTask().getTaskIdText(),
                        imageNameToBeDeleted);
            } else {
                activity.setCurrentAction("image_deleted");

                // The request carries the access token, the task id, the image title as id and the
                // device's current latitude and longitude.
                final CommonParams params = new CommonParams.Builder()
                        .add("access_token", Dependencies.getAccessToken
                                (activity)).add("type", "image_deleted").add("job_id", activity.getTask().getTaskIdText())
                        .add("id", imageNameToBeDeleted).add("lat", LocationUtils.getLatitude(activity))
                        .add("lng", LocationUtils.getLongitude(activity)).build();

                RestClient.getClient(activity)
                        .deleteTaskDetail(params.getMap())
                        .enqueue(new ResponseResolver<CommonResponse>(activity, false, true) {

                            @Override
                            public void onSuccess(CommonResponse response) {
                                // On success the task is saved again; since the item already left
                                // the list, only its status object changes.
                                item.setStatus(Constants.ActionEvent.SUCCESSFULLY_DELETED);
                                RealmOperations.saveTask(activity, activity.getTask());
                            }

                            @Override
                            public void handleFailure(APIError error) {
                                item.setStatus(Constants.ActionEvent.FAILED_TO_DELETE);
                                // The error body is parsed to decide whether its message is shown.
                                // Nothing is shown if it does not parse or asks not to be shown.
                                final UniversalPojo message = (UniversalPojo) error.parseData(UniversalPojo.class);
                                if (null != message && null != activity && message.shouldShowMessage()) {
                                    activity.showErrorMessage(error.getMessage());
                                }
                            }
                        });
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            Utils.showSnackbarOnView(activity, Restring
                            .getLocalizedString(activity, R.string.please_wait_while_image_is_uploading) +
                            "...",
                    activity.getWindow().getDecorView(),
                    2
            );
        }

    }

    /**
     * shows the delete options
     *
     * @param position postition of the image to be deleted
     * @param v        current view
     */
    private void onDeleteClicked(int position, View v) {
        showDeleteOptions(position);
    }

    /**
     * Image preview
     *
     * @param index position image in list
     */
    private void showImagesDialog(int index) {
        // Paths are collected in list order so that the tapped index selects the same image inside
        // the preview dialog.
        ArrayList<String> pathList = new ArrayList<>();
        ArrayList<String> urlList = new ArrayList<>();
        for (AddImageItem item : items) {
            pathList.add(item.getPath());
            urlList.add(item.getFormattedImageUrl());
        }
        new AddImagesDialog
                .Builder(activity)
                .setImages(pathList)
                .setTitle("Images")
                .setCurrentIndex(index)
                .build().showDialog();
    }

    /**
     * get number of images
     *
     * @return number of images added
     */
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        AddImageItem item = items.get(i);
        // The local path, not the formatted URL, is what gets loaded into the thumbnail.
        String url = item.getPath();
        // An image from the task history leaves LOADING once it is shown.
        if (item.getStatus() == Constants.ActionEvent.LOADING)
            item.setStatus(Constants.ActionEvent.SUCCESSFUL);

        // The spinner shows only while the item is UPLOADING and is hidden for every other status,
        // which matters because rows are recycled.
        viewHolder.progressLayout.setVisibility(item.getStatus() == Constants.ActionEvent.UPLOADING ?
                View.VISIBLE : View.GONE);
        PicassoUtils.loadRoundedImage(url, viewHolder.imageView);

        viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onImageClicked(i, v);
            }
        });

        // Delete is offered only on unfinished tasks; finished tasks hide the control and get no
        // click listener.
        if (activity.getTask() != null) {
            if (!activity.getTask().isFinished()) {
                viewHolder.deleteLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onDeleteClicked(i, v);
                    }
                });
            }
            viewHolder.deleteLayout.setVisibility(activity.getTask().isFinished() ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so the RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.tkn_horizontal_scroll_image_item,parent,false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

}
