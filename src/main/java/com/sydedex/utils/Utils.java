package com.sydedex.utils;

import android.os.SystemClock;

/**
 * Small helpers of the chat SDK.
 */
public class Utils {

    private static long lastClickTime;

    /**
     * False for a click within a second of the last allowed one, so a double tap opens one screen.
     */
    public static boolean isClickAllowed() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < 1000)
            return false;
        lastClickTime = now;
        return true;
    }
}
