package obvalin.metering.datastructure;

import com.google.android.gms.maps.model.LatLng;

import obvalin.utility.Utils;

/**
 * Util class to store lat lng pairs along with the distance between them.
 */
public class LatLngPair {
    private LatLng start, end;
    private double distance;

    public LatLngPair(LatLng start, LatLng end, double distance) {
        this.start = start;
        this.end = end;
        this.distance = distance;
    }

    /**
     * Any failure, including a null or non-LatLngPair argument, is caught and reported as not
     * equal. Distance is never compared, and no matching hashCode is defined alongside this.
     */
    @Override public boolean equals(Object obj) {
        try {
            LatLngPair object = (LatLngPair) obj;
            // Both the start points and the end points must match for the pairs to be equal.
            if (Utils.compareDoubles(object.start.latitude, start.latitude) != 0
                    || Utils.compareDoubles(object.start.longitude, start.longitude) != 0)
                return false;
            if (Utils.compareDoubles(object.end.latitude, end.latitude) != 0)
                return false;
            if (Utils.compareDoubles(object.end.longitude, end.longitude) != 0)
                return false;
        } catch (Exception e1) {
            e1.printStackTrace();
            return false;
        }
        return true;
    }

    @Override public String toString() {
        return start + " " + end + " " + distance;
    }
}
