/*
 * Keeps the agent's latest position in static fields and mirrors it to preferences as strings.
 * saveLocation moves the current pair into lastLatitude and lastLongitude before storing the new
 * fix. Every getter reads back from preferences and falls back to the in-memory values when
 * nothing is stored, and most other methods are aliases of these two paths. It also converts
 * between LatLng and Location and reports whether providers are on or a fix is mocked.
 */
package obvalin.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;

import com.google.android.gms.maps.model.LatLng;

import java.util.Locale;

import obvalin.utility.Prefs;

/**
 * The agent's last known position: kept in memory (latitude/longitude) and in preferences, so it
 * survives a restart.
 */
public class LocationUtils {

    /**
     * Starts at 0.0, so before any save or stored value the position read back is 0,0.
     */
    public static double latitude;
    public static double longitude;
    /**
     * Holds the position from before the latest saveLocation call; it is not written to
     * preferences.
     */
    public static double lastLatitude;
    public static double lastLongitude;

    /**
     * Loads the saved position into memory.
     */
    public static void init(Context context) {
        // Call this once before reading latitude and longitude directly; it fills them from
        // preferences, or leaves them unchanged when nothing is stored.
        Location location = getLastKnownLocation(context);
        latitude = location.getLatitude();
        longitude = location.getLongitude();
    }

    public static void saveLocation(Context context, Location location) {
        // A null fix leaves both memory and preferences as they were.
        if (location == null) return;
        lastLatitude = latitude;
        lastLongitude = longitude;
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        // Written with String.valueOf and read back with Double.parseDouble, so the double
        // round-trips exactly.
        Prefs.with(context).putString("obvalin_last_latitude", String.valueOf(latitude));
        Prefs.with(context).putString("obvalin_last_longitude", String.valueOf(longitude));
    }

    public static void updateLocation(Context context, Location location) {
        saveLocation(context, location);
    }

    public static void updateLastLocation(Context context, Location location) {
        saveLocation(context, location);
    }

    public static Location getLastKnownLocation(Context context) {
        // A fresh Location built from the stored values; it carries only coordinates, with no
        // time, accuracy or speed.
        Location location = new Location("saved");
        location.setLatitude(Double.parseDouble(Prefs.with(context).getString("obvalin_last_latitude", String.valueOf(latitude))));
        location.setLongitude(Double.parseDouble(Prefs.with(context).getString("obvalin_last_longitude", String.valueOf(longitude))));
        return location;
    }

    public static Location getLastLocation(Context context) {
        return getLastKnownLocation(context);
    }

    public static Location getCurrentLocation(Context context) {
        return getLastKnownLocation(context);
    }

    public static LatLng getLatLng(Context context) {
        Location location = getLastKnownLocation(context);
        return new LatLng(location.getLatitude(), location.getLongitude());
    }

    public static LatLng getLastKnownLatLng(Context context) {
        return getLatLng(context);
    }

    public static LatLng getLastLatLng(Context context) {
        return getLatLng(context);
    }

    public static LatLng getCurrentLatLng(Context context) {
        return getLatLng(context);
    }

    public static double getLatitude(Context context) {
        return getLastKnownLocation(context).getLatitude();
    }

    public static double getLongitude(Context context) {
        return getLastKnownLocation(context).getLongitude();
    }

    public static String getLatitudeString(Context context) {
        return String.valueOf(getLatitude(context));
    }

    public static String getLongitudeString(Context context) {
        return String.valueOf(getLongitude(context));
    }

    public static String getLocationString(Context context, Location location) {
        // Locale.ENGLISH keeps a dot as the decimal mark, so the comma only separates the two
        // numbers; %f gives six decimals, e.g. 12.345678,-1.500000.
        return location == null ? "" : String.format(Locale.ENGLISH, "%f,%f", location.getLatitude(), location.getLongitude());
    }

    public static Location toLocation(LatLng latLng) {
        Location location = new Location("task");
        location.setLatitude(latLng.latitude);
        location.setLongitude(latLng.longitude);
        return location;
    }

    public static Location latLngToLocation(LatLng latLng) {
        return toLocation(latLng);
    }

    public static boolean isGpsEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public static boolean isNetworkLocationEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * 1 when a location provider is on, 0 when all are off.
     */
    public static int getLocationState(Context context) {
        // Network alone on, with GPS off, still gives 1.
        return isGpsEnabled(context) || isNetworkLocationEnabled(context) ? 1 : 0;
    }

    public static boolean isMockLocation(Context context, Location location) {
        if (location == null) return false;
        // Location.isMock exists from API 31 (S) onward; older versions use isFromMockProvider.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? location.isMock() : location.isFromMockProvider();
    }
}
