/*
 * Summarises a tracked route read from JSON: its path points, elapsed seconds, distance in metres
 * with a display unit, and the number of completed tasks. It converts the distance and time for
 * display and picks the matching label.
 */
package obvalin.model;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import obvalin.agent.sdk.R;
import obvalin.appdata.Restring;

public final class PathHistoryData {

    @Expose
    @SerializedName("path_history")
    private List<PathHistory> pathHistory = new ArrayList<>();

    @Expose
    @SerializedName("time_in_sec")
    private Integer timeInSec;

    @Expose
    @SerializedName("distance_in")
    private String distanceIn;

    @Expose
    @SerializedName("distance_in_metres")
    private String distanceInMetres;

    @Expose
    @SerializedName("completed_tasks")
    private Integer completedTasks;


    public Integer getCompletedTasks() {
        return this.completedTasks;
    }

    public float getDistanceCovered() {
        double div = 1.0d;
        // A null unit or "KM" in any case means kilometres, at 0.001 per metre; any other unit
        // means miles, at 6.21371E-4 per metre. For example, 1500 metres gives 1.5 km or about
        // 0.932 miles.
        if (this.distanceIn == null || this.distanceIn.equalsIgnoreCase("KM")) {
            div = 0.001d;
        } else {
            div = 6.21371E-4d;
        }
        double distance = 0d;
        try {
            // A null or unparseable metre value leaves distance at 0 instead of throwing.
            distance = Double.parseDouble(distanceInMetres);
        } catch (Exception e) {
        }
        return Float.parseFloat(String.valueOf(div * distance));
    }

    public String getDistanceCoveredText(final Context context) {
        // Uses the same unit test as getDistanceCovered, so the label always matches the number.
        return Restring.getLocalizedString(context, this.distanceIn == null || this.distanceIn.equalsIgnoreCase("KM") ? R.string.km_covered_text : R.string.miles_covered_text);
    }

    public List<PathHistory> getPathHistory() {
        return this.pathHistory;
    }

    public float getTimeInHours() {
        // Multiplies by about 1/3600, so 7200 seconds gives roughly 2.0 hours.
        return this.timeInSec * 0.000277778f;
    }

}
