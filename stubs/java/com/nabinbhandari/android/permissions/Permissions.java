package com.nabinbhandari.android.permissions;

// Stand-in for the runtime-permissions helper library (not served by Maven Central): check calls
// onGranted when every permission is held; otherwise it asks the system for the missing ones and
// reports them to onDenied, so a later check can pass.

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

public class Permissions {

    public static class Options {
        String rationaleDialogTitle = "";
        String settingsDialogTitle = "";

        public Options setRationaleDialogTitle(String title) {
            rationaleDialogTitle = title;
            return this;
        }

        public Options setSettingsDialogTitle(String title) {
            settingsDialogTitle = title;
            return this;
        }
    }

    public static void check(Context context, String[] permissions, String rationale, Options options, PermissionHandler handler) {
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions)
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED)
                missing.add(permission);
        if (missing.isEmpty()) {
            handler.onGranted();
            return;
        }
        if (context instanceof Activity)
            ActivityCompat.requestPermissions((Activity) context, missing.toArray(new String[0]), 1);
        handler.onDenied(context, missing);
    }
}
