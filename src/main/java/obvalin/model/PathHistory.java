/*
 * One recorded path point: latitude and longitude read as strings from the JSON keys lat and lng,
 * plus an offline flag.
 */
package obvalin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PathHistory {

    @Expose
    @SerializedName("lat")
    private String latitude;
    @Expose
    @SerializedName("lng")
    private String longitude;
    @Expose
    @SerializedName("offline")
    private int offline;

    public Double getLatitude() {
        // Parses the stored string on each call, and Double.valueOf throws on null or non-numeric
        // text.
        return Double.valueOf(this.latitude);
    }

    public Double getLongitude() {
        return Double.valueOf(this.longitude);
    }
}
