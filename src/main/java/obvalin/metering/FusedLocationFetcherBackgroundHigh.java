/*
 * Requests high-accuracy fused location updates from Google Play services, delivered as broadcasts
 * to FusedLocationReceiverBackgroundHigh through a PendingIntent. startLocationUpdates first
 * removes any earlier request. It then registers a new one only when a provider is on and location
 * permissions are granted, with intervals taken from AppManager's current location mode. The same
 * PendingIntent is rebuilt for both registering and removing, and locationClient is the state that
 * lets stopLocationUpdates act.
 */
package obvalin.metering;

import android.Manifest;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import obvalin.appdata.AppManager;
import obvalin.utility.Log;

public class FusedLocationFetcherBackgroundHigh {
    private static final String TAG = "FusedLocationFetcherBackgroundHigh";
    private Context context;
    private LocationRequest locationRequest;
    private FusedLocationProviderClient locationClient;

    FusedLocationFetcherBackgroundHigh(Context context) {
        this.context = context;
    }

    /**
     * Expects the failure to be an ApiException and logs only its status code.
     */
    private static void logApiException(Exception e) {
        ApiException apiException = (ApiException) e;
        Log.e(TAG, String.valueOf(apiException.getStatusCode()));
    }

    /**
     * True if either the GPS or the network provider is enabled, and false when the lookup throws.
     */
    private boolean isLocationEnabled(Context context) {
        Log.debug(TAG, "isLocationEnabled");
        try {
            ContentResolver contentResolver = context.getContentResolver();
            boolean gpsEnabled = Settings.Secure.isLocationProviderEnabled(contentResolver, LocationManager.GPS_PROVIDER);
            boolean networkEnabled = Settings.Secure.isLocationProviderEnabled(contentResolver, LocationManager.NETWORK_PROVIDER);
            return gpsEnabled || networkEnabled;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private void createLocationRequest() {
        Log.debug(TAG, "createLocationRequest");
        locationRequest = LocationRequest.create();
        // The interval is the mode's refresh frequency and the fastest interval is its minimum
        // refresh rate, both in milliseconds as LocationRequest expects.
        locationRequest.setInterval(AppManager.getInstance().getLocationMode(context).getLocationRefreshFrequency());
        locationRequest.setFastestInterval(AppManager.getInstance().getLocationMode(context).getMinRefreshRate());
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    private PendingIntent createPendingIntent() {
        Intent intent = new Intent(context, FusedLocationReceiverBackgroundHigh.class);
        intent.setAction("obvalin.location_fused");
        // The fixed request code 6981 and fixed action give a matching PendingIntent on every
        // call, so the one passed to removeLocationUpdates identifies the registered request.
        return PendingIntent.getBroadcast(context, 6981, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public void startLocationUpdates() {
        Log.debug(TAG, "connect");
        // Clearing the previous request first keeps repeated starts from leaving two
        // registrations.
        stopLocationUpdates();
        if (isLocationEnabled(context) && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            createLocationRequest();
            locationClient = LocationServices.getFusedLocationProviderClient(context);
            // Coarse permission is also required here. Without it the client is created, but no
            // request is made.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                locationClient.requestLocationUpdates(locationRequest,
                        createPendingIntent())
                        .addOnFailureListener(e -> logApiException(e));
            }
        }
    }

    void stopLocationUpdates() {
        Log.debug(TAG, "destroy");
        try {
            // Null until a start has passed its checks. The client stays set afterwards, so later
            // stops repeat the removal.
            if (null != locationClient) {
                locationClient.removeLocationUpdates(createPendingIntent());
            }
        } catch (Exception e) {
            Log.debug("e", "=" + e.toString());
        }
    }
}
