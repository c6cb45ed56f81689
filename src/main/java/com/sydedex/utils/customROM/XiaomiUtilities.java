/*
 * Asks the user to grant the app auto-start style permissions, choosing the route by ROM. On MIUI
 * it checks two app-op codes; if either is not allowed, it shows a dialog. The dialog's Settings
 * button opens the MIUI permission editor and falls back to the system app-details screen. On
 * other ROMs it defers to AutoStartPermissionHelper.
 */
package com.sydedex.utils.customROM;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;
import android.text.TextUtils;

import com.sydedex.R;
import com.sydedex.utils.AndroidUtilities;

import java.lang.reflect.Method;

public class XiaomiUtilities {
    public static void requestAutoStartPermission(final Context context) {
        if (isMiuiRom()) {
            showPermissionDialog(context);
        } else {
            // The check comes before opening, so nothing is launched when no known vendor package
            // is installed.
            if (AutoStartPermissionHelper.getInstance().isAutoStartSupported(context)) {
                AutoStartPermissionHelper.getInstance().openAutoStartSettings(context);
            }
        }
    }

    private static void showPermissionDialog(final Context context) {
        // The dialog shows only if at least one op is not MODE_ALLOWED. Because checkAppOp answers
        // true on any failure, a reflection error suppresses the dialog.
        if (!checkAppOp(context, 10020) || !checkAppOp(context, 10021)) {
            new AlertDialog.Builder(context)
                    .setTitle(R.string.app_name)
                    .setMessage(R.string.hippo_allow_permission)
                    .setPositiveButton(R.string.hippo_settings, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = createPermissionEditorIntent(context);
                            if (intent != null) {
                                try {
                                    context.startActivity(intent);
                                } catch (Exception e) {
                                    try {
                                        // Reached when the MIUI editor cannot be started. Opens
                                        // this app's details page in system Settings through a
                                        // package: URI, and a failure here is only logged.
                                        Intent intent1 = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        Uri uri = Uri.parse("package:" + context.getPackageName());
                                        intent1.setData(uri);
                                        context.startActivity(intent1);
                                    } catch (Exception e1) {
                                        e1.printStackTrace();
                                    }
                                }
                            }

                        }
                    })
                    .setNegativeButton(R.string.hippo_not_now, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).create().show();
        }
    }

    /**
     * Builds the MIUI permission-editor intent carrying this process's uid and the app's package
     * name. It never returns null.
     */
    private static Intent createPermissionEditorIntent(final Context context) {
        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        intent.putExtra("extra_package_uid", Process.myUid());
        intent.putExtra("extra_pkgname", context.getPackageName());
        return intent;
    }

    /**
     * Looks up checkOpNoThrow by reflection with an int op code and this process's uid. Returns
     * whether the result is MODE_ALLOWED, and returns true when any step throws.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static boolean checkAppOp(final Context context, final int appOp) {
        try {
            AppOpsManager appOpsManager = ((AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE));
            Method method = AppOpsManager.class.getMethod("checkOpNoThrow", int.class, int.class, String.class);
            int result = (Integer) method.invoke(appOpsManager, appOp, Process.myUid(), context.getPackageName());
            return result == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    private static boolean isMiuiRom() {
        // Any non-empty value of the MIUI version property counts as a MIUI ROM.
        return !TextUtils.isEmpty(AndroidUtilities.getSystemProperty("ro.miui.ui.version.name"));
    }
}
