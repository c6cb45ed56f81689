/*
 * Gson target holding a single integer job type for a geofence.
 */
package obvalin.model.autoassign;

import com.google.gson.annotations.SerializedName;

public class Geofence {

    @SerializedName("geofence_job_type")
    private int geofenceJobType;
}
