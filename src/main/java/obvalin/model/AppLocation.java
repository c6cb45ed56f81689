/*
 * Location sample holding coordinates, accuracy, altitude and speed copied from an Android
 * Location, plus battery level and three status flags. The flags stored, flagged and synced are
 * kept as bytes holding 1 or 0; they are set from booleans and read back by comparing with 1. The
 * object moves between components as a Parcelable.
 */
package obvalin.model;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Data structure to store location information
 */
public final class AppLocation implements Parcelable {

    private long time;
    private double latitude;
    private double longitude;
    private transient float speed;
    private float accuracy;
    private byte stored, flagged, synced;
    private int batteryLevel;
    private double altitude;

    public float getAccuracy() {
        return accuracy;
    }

    public double getAltitude() {
        return altitude;
    }

    public int getBatteryLevel() {
        return batteryLevel;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getSpeed() {
        return speed;
    }

    public long getTime() {
        return time;
    }

    public boolean isStored() {
        return stored == 1;

    }

    public boolean isSynced() {
        return synced == 1;

    }

    public boolean isFlagged() {
        return flagged == 1;
    }

    public void setBatteryLevel(int batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    public void setStored(boolean stored) {
        this.stored = (byte) (stored ? 1 : 0);
    }

    public void setSynced(boolean synced) {
        this.synced = (byte) (synced ? 1 : 0);
    }

    public void setFlagged(boolean flagged) {
        this.flagged = (byte) (flagged ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(time);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeFloat(speed);
        dest.writeFloat(accuracy);
        dest.writeDouble(altitude);

        // Flags are written in the order flagged, stored, synced, and the Parcel constructor reads
        // them in that same order; swapping either side would mix the flags up. speed is parceled
        // even though it is transient, because transient only affects Java serialization.
        dest.writeByte(flagged);
        dest.writeByte(stored);
        dest.writeByte(synced);
        dest.writeInt(batteryLevel);
    }

    private AppLocation(Parcel in) {
        time = in.readLong();
        latitude = in.readDouble();
        longitude = in.readDouble();
        speed = in.readFloat();
        accuracy = in.readFloat();
        altitude = in.readDouble();
        flagged = in.readByte();
        stored = in.readByte();
        synced = in.readByte();
        batteryLevel = in.readInt();
    }

    public static final Parcelable.Creator<AppLocation> CREATOR = new Parcelable.Creator<AppLocation>() {
        public AppLocation createFromParcel(Parcel source) {
            return new AppLocation(source);
        }

        public AppLocation[] newArray(int size) {
            return new AppLocation[size];
        }
    };

    public AppLocation(Location location) {
        this.latitude = location.getLatitude();
        this.longitude = location.getLongitude();
        this.accuracy = location.getAccuracy();
        this.altitude = location.getAltitude();
        // The timestamp is the device clock when this object is built, not Location.getTime(), so
        // a delayed fix is stamped with the later moment.
        time = System.currentTimeMillis();
        this.speed = location.getSpeed();
    }

    /**
     * Leaves every field at zero, so all three flags read false until set.
     */
    public AppLocation() {
    }
}
