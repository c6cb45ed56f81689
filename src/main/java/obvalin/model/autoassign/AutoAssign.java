/*
 * Carries auto-assignment settings parsed by Gson, with most values kept as the raw strings the
 * JSON gave, plus a nested auto_assign object of the same type and three integer flags. Small
 * accessors turn the raw broadcast type and shortest-time values into ints and booleans for
 * callers. The object, nested copy included, moves through a Parcel field by field, and the
 * constructor must read in exactly the order writeToParcel writes.
 */
package obvalin.model.autoassign;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import obvalin.utility.Utils;

public class AutoAssign implements Parcelable {

    /**
     * Same type as the enclosing class, so settings can nest. A null nested value is written by
     * writeParcelable and read back by readParcelable as null.
     */
    @SerializedName("auto_assign")
    private AutoAssign autoAssign;
    /**
     * Not written to or read from the parcel, so it is null on a copy rebuilt from one.
     */
    @SerializedName("geofence")
    private Geofence geofence;

    @SerializedName("startingRadius")
    private String startingRadius;

    @SerializedName("acceptTime")
    private String acceptTime;

    @SerializedName("attemptLimit")
    private String attemptLimit;

    @SerializedName("retryLimit")
    private String retryLimit;

    @SerializedName("broadcast_type")
    private String broadcastType;

    @SerializedName("batchTime")
    private String batchTime;

    @SerializedName("is_enabled")
    private String isEnabled;

    @SerializedName("radiusLimit")
    private String radiusLimit;

    @SerializedName("offline_agents")
    private String offlineAgents;

    @SerializedName("batchSize")
    private String batchSize;

    @SerializedName("radius")
    private String radius;

    @SerializedName("expires_in")
    private String expiresIn;

    @SerializedName("tasks")
    private String tasks;

    @SerializedName("incRadius")
    private String incRadius;

    /**
     * Typed as Object because Gson may hand back a string, a list or a map here; writeToParcel
     * flattens it to a string.
     */
    @SerializedName("teams")
    private Object teams;

    @SerializedName("isShortestTime")
    private int isShortestTime;

    @SerializedName("is_shortest_time_pool_enabled")
    private int isShortestTimePoolEnabled;

    @SerializedName("shortest_same_pickup_radius")
    private int shortestSamePickupRadius;

    protected AutoAssign(Parcel in) {
        autoAssign = in.readParcelable(AutoAssign.class.getClassLoader());
        startingRadius = in.readString();
        acceptTime = in.readString();
        attemptLimit = in.readString();
        retryLimit = in.readString();
        broadcastType = in.readString();
        batchTime = in.readString();
        isEnabled = in.readString();
        radiusLimit = in.readString();
        offlineAgents = in.readString();
        batchSize = in.readString();
        radius = in.readString();
        expiresIn = in.readString();
        tasks = in.readString();
        incRadius = in.readString();
        // teams comes back as the JSON text it was written as
        teams = in.readString();
        isShortestTime = in.readInt();
        isShortestTimePoolEnabled = in.readInt();
        shortestSamePickupRadius = in.readInt();
    }

    public static final Creator<AutoAssign> CREATOR = new Creator<AutoAssign>() {
        @Override
        public AutoAssign createFromParcel(Parcel in) {
            return new AutoAssign(in);
        }

        @Override
        public AutoAssign[] newArray(int size) {
            return new AutoAssign[size];
        }
    };

    /**
     * Returns 1 without parsing when Utils.isBlank reports the text blank; any other text goes to
     * Utils.parseIntSafe, and its result is the code.
     */
    public int getBroadcastTypeCode() {
        return Utils.isBlank(broadcastType) ? 1 : Utils.parseIntSafe(broadcastType);
    }

    public int getShortestSamePickupRadius() {
        return shortestSamePickupRadius;
    }

    /**
     * Only the exact value 1 counts as enabled, so 0, 2 or -1 all give false; the pool flag below
     * follows the same rule.
     */
    public boolean isShortestTimeEnabled() {
        return isShortestTime == 1;
    }
    public boolean isShortestTimePoolEnabledFlag() {
        return isShortestTimePoolEnabled == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(autoAssign, flags);
        dest.writeString(startingRadius);
        dest.writeString(acceptTime);
        dest.writeString(attemptLimit);
        dest.writeString(retryLimit);
        dest.writeString(broadcastType);
        dest.writeString(batchTime);
        dest.writeString(isEnabled);
        dest.writeString(radiusLimit);
        dest.writeString(offlineAgents);
        dest.writeString(batchSize);
        dest.writeString(radius);
        dest.writeString(expiresIn);
        dest.writeString(tasks);
        dest.writeString(incRadius);
        // A string is written as is and any other object is serialized to JSON by Gson, so a list
        // of two team ids goes in as its JSON array text; null stays null.
        dest.writeString(teams == null ? null
                : teams instanceof String ? (String) teams : new Gson().toJson(teams));
        dest.writeInt(isShortestTime);
        dest.writeInt(isShortestTimePoolEnabled);
        dest.writeInt(shortestSamePickupRadius);
    }


}
