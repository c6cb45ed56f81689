/*
 * Takes broadcasts whose action is obvalin.location_fused and that carry a location result, and
 * passes the result's last fix to the listener held by GpsDistanceCalculator. Other broadcasts,
 * and results without a fix, are dropped.
 */
package obvalin.metering;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;

import com.google.android.gms.location.LocationResult;

/**
 * Receives the fused location broadcasts requested by FusedLocationFetcherBackgroundHigh and hands
 * each fix to the distance calculator.
 */
public class FusedLocationReceiverBackgroundHigh extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!"obvalin.location_fused".equals(intent.getAction()) || !LocationResult.hasResult(intent))
            return;
        Location location = LocationResult.extractResult(intent).getLastLocation();
        if (location == null)
            return;
        if (GpsDistanceCalculator.locationUpdateListener == null) {
            // getInstance is called when the listener is unset, because the next line uses that
            // listener at once.
            GpsDistanceCalculator.getInstance(context);
        }
        GpsDistanceCalculator.locationUpdateListener.onLocationUpdate(location);
    }
}
