/*
 * Handles the server's reply to a task status change and writes its results straight into the
 * TaskDetailsActivity fields. Both callbacks first clear isUpdatingStatus. A failure resets the
 * status view, then either applies the status offline through TaskStatusRetryRunnable or shows the
 * error. A success branches on the reply's status code: it asks for the pickup first, closes on a
 * deleted task, or records the new status and hands control back to the activity.
 */
package obvalin.activities;

import android.app.Activity;

import obvalin.agent.sdk.R;
import obvalin.appdata.Codes;
import obvalin.appdata.Constants;
import obvalin.appdata.Dependencies;
import obvalin.appdata.Restring;
import obvalin.database.RealmOperations;
import obvalin.dialog.OptionsDialog;
import obvalin.model.JobEarningsReport;
import obvalin.model.Task;
import obvalin.model.UniversalPojo;
import obvalin.retrofit2.APIError;
import obvalin.retrofit2.CommonResponse;
import obvalin.retrofit2.ResponseResolver;
import obvalin.utility.Utils;

class TaskStatusResolver extends ResponseResolver<CommonResponse> {

    final TaskDetailsActivity activity;

    /**
     * Requested status value. It is stored on tasks as decimal text through "" + status.
     */
    final int status;

    final boolean flag;

    TaskStatusResolver(TaskDetailsActivity activity, Activity context, int status, boolean flag) {
        super(context);
        this.activity = activity;
        this.status = status;
        this.flag = flag;
    }

    @Override
    public void handleFailure(APIError error) {
        activity.isUpdatingStatus = false;
        activity.runOnUiThread(new TaskStatusResetRunnable(this));
        // Only a network error with caching on is applied locally. Every other failure shows the
        // error message as a toast.
        if (Codes.StatusCode.get(error.getCode()) == Codes.StatusCode.NETWORK_ERROR) {
            if (activity.getAppManager().isCachingEnabled(activity)) {
                activity.runOnUiThread(new TaskStatusRetryRunnable(this));
            } else {
                Utils.showToast(activity, error.getMessage());
            }
        } else {
            Utils.showToast(activity, error.getMessage());
        }
    }

    @Override
    public void onSuccess(CommonResponse response) {
        activity.isUpdatingStatus = false;
        // Closing on start does not return early, so the rest of the reply is still processed.
        if ((status == Constants.TaskStatus.STARTED.value) && activity.exitOnStart) {
            activity.exitScreen(true);
        }
        if (Codes.StatusCode.get(response.getStatus()) == Codes.StatusCode.PICK_UP_INCOMPLETE) {
            UniversalPojo obj = response.parseData(UniversalPojo.class);
            String task_id = obj.getTaskId();
            // Without a task id, no dialog is shown and nothing else from this reply is applied.
            if (task_id == null) {
                return;
            }
            String message = Restring.getString(activity, R.string.pickup_not_completed) + " " + Restring.getString(activity, R.string.first_text);
            new OptionsDialog.Builder(activity)
                    .setMessage(message)
                    .setPositiveText(R.string.go_to_pickup_text)
                    .setNegativeText(R.string.cancel_text)
                    .setListener(new TaskStatusPickUpListener(this, task_id))
                    .build()
                    .show();
        } else if (Codes.StatusCode.get(response.getStatus()) == Codes.StatusCode.TASK_DELETED) {
            Utils.showToast(activity, response.getMessage());
            activity.isTaskDeleted = true;
            activity.exitScreen(true);
        } else {
            if (status == Constants.TaskStatus.SUCCESSFUL.value) {
                activity.jobEarningsReport = response.parseData(JobEarningsReport.class);
            }
            // Accepted and declined are applied to every related task, each saved locally.
            // relatedTasks must be non-null here.
            if (status == Constants.TaskStatus.ACCEPTED.value || status == Constants.TaskStatus.DECLINED.value) {
                for (Task task : activity.relatedTasks) {
                    task.setStatusCode("" + status);
                    RealmOperations.saveTask(activity, task);
                }
            }
            if (activity.relatedTasks != null) {
                // Exactly two related tasks mark the task as linked.
                if (activity.relatedTasks.size() == 2) {
                    activity.hasLinkedTasks = true;
                }
            }
            activity.currentTask.setStatusCode("" + status);
            // The OTP step runs only when all of these hold: fleet settings exist with OTP
            // enabled, and the task is paused, not skipped, not overridden and needs OTP. If any
            // of them fails, the status update finishes at once.
            if (activity.getFleetSettings() == null || !activity.getFleetSettings().isOtpEnabled() || !activity.currentTask.isPaused() || activity.isTaskSkipped(activity.currentTask) || activity.isStatusOverridden || !activity.currentTask.isOtpRequired()) {
                activity.onStatusUpdated(status, flag);
            } else {
                activity.processStatusChange(true, "", false);
            }
        }
    }
}
