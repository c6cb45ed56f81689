package obvalin.utility.apis;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DirectionData$Data {

    @SerializedName("paths")
    @Expose
    private List<DirectionData$Path> paths;

    /**
     * Package-private; read only by GAPIDirections, which takes the first entry.
     */
    List<DirectionData$Path> getPaths() {
        return paths;
    }
}
