package obvalin.utility.mi;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import obvalin.utility.Prefs;

/**
 * MIUI keeps apps from opening screens from the background until the user allows it in the
 * app's MIUI permission page.
 */
public class MIUIUtils {

    /**
     * On a Xiaomi device, opens the MIUI permission page once and returns true; false elsewhere or
     * when it was shown before.
     */
    public static boolean requestPermissionIfNeeded(Activity activity) {
        if (!"xiaomi".equalsIgnoreCase(Build.MANUFACTURER)
                || Prefs.with(activity).getBoolean("obvalin_miui_permission_asked", false)) {
            return false;
        }
        Prefs.with(activity).putBoolean("obvalin_miui_permission_asked", true);
        try {
            Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
            intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
            intent.putExtra("extra_pkgname", activity.getPackageName());
            activity.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
