/*
 * Holds a task location as an address, a coordinates string and an optional LatLng, and parcels
 * all three so a Location can move between screens. The Parcel constructor reads them back in the
 * same order that writeToParcel writes them: address, coordinates, then latLng.
 */
package obvalin.model.subtask;

public class Location implements android.os.Parcelable {

    private String address;
    private String coordinates;
    private com.google.android.gms.maps.model.LatLng latLng;

    public Location() {
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCoordinates() {
        return coordinates;
    }

    public com.google.android.gms.maps.model.LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(com.google.android.gms.maps.model.LatLng latLng) {
        this.latLng = latLng;
    }

    protected Location(android.os.Parcel in) {
        address = in.readString();
        coordinates = in.readString();
        // LatLng is itself Parcelable, so its class loader is passed to resolve its type while
        // unparceling. A null latLng written by writeParcelable comes back as null.
        latLng = in.readParcelable(com.google.android.gms.maps.model.LatLng.class.getClassLoader());
    }

    public static final Creator<Location> CREATOR = new Creator<Location>() {
        @Override
        public Location createFromParcel(android.os.Parcel in) {
            return new Location(in);
        }

        @Override
        public Location[] newArray(int size) {
            return new Location[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeString(address);
        dest.writeString(coordinates);
        dest.writeParcelable(latLng, flags);
    }
}
