/*
 * Gson model of a place's geometry that reads only the location key. @Expose matters only to a
 * Gson set to skip fields that lack it.
 */
package product.clicklabs.mivevex.driver.retrofit.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The geometry of a place: its location.
 */
public class Geometry {

    @SerializedName("location")
    @Expose
    private Location location;

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }
}
