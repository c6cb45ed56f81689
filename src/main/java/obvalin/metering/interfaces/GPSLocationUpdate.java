package obvalin.metering.interfaces;

import android.content.Context;
import android.location.Location;

/**
 * Receives the metered fixes; asked to restart the location fetcher when fixes stop coming.
 */
public interface GPSLocationUpdate {

    void onLocationUpdate(Location location);

    void onFetcherRestart(Context context);
}
