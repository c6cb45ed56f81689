package obvalin.model.jungleworks;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable pairing a name with an int type; the meaning of type values is not defined here.
 */
public class JungleMap implements Parcelable {

    public static final Creator<JungleMap> CREATOR = new Creator<JungleMap>() {
        @Override
        public JungleMap createFromParcel(Parcel in) {
            return new JungleMap(in);
        }

        @Override
        public JungleMap[] newArray(int size) {
            return new JungleMap[size];
        }
    };
    private String name;
    private int type;
    private String token;

    /**
     * The read order must mirror writeToParcel (name string, then type int, then token string), or
     * the int would be read from the string's bytes.
     */
    protected JungleMap(Parcel in) {
        name = in.readString();
	     type = in.readInt();
        token = in.readString();
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeInt(this.type);
        dest.writeString(this.token);
    }

    public String getToken() {
        return token;
    }
}
