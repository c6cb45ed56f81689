/*
 * Runs the chat SDK as one lazily created shared instance. f0 must come first: it keeps the
 * application context and the attributes, makes the notification channel and registers the user
 * with putUserDetails; e0 does the same without a callback. A successful registration stores the
 * server's user in CommonData, whose en user id then gates the unread-count requests, and ends by
 * refreshing the total count for the listener F0 set. t asks for one conversation's count, and v0
 * and M0 start FuguChatActivity with a conversation's extras.
 */
package com.sydedex;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.sydedex.activity.FuguChatActivity;
import com.sydedex.database.CommonData;
import com.sydedex.model.ChannelResponse;
import com.sydedex.model.UserResponse;
import com.sydedex.retrofit.APIError;
import com.sydedex.retrofit.CommonParams;
import com.sydedex.retrofit.ResponseResolver;
import com.sydedex.retrofit.RestClient;
import com.sydedex.service.AppLifecycleListener;

import org.json.JSONObject;

/**
 * Entry of the chat SDK: e0/f0 register the user with the chat server, F0 and t report unread
 * counts, v0 opens a conversation by its transaction id and M0 the support conversation.
 */
public class HippoConfig {

    public static boolean DEBUG = false;

    private static HippoConfig instance;

    private Context context;
    private HippoConfigAttributes attributes;
    private UnreadCount unreadCountListener;

    public static HippoConfig getInstance() {
        // Created on the first call and kept for the life of the process; N returns the same
        // instance.
        if (instance == null)
            instance = new HippoConfig();
        return instance;
    }

    public static HippoConfig N() {
        return getInstance();
    }

    public static void e0(Activity activity, HippoConfigAttributes attributes) {
        f0(activity, attributes, null);
    }

    public static void f0(Activity activity, HippoConfigAttributes attributes, HippoInitCallback callback) {
        HippoConfig config = getInstance();
        // Only the first start, while context is still null, adds the lifecycle observer, so
        // repeated starts do not stack observers.
        if (config.context == null)
            ProcessLifecycleOwner.get().getLifecycle().addObserver(new AppLifecycleListener(activity.getApplicationContext()));
        // The application context, not the activity, is kept, so the shared instance holds no
        // screen. It must be set before the channel and the registration, since both read it.
        config.context = activity.getApplicationContext();
        config.attributes = attributes;
        config.createNotificationChannel();
        config.registerUser(callback);
    }

    /**
     * The channel of the SDK's notifications (AdvanceSpecService's among them).
     */
    private void createNotificationChannel() {
        // NotificationChannel exists only from Android 8.0. On each start the same id is created
        // again, which leaves an existing channel as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel("com.sydedex.ONE", "Chat", NotificationManager.IMPORTANCE_LOW));
        }
    }

    /**
     * The attributes of the last start, or null while the SDK has not been started.
     */
    public HippoConfigAttributes Y() {
        return attributes;
    }

    public Context getContext() {
        return context;
    }

    public String getAppSecretKey() {
        return attributes == null ? null : attributes.getAppSecretKey();
    }

    public int getAppVersion() {
        // Any failure, such as a null context before f0, gives 0, which is then sent as
        // app_version.
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    public String getUserUniqueKey() {
        CaptureUserData userData = attributes == null ? null : attributes.getCaptureUserData();
        return userData == null ? null : userData.getUserUniqueKey();
    }

    public String getEnUserId() {
        UserResponse user = CommonData.getUserDetails();
        return user == null || user.getData() == null ? null : user.getData().getEnUserId();
    }

    private void registerUser(final HippoInitCallback callback) {
        CaptureUserData userData = attributes.getCaptureUserData();
        CommonParams.Builder builder = new CommonParams.Builder()
                .add("app_secret_key", attributes.getAppSecretKey())
                .add("app_type", attributes.getAppType())
                .add("user_id", attributes.getUserId())
                .add("environment", attributes.getEnvironment())
                .add("provider", attributes.getProvider())
                .add("device_token", attributes.getDeviceToken())
                .add("device_type", 1)
                .add("app_version", getAppVersion())
                .add("device_details", CommonData.getDeviceDetails(context));
        // Without captured user data, the request carries only the app and device keys.
        if (userData != null) {
            builder.add("user_unique_key", userData.getUserUniqueKey())
                    .add("full_name", userData.getFullName())
                    .add("email", userData.getEmail())
                    .add("phone_number", userData.getPhone())
                    .add("lat", userData.getLatitude())
                    .add("long", userData.getLongitude());
            if (userData.getCustomAttributes() != null)
                builder.add("custom_attributes", new JSONObject(userData.getCustomAttributes()));
        }
        RestClient.getApiInterface().putUserDetails(builder.build().getMap())
                .enqueue(new ResponseResolver<UserResponse>() {
                    @Override
                    public void onSuccess(UserResponse response) {
                        // The response is stored before the refresh, since refreshUnreadCount
                        // reads the en user id from CommonData and does nothing while it is
                        // missing.
                        CommonData.setUserDetails(response);
                        // The callback gets b() after success and a() on error; a null callback,
                        // as e0 passes, is skipped.
                        if (callback != null)
                            callback.b();
                        refreshUnreadCount();
                    }

                    @Override
                    public void onError(APIError error) {
                        if (callback != null)
                            callback.a();
                    }
                });
    }

    /**
     * Listens for the user's total unread count; the current count is fetched at once when the
     * user is registered.
     */
    public void F0(UnreadCount listener) {
        // Only one listener is kept, and a new call replaces the old one. If this is called before
        // registration succeeds, the refresh below returns at once, and the successful
        // registration fetches the count instead.
        unreadCountListener = listener;
        refreshUnreadCount();
    }

    public void refreshUnreadCount() {
        // Nothing is fetched without a listener or before a registration has stored the en user
        // id.
        if (unreadCountListener == null || getEnUserId() == null)
            return;
        CommonParams params = new CommonParams.Builder()
                .add("app_secret_key", getAppSecretKey())
                .add("en_user_id", getEnUserId())
                .build();
        RestClient.getApiInterface().getUnreadCount(params.getMap())
                .enqueue(new ResponseResolver<ChannelResponse>() {
                    @Override
                    public void onSuccess(ChannelResponse response) {
                        // The listener is read again on reply, since F0 may have replaced or
                        // cleared it in the meantime.
                        if (unreadCountListener != null && response.getData() != null)
                            unreadCountListener.a(response.getData().getUnreadCount());
                    }
                });
    }

    /**
     * Fetches the unread count of the conversation with the attributes' transaction id.
     */
    public void t(final ChatByUniqueIdAttributes chatAttributes, final ChannelUnreadCount listener) {
        // Unlike refreshUnreadCount, this does not wait for registration; the en user id is sent
        // as null until one is stored.
        CommonParams params = new CommonParams.Builder()
                .add("app_secret_key", getAppSecretKey())
                .add("en_user_id", getEnUserId())
                .add("user_unique_key", chatAttributes.getUserUniqueKey())
                .add("transaction_id", chatAttributes.getTransactionId())
                .build();
        RestClient.getApiInterface().getUnreadCount(params.getMap())
                .enqueue(new ResponseResolver<ChannelResponse>() {
                    @Override
                    public void onSuccess(ChannelResponse response) {
                        // The count is reported under the transaction id of the request, not one
                        // from the reply; a reply without data calls nothing.
                        if (response.getData() != null)
                            listener.onCount(chatAttributes.getTransactionId(), response.getData().getUnreadCount());
                    }
                });
    }

    /**
     * Opens the conversation named by the attributes' transaction id, creating it on first use.
     */
    public void v0(ChatByUniqueIdAttributes chatAttributes) {
        // The kept context is the application context, so FLAG_ACTIVITY_NEW_TASK is needed to
        // start an activity from it; before f0 the context is null.
        Intent intent = new Intent(context, FuguChatActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(FuguChatActivity.EXTRA_TRANSACTION_ID, chatAttributes.getTransactionId())
                .putExtra(FuguChatActivity.EXTRA_USER_UNIQUE_KEY, chatAttributes.getUserUniqueKey())
                .putExtra(FuguChatActivity.EXTRA_TITLE, chatAttributes.getChannelName())
                .putStringArrayListExtra(FuguChatActivity.EXTRA_OTHER_USERS, chatAttributes.getOtherUserUniqueKeys())
                .putStringArrayListExtra(FuguChatActivity.EXTRA_TAGS, chatAttributes.getTags());
        context.startActivity(intent);
    }

    /**
     * Opens the user's support conversation under the given title.
     */
    public void M0(Activity activity, String title) {
        // The activity is started from the given activity, so no new-task flag is needed; the user
        // key is null until f0 has run with captured data.
        Intent intent = new Intent(activity, FuguChatActivity.class)
                .putExtra(FuguChatActivity.EXTRA_USER_UNIQUE_KEY, getUserUniqueKey())
                .putExtra(FuguChatActivity.EXTRA_TITLE, title);
        activity.startActivity(intent);
    }
}
