/*
 * Subscribes itself to whichever of the GPS and network providers are enabled, asking for updates
 * no more often than interval milliseconds, with no minimum distance, delivered on the main
 * thread. The constructor starts at once. Each fix goes to the listener tagged with the caller's
 * request code, so one listener can tell several fetchers apart. The started flag keeps repeated
 * start calls from registering twice, and restart re-reads which providers are on.
 */
package obvalin.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

/**
 * Requests location updates from the device's providers every interval milliseconds and hands
 * each fix, with the request code given, to the listener.
 */
public class LocationFetcher implements LocationListener {

    public interface OnLocationChangedListener {
        void onLocationChanged(Location location, int requestCode);
    }

    private final Context context;
    private final long interval;
    private final int requestCode;
    private final OnLocationChangedListener listener;
    /**
     * True once at least one provider was registered; it stays false if none is enabled, so a
     * later start tries again.
     */
    private boolean started;

    public LocationFetcher(Context context, long interval, int requestCode, OnLocationChangedListener listener) {
        // The application context is kept so that holding it does not keep the caller's activity
        // alive.
        this.context = context.getApplicationContext();
        this.interval = interval;
        this.requestCode = requestCode;
        this.listener = listener;
        start();
    }

    @SuppressLint("MissingPermission")
    public void start() {
        if (started) return;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) return;
        try {
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (manager.isProviderEnabled(provider)) {
                    manager.requestLocationUpdates(provider, interval, 0f, this, Looper.getMainLooper());
                    started = true;
                }
            }
        } catch (SecurityException e) {
            // Thrown when location permission is missing; the fetcher then stays stopped unless an
            // earlier provider in the loop had already been registered.
            e.printStackTrace();
        }
    }

    public void startLocationUpdates() {
        start();
    }

    public void stop() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager != null) {
            manager.removeUpdates(this);
        }
        started = false;
    }

    public void stopLocationUpdates() {
        stop();
    }

    public void restart() {
        stop();
        start();
    }

    @Override
    public void onLocationChanged(Location location) {
        if (listener != null) {
            listener.onLocationChanged(location, requestCode);
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
