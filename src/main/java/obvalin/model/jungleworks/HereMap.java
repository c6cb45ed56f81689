/*
 * Carries a pair of strings, appId and appCode, that can be sent between Android components as a
 * Parcel. The only constructor takes a Parcel, so instances are built through CREATOR.
 */
package obvalin.model.jungleworks;

import android.os.Parcel;
import android.os.Parcelable;

public class HereMap implements Parcelable {

    public static final Creator<HereMap> CREATOR = new Creator<HereMap>() {
        @Override
        public HereMap createFromParcel(Parcel in) {
            return new HereMap(in);
        }

        @Override
        public HereMap[] newArray(int size) {
            return new HereMap[size];
        }
    };
    private String appId;
    private String appCode;

    /**
     * Reads appId first and then appCode, the same order writeToParcel writes them. Swapping
     * either side would swap the two values.
     */
    protected HereMap(Parcel in) {
        appId = in.readString();
	     appCode = in.readString();
    }

    public String getAppCode() {
        return appCode;
    }

    public String getAppId() {
        return appId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.appId);
        dest.writeString(this.appCode);
    }
}
