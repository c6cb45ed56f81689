package com.sydedex.utils;

import android.content.Context;
import android.provider.Settings;

/**
 * The device's id as the chat server knows it.
 */
public class UniqueIMEIID {

    public static String getUniqueId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
