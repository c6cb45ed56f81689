/*
 * Sends one report about a pushed message to the server, then stops itself. Each start promotes
 * the service to the foreground and reads the message JSON and four boolean flags from the start
 * intent. sendAdvanceSpecReport combines the message's channel id with the stored user id and app
 * secret key, and adds one field group for each flag that is set. The request is posted
 * asynchronously through RestClient, and the service calls stopSelf whether the call succeeds or
 * fails, as well as on any parse or setup error.
 */
package com.sydedex.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.sydedex.HippoConfig;
import com.sydedex.R;
import com.sydedex.database.CommonData;
import com.sydedex.model.AdvanceSpecInfoModel;
import com.sydedex.retrofit.APIError;
import com.sydedex.retrofit.CommonResponse;
import com.sydedex.retrofit.ResponseResolver;
import com.sydedex.retrofit.RestClient;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class AdvanceSpecService extends Service {

    /**
     * Keeps the last JSON text received. An empty value means there is nothing to report, so the
     * service stops without sending.
     */
    private String messageJson = "";

    /**
     * The four flags are overwritten on every start and read later by sendAdvanceSpecReport. Each
     * flag that is true adds its own fields to the request.
     */
    private boolean ctrSessionTime;
    private boolean delivered;
    private boolean seen;
    private boolean promotionDialog;

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        try {
            // The foreground notification is posted before any other work, so a parse failure
            // later on still comes after startForeground. Passing false means it is never shown
            // through notify, so the id 10001 is not used.
            Notification notification = buildNotification(this, 10001, false);
            startForeground(1001, notification);
            // If the extra is missing, messageJson keeps whatever value an earlier start of this
            // instance left in it.
            if (intent.getStringExtra("messageJson") != null)
                messageJson = intent.getStringExtra("messageJson");
            // Boolean extras that are absent default to false, so callers pass only the flags they
            // need. The lifecycle listener, for example, sends only isCtrSessionTime.
            ctrSessionTime = intent.getBooleanExtra("isCtrSessionTime", false);
            delivered = intent.getBooleanExtra("isDelivered", false);
            seen = intent.getBooleanExtra("isSeenStatus", false);
            promotionDialog = intent.getBooleanExtra("isPromotionDialog", false);
            // Malformed JSON stops the service before any request is made.
            if (messageJson != null && !messageJson.isEmpty())
                try {
                    JSONObject messageObj = new JSONObject(messageJson);
                    sendAdvanceSpecReport(messageObj);
                } catch (JSONException e) {
                    stopSelf();
                }
            else stopSelf();
        } catch (Exception ignored) {
            stopSelf();
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        stopSelf();
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }

    /**
     * Missing channel_id in the message throws JSONException, which prints the trace and stops the
     * service without sending.
     */
    private void sendAdvanceSpecReport(final JSONObject messageObj) {
        try {
            HashMap<String, Object> deliverParams = new HashMap<>();
            deliverParams.put("channel_id", messageObj.get("channel_id"));
            deliverParams.put("en_user_id", CommonData.getUserData().getData().getEnUserId());
            deliverParams.put("app_secret_key", HippoConfig.getInstance().getAppSecretKey());
            // The session time is whole seconds since the stored start. For a start of 1,000,000
            // ms and a current time of 1,125,500 ms, the difference is 125,500 ms, which toSeconds
            // truncates to 125. The stored info is then reset to a start of 0, so the listener's
            // greater-than-zero check will not send it again.
            if (ctrSessionTime) {
                Long startMillis = CommonData.getAdvanceSpecInfo().getStartTimeMilis();
                Long diffMillis = System.currentTimeMillis() - startMillis;
                deliverParams.put("ctr_session_time", TimeUnit.MILLISECONDS.toSeconds(diffMillis));
                CommonData.setAdvanceSpecInfo(new AdvanceSpecInfoModel(0L, ""));
            }
            if (delivered) {
                deliverParams.put("is_delivered", 1);
            }
            if (seen) {
                deliverParams.put("app_opened_through_push", 1);
            }
            // A promotion-dialog report also needs an open_links array in the message. If the
            // array is missing, nothing is sent.
            if (promotionDialog) {
                deliverParams.put("is_clicked", 1);
                deliverParams.put("open_links", messageObj.getJSONArray("open_links"));
            }
            // The call is asynchronous. Both callbacks stop the service, so it ends whichever way
            // the request finishes.
            RestClient.getApiInterface().sendAdvanceSpecInfo(deliverParams).enqueue(new ResponseResolver<CommonResponse>() {
                @Override
                public void onSuccess(CommonResponse response) {
                    stopSelf();
                }

                @Override
                public void onFailure(APIError error) {

                    stopSelf();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            stopSelf();
        }
    }

    // Build a notification.
    public Notification buildNotification(Context context, int notificationID, boolean show) {
        // Builds a plain notification on channel "com.sydedex.ONE" with the app name as its title.
        // It is posted only when show is true, and any exception makes the method return null.
        try {
            long mTimeInMillis = System.currentTimeMillis();
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);


            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "com.sydedex.ONE");

            builder.setAutoCancel(false);

            builder.setContentTitle(context.getResources().getString(R.string.app_name));
            builder.setChannelId("com.sydedex.ONE");
            builder.setWhen(mTimeInMillis);

            Notification notification = builder.build();
            if (show) {
                notificationManager.notify(notificationID, notification);
            }
            return notification;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
