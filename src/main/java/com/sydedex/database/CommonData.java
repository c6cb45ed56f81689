package com.sydedex.database;

import android.content.Context;
import android.os.Build;

import com.sydedex.model.UserResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What the chat SDK keeps while the app runs: the registered user.
 */
public class CommonData {

    private static UserResponse userDetails;

    public static void setUserDetails(UserResponse userResponse) {
        userDetails = userResponse;
    }

    public static UserResponse getUserDetails() {
        return userDetails;
    }

    public static UserResponse getUserData() {
        return userDetails;
    }

    public static JSONObject getDeviceDetails(Context context) {
        JSONObject details = new JSONObject();
        try {
            details.put("manufacturer", Build.MANUFACTURER);
            details.put("model", Build.MODEL);
            details.put("os_version", Build.VERSION.RELEASE);
            details.put("package_name", context.getPackageName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return details;
    }
}
