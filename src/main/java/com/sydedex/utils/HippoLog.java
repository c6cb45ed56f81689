package com.sydedex.utils;

import android.util.Log;

import com.sydedex.HippoConfig;

/**
 * The chat SDK's log, written only when HippoConfig.DEBUG is on.
 */
public class HippoLog {

    public static void debug(String tag, String message) {
        if (HippoConfig.DEBUG)
            Log.d(tag, message);
    }
}
