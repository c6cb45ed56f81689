/*
 * Gson models for a directions response: Data holds a list of Path entries, and each Path carries
 * time, distance and a points string that GAPIDirections passes to MapUtils.decodePolyline.
 */
package obvalin.utility.apis;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DirectionData {

public static class Data {

    @SerializedName("paths")
    @Expose
    private List<Path> paths;

    List<Path> getPaths() {
        return paths;
    }
}

public static class Path {

    @SerializedName("time")
    @Expose
    private Double time;

    @SerializedName("distance")
    @Expose
    private Double distance;

    @SerializedName("points")
    @Expose
    private String points;

    public Double getDistance() {
        return distance;
    }

    public String getPoints() {
        return points;
    }
}
}
