/*
 * Immutable record of one stored path section, built in a single constructor call. Start and end
 * coordinates are wrapped into LatLng at construction. Several int parameters are stored under
 * other names: sectionIncomplete becomes hasChildren, acknowledged becomes syncStatus, isMock
 * becomes mock, isHighAccuracy becomes gps and isInternetAvailable becomes network.
 */
package obvalin.metering.datastructure;

import com.google.android.gms.maps.model.LatLng;

/**
 * One stored section of the metered path, from its start to its end point, with the fix data
 * recorded at its end. A section still incomplete has child sections; one acknowledged by the
 * server is synced.
 */
public class CurrentPathItem {

    public final long id;
    public final long parentId;
    public final LatLng startLatLng;
    public final LatLng endLatLng;
    public final double distance;
    /**
     * Int flags stored exactly as passed in.
     */
    public final int hasChildren;
    public final int googlePathSuccessful;
    public final int syncStatus;
    public final long timestamp;
    public final int mock;
    public final double accuracy;
    public final int gps;
    public final double speed;
    public final double altitude;
    public final int network;
    public final int batteryLevel;
    public final float bearing;

    /**
     * Arguments are positional and many share a type, so swapping two doubles such as accuracy and
     * speed still compiles; callers must keep this order.
     */
    public CurrentPathItem(long id, long parentId, double startLatitude, double startLongitude, double endLatitude,
                           double endLongitude, double distance, int sectionIncomplete, int googlePathSuccessful,
                           int acknowledged, long timestamp, int isMock, double accuracy, int isHighAccuracy, double speed,
                           double altitude, int isInternetAvailable, int batteryLevel, float bearing) {
        this.id = id;
        this.parentId = parentId;
        this.startLatLng = new LatLng(startLatitude, startLongitude);
        this.endLatLng = new LatLng(endLatitude, endLongitude);
        this.distance = distance;
        this.hasChildren = sectionIncomplete;
        this.googlePathSuccessful = googlePathSuccessful;
        this.syncStatus = acknowledged;
        this.timestamp = timestamp;
        this.mock = isMock;
        this.accuracy = accuracy;
        this.gps = isHighAccuracy;
        this.speed = speed;
        this.altitude = altitude;
        this.network = isInternetAvailable;
        this.batteryLevel = batteryLevel;
        this.bearing = bearing;
    }
}
