/*
 * Parcelable holder of three strings for a map service: an API key, a client id and a signature,
 * moved through a Parcel in that order. Only apiKey has a setter; clientId and signature are
 * read-only after construction.
 */
package obvalin.model.jungleworks;

import android.os.Parcel;
import android.os.Parcelable;

public class GoogleMap implements Parcelable {

    public static final Creator<GoogleMap> CREATOR = new Creator<GoogleMap>() {
        @Override
        public GoogleMap createFromParcel(Parcel in) {
            return new GoogleMap(in);
        }

        @Override
        public GoogleMap[] newArray(int size) {
            return new GoogleMap[size];
        }
    };

    private String apiKey;
    private String clientId;
    private String signature;

    public GoogleMap() {
    }

    /**
     * Reads apiKey, clientId and signature in the order writeToParcel writes them; as all three
     * are strings, a mismatch would swap credentials with no error.
     */
    protected GoogleMap(Parcel in) {
        apiKey = in.readString();
        clientId = in.readString();
        signature = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(apiKey);
        dest.writeString(clientId);
        dest.writeString(signature);
    }

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public String getClientId() {
        return clientId;
    }

    public String getSignature() {
        return signature;
    }

}
