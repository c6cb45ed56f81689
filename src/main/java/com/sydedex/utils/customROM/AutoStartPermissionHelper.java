/*
 * Finds a vendor app on the device that hosts an auto-start or background-launch settings screen,
 * and opens that screen. A lazily created singleton holds a map from vendor package name to
 * candidate activity class names. openAutoStartSettings walks the installed apps, looks each one
 * up in the map, and hands each match to tryStartActivity, which launches the first candidate that
 * starts. isAutoStartSupported only checks that some mapped package is installed, not that any of
 * its activities can be launched.
 */
package com.sydedex.utils.customROM;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AutoStartPermissionHelper {
    private static AutoStartPermissionHelper instance;

    private String miuiPackage = "com.miui.securitycenter";
    private String miuiActivity = "com.miui.permcenter.autostart.AutoStartManagementActivity";
    private List<String> miuiActivities = Collections.singletonList(miuiActivity);

    private String letvPackage = "com.letv.android.letvsafe";
    private String letvActivity = "com.letv.android.letvsafe.AutobootManageActivity";
    private List<String> letvActivities = Collections.singletonList(letvActivity);

    private String asusPackage = "com.asus.mobilemanager";
    private String asusActivity = "com.asus.mobilemanager.powersaver.PowerSaverSettings";
    private List<String> asusActivities = Collections.singletonList(asusActivity);

    private String huaweiPackage = "com.huawei.systemmanager";
    private String huaweiActivity = "com.huawei.systemmanager.optimize.process.ProtectActivity";
    private List<String> huaweiActivities = Collections.singletonList(huaweiActivity);

    private String huaweiAltPackage = "com.huawei.systemmanager";
    private String huaweiAltActivity = "com.huawei.systemmanager.optimize.process.ProtectActivity";
    private List<String> huaweiAltActivities = Collections.singletonList(huaweiAltActivity);

    private String colorOsPackage = "com.coloros.safecenter";
    private String oppoPackage = "com.oppo.safe";
    private String colorOsStartupActivity = "com.coloros.safecenter.permission.startup.StartupAppListActivity";
    private String oppoStartupActivity = "com.oppo.safe.permission.startup.StartupAppListActivity";

    private String colorOsStartupAppActivity = "com.coloros.safecenter.startupapp.StartupAppListActivity";
    /**
     * Both the ColorOS and OPPO map entries share this list. It is tried in this order, so the
     * first activity that starts wins.
     */
    private List<String> startupActivities = Arrays.asList(colorOsStartupActivity, oppoStartupActivity, colorOsStartupAppActivity);

    private String iqooPackage = "com.iqoo.secure";
    private String vivoPackage = "com.vivo.permissionmanager";
    private String iqooWhiteListActivity = "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity";
    private String vivoBgStartupActivity = "com.vivo.permissionmanager.activity.BgStartUpManagerActivity";
    private String iqooBgStartupActivity = "com.iqoo.secure.ui.phoneoptimize.BgStartUpManager";

    /**
     * Both the iQOO and vivo map entries share this list. Each name is launched under whichever of
     * the two packages is being tried, even though the names come from both packages.
     */
    private List<String> vivoActivities = Arrays.asList(iqooWhiteListActivity, vivoBgStartupActivity, iqooBgStartupActivity);

    private String evenwellPackage = "com.evenwell.powersaving.g3";
    private String evenwellActivity = "com.evenwell.powersaving.g3.exception.PowerSaverExceptionActivity";
    private List<String> evenwellActivities = Collections.singletonList(evenwellActivity);

    private String oneplusPackage = "com.oneplus.security";
    private String oneplusActivity = "com.oneplus.security.chainlaunch.view.ChainLaunchAppListAct\u200c\u200bivity";
    private List<String> oneplusActivities = Collections.singletonList(oneplusActivity);

    private AutoStartPermissionHelper() {
    }

    /**
     * The instance is created on the first call, and later calls return that same instance.
     */
    public static AutoStartPermissionHelper getInstance() {
        if (instance == null) {
            instance = new AutoStartPermissionHelper();
        }
        return instance;
    }


    /**
     * Reuses one Intent and resets its component on each pass. Returns true on the first activity
     * that starts without throwing. Any exception moves on to the next name, and an empty list or
     * all failures give false.
     */
    private boolean tryStartActivity(Context context, String packageName, List<String> activityNames) {
        Intent intent = new Intent();
        for (String activityName : activityNames) {
            try {
                intent.setComponent(new ComponentName(packageName, activityName));
                context.startActivity(intent);
                return true;

            } catch (Exception e) {
                // activity not available, try the next one
            }
        }

        return false;
    }

    /**
     * This instance field is initialized after the string and list fields above, which the
     * anonymous subclass's initializer reads. Declared earlier, it would store null keys and
     * values. huaweiPackage and huaweiAltPackage are equal strings, so the second put replaces the
     * first entry with an equal list.
     */
    Map<String, List<String>> packageActivityMap = new HashMap<String, List<String>>() {{
        put(miuiPackage, miuiActivities);
        put(letvPackage, letvActivities);
        put(asusPackage, asusActivities);
        put(huaweiPackage, huaweiActivities);
        put(huaweiAltPackage, huaweiAltActivities);
        put(colorOsPackage, startupActivities);
        put(oppoPackage, startupActivities);
        put(iqooPackage, vivoActivities);
        put(vivoPackage, vivoActivities);
        put(evenwellPackage, evenwellActivities);
        put(oneplusPackage, oneplusActivities);
    }};

    public void openAutoStartSettings(Context context) {
        // Flag 0 asks for no extra application metadata. The order of this list decides which
        // vendor screen is tried first.
        List<ApplicationInfo> installedApps = context.getPackageManager().getInstalledApplications(0);
        for (ApplicationInfo appInfo : installedApps) {
            String packageName = appInfo.packageName;
            if (!packageActivityMap.keySet().contains(packageName)) continue;

            List<String> activities = packageActivityMap.get(packageName);
            if (activities == null) continue;

            boolean started = tryStartActivity(context, packageName, activities);
            // Stops at the first package whose screen opened. Otherwise it goes on to the next
            // installed vendor package, and returns quietly if none work.
            if (started) break;
        }
    }

    public boolean isAutoStartSupported(Context context) {
        List<ApplicationInfo> installedApps = context.getPackageManager().getInstalledApplications(0);
        for (ApplicationInfo appInfo : installedApps) {
            // For example, a device with com.oppo.safe installed returns true here, even if none
            // of its three startup activities exist.
            if (packageActivityMap.keySet().contains(appInfo.packageName)) return true;
        }
        return false;
    }
}
