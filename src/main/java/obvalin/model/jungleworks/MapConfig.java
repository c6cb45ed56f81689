/*
 * Bundles an int provider selector with up to four nested parcelable map settings, so the whole
 * set travels in one Parcel. writeToParcel and the Parcel constructor must agree on the order: the
 * int first, then googleMap, hereMap, mapBox and jungleMap.
 */
package obvalin.model.jungleworks;

import android.os.Parcel;
import android.os.Parcelable;

public class MapConfig implements Parcelable {

    public static final Creator<MapConfig> CREATOR = new Creator<MapConfig>() {
        @Override
        public MapConfig createFromParcel(Parcel in) {
            return new MapConfig(in);
        }

        @Override
        public MapConfig[] newArray(int size) {
            return new MapConfig[size];
        }
    };
    private int mapProvider;
    private GoogleMap googleMap;
    private HereMap hereMap;
    private MapBox mapBox;
    private JungleMap jungleMap;

    protected MapConfig(Parcel in) {
        mapProvider = in.readInt();
        // Each readParcelable gets the nested class's own loader so the class name stored in the
        // parcel can be resolved. A field written as null reads back as null.
        googleMap = in.readParcelable(GoogleMap.class.getClassLoader());
        hereMap = in.readParcelable(HereMap.class.getClassLoader());
        mapBox = in.readParcelable(MapBox.class.getClassLoader());
        jungleMap = in.readParcelable(JungleMap.class.getClassLoader());
    }

    public GoogleMap getGoogleMap() {
        return googleMap;
    }

    public HereMap getHereMap() {
        return hereMap;
    }

    public JungleMap getJungleMap() {
        return jungleMap;
    }

    public MapBox getMapBox() {
        return mapBox;
    }

    /**
     * Returned as stored; this class puts no range on the value.
     */
    public int getMapProvider() {
        return mapProvider;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mapProvider);
        dest.writeParcelable(this.googleMap, flags);
        dest.writeParcelable(this.hereMap, flags);
        dest.writeParcelable(this.mapBox, flags);
        dest.writeParcelable(this.jungleMap, flags);
    }
}
