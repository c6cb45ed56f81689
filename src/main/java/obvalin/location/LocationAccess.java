/*
 * Gets location access in two steps. Without fine location permission it asks for fine and coarse
 * permission under REQUEST_LOCATION_PERMISSION; once that is granted it opens the system location
 * settings under REQUEST_ENABLE_GPS. The activity's result callbacks receive those codes and must
 * carry on from there.
 */
package obvalin.location;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;

/**
 * Asks the agent for location permission and for switching location on.
 */
public class LocationAccess {

    public static final int REQUEST_LOCATION_PERMISSION = 1001;
    public static final int REQUEST_ENABLE_GPS = 1002;

    public static void requestLocationAccess(Activity activity) {
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            requestGpsEnable(activity);
            return;
        }
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION_PERMISSION);
    }

    public static void requestGpsEnable(Activity activity) {
        // Opened whenever permission is held, whether or not location is already on.
        activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), REQUEST_ENABLE_GPS);
    }
}
