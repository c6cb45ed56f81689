/*
 * Gson model of one entry in that results list, binding only its "geometry" object; Gson skips any
 * other keys of the entry.
 */
package product.clicklabs.mivevex.driver.retrofit.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One place of a place-details reply.
 */
public class Result {

    @SerializedName("geometry")
    @Expose
    private Geometry geometry;

    public Geometry getGeometry() {
        return geometry;
    }

    public void setGeometry(Geometry geometry) {
        this.geometry = geometry;
    }
}
