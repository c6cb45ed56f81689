package com.nabinbhandari.android.permissions;

// Stand-in for the runtime-permissions helper library (not served by Maven Central): the callback
// that Permissions.check answers.

import android.content.Context;

import java.util.ArrayList;

public abstract class PermissionHandler {

    public abstract void onGranted();

    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
    }
}
