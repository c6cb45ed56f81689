/*
 * Keeps the user details, translations and pending session message in static fields, so they last
 * as long as the app's process and are shared by every caller. Nothing here saves them to storage.
 * Setters replace the value outright, and getters return null until a setter has run.
 */
package com.sydedex.database;

import android.content.Context;
import android.os.Build;

import com.sydedex.langs.Translation;
import com.sydedex.model.AdvanceSpecInfoModel;
import com.sydedex.model.UserResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What the chat SDK keeps while the app runs: the registered user, the server's translations and
 * the message whose session time is still to be reported.
 */
public class CommonData {

    private static UserResponse userDetails;
    private static Translation translation;
    private static AdvanceSpecInfoModel advanceSpecInfo;

    public static void setUserDetails(UserResponse userResponse) {
        userDetails = userResponse;
    }

    public static UserResponse getUserDetails() {
        return userDetails;
    }

    /**
     * Returns the same object as getUserDetails.
     */
    public static UserResponse getUserData() {
        return userDetails;
    }

    /**
     * Builds a new JSON object on each call from the device's build values and the app's package
     * name. If a put throws, the error is printed and the object comes back with only the keys
     * added before it.
     */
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

    public static Translation getTranslation() {
        return translation;
    }

    public static void setTranslation(Translation value) {
        translation = value;
    }

    public static AdvanceSpecInfoModel getAdvanceSpecInfo() {
        return advanceSpecInfo;
    }

    public static void setAdvanceSpecInfo(AdvanceSpecInfoModel value) {
        advanceSpecInfo = value;
    }
}
