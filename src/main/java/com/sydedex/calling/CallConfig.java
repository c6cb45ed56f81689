package com.sydedex.calling;

import android.content.Context;
import android.text.TextUtils;

import com.sydedex.HippoConfig;
import com.sydedex.R;
import com.sydedex.constant.FuguAppConstant;
import com.sydedex.database.CommonData;

import faye.ConnectionManager;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Configure Hippo according to use case.
 */
public class CallConfig implements FuguAppConstant {

    private static CallConfig instance;
    private String userToken;
    public HashMap<String, String> params;
    private int notificationIcon;

    /**
     * Get {@link CallConfig} instance by {@link #getInstance()}
     * and with this you can manage configuration
     */
    public CallConfig() {
        // Starts empty so getUserToken falls back to the stored user details on first use.
        this.userToken = "";
        params = new HashMap<>();
        notificationIcon = R.drawable.hippo_default_notif_icon;
    }

    /**
     * Get extra parameter provided by {@link #putParam(String key, String value)}
     *
     * @param key Key of the parameter
     * @return Returns the value mapped by key if it exists and null otherwise.
     */
    public String getParam(String key) {
        // Returns null both for a missing key and for a key stored with a null value.
        return params.get(key);
    }

    /**
     * Get context from {@link HippoConfig}.
     */
    public Context getContext() {
        // Holds no context of its own; it depends on HippoConfig having one.
        return HippoConfig.getInstance().getContext();
    }

    /**
     * Get notification icon.
     */
    public int getNotificationIcon() {
        return notificationIcon;
    }

    /**
     * @return Returns the {@link CallConfig} singleton object
     */
    public static CallConfig getInstance() {
        // Lazy creation with no locking, so two threads calling this at once can each create an
        // instance.
        if (instance == null) {
            instance = new CallConfig();
        }
        return instance;
    }

    /**
     * @return Returns the {@link #userToken}, taken from the stored user details while it is empty
     */
    public String getUserToken() {
        // The stored token is only read while the cached one is empty; once cached, later changes
        // in the stored user details are not picked up.
        if (TextUtils.isEmpty(userToken)) {
            // Every link in the chain is checked, so a missing user, missing data or empty token
            // leaves userToken as "".
            if (CommonData.getUserDetails() != null && CommonData.getUserDetails().getData() != null  && !TextUtils.isEmpty(CommonData.getUserDetails().getData().getUserToken()))
                userToken = CommonData.getUserDetails().getData().getUserToken();
        }
        return userToken;
    }

    /**
     * You can pass extra parameters.
     * The parameter will be accessible by {@link #getParam(String key)}
     *
     * @param key   Key under which to store the parameter
     * @param value Value of the parameter
     */
    public void putParam(String key, String value) {
        params.put(key, value);
    }

    /**
     * Allow to publish data to channel.
     *
     * @param channelId Channel id in which the data should be published.
     * @param data      Data to be published.
     */
    public void publishToChannel(final Long channelId, final JSONObject data) {
        // The channel path is "/" plus the id, so channel 42 publishes to "/42"; a null id gives
        // "/null".
        ConnectionManager.INSTANCE.publish("/" + channelId, data);
    }

}
