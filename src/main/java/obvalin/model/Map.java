/*
 * Parcelable holder of three strings, key, apiKey and mapKey, moved through a Parcel in that fixed
 * order; mapKey has a getter but no setter, so it is set only by the Parcel constructor or by
 * whatever fills the private field.
 */
package obvalin.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Map implements Parcelable {

    public static final Creator<Map> CREATOR = new Creator<Map>() {
        @Override
        public Map createFromParcel(Parcel in) {
            return new Map(in);
        }

        @Override
        public Map[] newArray(int size) {
            return new Map[size];
        }
    };

    private String key;
    private String apiKey;
    private String mapKey;

    public Map() {
    }

    /**
     * Reads the three strings in the order writeToParcel writes them; a change to one side must be
     * mirrored on the other, since all three share one type and would silently trade places.
     */
    protected Map(Parcel in) {
        key = in.readString();
        apiKey = in.readString();
        mapKey = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(apiKey);
        dest.writeString(mapKey);
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public String getMapKey() {
        return mapKey;
    }

}
