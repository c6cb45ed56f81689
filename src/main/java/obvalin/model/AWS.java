/*
 * Parcelable set of storage credentials: an access key, a secret key, a base URL, and a nested AWS
 * object holding a second set for face comparison. Reading and writing handle the fields in the
 * same order, which must stay in step when fields are added.
 */
package obvalin.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Storage credentials of the fleet: where uploads go, and the keys for face comparison.
 */
public class AWS implements Parcelable {

    public static final Creator<AWS> CREATOR = new Creator<AWS>() {
        @Override
        public AWS createFromParcel(Parcel in) {
            return new AWS(in);
        }

        @Override
        public AWS[] newArray(int size) {
            return new AWS[size];
        }
    };

    private String accessKey;
    private String secretKey;
    private String baseUrl;
    /**
     * The nested value has the same type; null is allowed, and the parcel writes it and reads it
     * back as null.
     */
    private AWS rekognitionCredentials;

    public AWS() {
    }

    protected AWS(Parcel in) {
        accessKey = in.readString();
        secretKey = in.readString();
        baseUrl = in.readString();
        rekognitionCredentials = in.readParcelable(AWS.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(accessKey);
        dest.writeString(secretKey);
        dest.writeString(baseUrl);
        dest.writeParcelable(rekognitionCredentials, flags);
    }

    public String getAccessKey() {
        return accessKey;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    /**
     * baseUrl is the only field here with a setter.
     */
    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public AWS getRekognitionCredentials() {
        return rekognitionCredentials;
    }

}
