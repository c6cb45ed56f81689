/*
 * Handles action taps on task notifications. onReceive reads an AppNotification parcel stored
 * under this class's name. The accept, decline, acknowledge and ok actions post the matching task
 * status through changeTaskStatus. Any other action dismisses the notification, closes system
 * dialogs and opens HomeActivity in a new task. The context and notification are kept in fields so
 * that changeTaskStatus and its callback can use them.
 */
package obvalin.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import retrofit2.Call;

import obvalin.activities.HomeActivity;
import obvalin.appdata.Constants;
import obvalin.appdata.Dependencies;
import obvalin.location.LocationUtils;
import obvalin.model.AppNotification;
import obvalin.retrofit2.APIError;
import obvalin.retrofit2.CommonParams;
import obvalin.retrofit2.CommonResponse;
import obvalin.retrofit2.ResponseResolver;
import obvalin.retrofit2.RestClient;

public class NotificationReceiver extends BroadcastReceiver {


    /**
     * Set at the start of each onReceive; the failure callback uses it to show its toast.
     */
    private Context context;
    /**
     * The parcel being handled. Its job id is also used as the id of the system notification,
     * which is cancelled by that id.
     */
    private AppNotification notification;

    @Override
    public void onReceive(Context context, Intent intent) {

        this.context = context;

        // If there are no extras, or no parcel under the class-name key, the broadcast is ignored.
        if (intent.getExtras() != null && intent.getExtras().getParcelable(NotificationReceiver.class.getName()) != null) {


            notification = intent.getExtras().getParcelable(NotificationReceiver.class.getName());
            String action = intent.getAction();
            // The intent must carry an action, because a switch on a null String throws
            // NullPointerException.
            switch (action){
                case "accept":
                    changeTaskStatus(notification.getJobId(), Constants.TaskStatus.ACCEPTED.value, null);
                    break;
                case "decline":
                    changeTaskStatus(notification.getJobId(), Constants.TaskStatus.DECLINED.value, null);
                    break;
                case "acknowledge":
                    changeTaskStatus(notification.getJobId(), Constants.TaskStatus.ACKNOWLEDGED.value, null);
                    break;
                case "ok":
                    changeTaskStatus(notification.getJobId(), Constants.TaskStatus.OK.value, null);
                    break;
                // Any action other than the four status names falls through to here.
                default:
                    NotificationManager notificationManager =
                            (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    notificationManager.cancel(notification.getJobId());
                    // ACTION_CLOSE_SYSTEM_DIALOGS collapses the notification shade, so the
                    // activity opened next is not hidden behind it.
                    context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
                    Intent intent1 = new Intent(context, HomeActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a context
                    // that is not an activity, such as a receiver.
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent1);
                    break;
            }
        }

    }

    /**
     * Removes the notification, clears the saved pending push when it belongs to this job, and
     * posts the new status to change_job_status. Every caller here passes a null reason, and the
     * builder drops null values, so no reason field is sent.
     */
    private void changeTaskStatus(int jobId, int toStatus, String reason) {

        Log.e("changeTaskStatus: ", "" + toStatus);

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancels by the stored notification's job id, which equals jobId for every call from
        // onReceive.
        notificationManager.cancel(notification.getJobId());
        // An answered push is no longer pending for the SDK's next screen.
        if (AppNotification.loadFromPrefs(context).getJobId() == jobId)
            AppNotification.clearNotificationPrefs(context);
        // The latitude and longitude are read from LocationUtils when the request is built, and
        // version is always v2.
        CommonParams.Builder builder = new CommonParams.Builder()
                .add("access_token", Dependencies.getAccessToken(context))
                .add("job_status", toStatus)
                .add("job_id", jobId)
                .add("reason", reason)
                .add("lat", LocationUtils.getLatitude(context))
                .add("version", "v2")
                .add("lng", LocationUtils.getLongitude(context));

        Call<CommonResponse> call = RestClient.getClient(context).changeJobStatus(builder.build().getParams());
        // The success callback does nothing; only failures are reported, through a log line and a
        // short toast.
        call.enqueue(new ResponseResolver<CommonResponse>(null, false, false) {
            @Override
            public void onSuccess(CommonResponse response) {

            }

            @Override
            public void handleFailure(APIError error) {
                Log.e("FAILURE", error.getCode() + "\t" + error.getMessage());
                // Uses the context field stored by onReceive, because changeTaskStatus has no
                // context parameter.
                Toast.makeText(NotificationReceiver.this.context, error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
