/*
 * Gson model of a coordinate pair: the fields bind to the JSON keys "lat" and "lng" and carry
 * Expose, so Expose-only Gson setups include them. Each field stays null when its key is absent.
 */
package product.clicklabs.mivevex.driver.retrofit.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A point of a place-details reply.
 */
public class Location {

    @SerializedName("lat")
    @Expose
    private Double lat;
    @SerializedName("lng")
    @Expose
    private Double lng;

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getLng() {
        return lng;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }
}
