/*
 * Carries two strings, faceId and matchResult, through a Parcel. The only constructor reads from a
 * parcel, so instances come from CREATOR or from subclasses.
 */
package obvalin.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Rekognition implements Parcelable {
    public final static Creator<Rekognition> CREATOR = new Creator<Rekognition>() {
        @Override
        public Rekognition createFromParcel(final Parcel in) {
            return new Rekognition(in);
        }

        @Override
        public Rekognition[] newArray(final int size) {
            return new Rekognition[size];
        }
    };

    private String faceId;

    private String matchResult;


    ///////////////////////////////////// Custom Methods *////////////////////////////////////////////


    protected Rekognition(final Parcel in) {
        // faceId is read before matchResult, the same order writeToParcel uses. Swapping either
        // side would exchange the two values.
        this.faceId = in.readString();
        this.matchResult = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        parcel.writeString(this.faceId);
        parcel.writeString(this.matchResult);
    }

    ///////////////////////////////////// Getters ///////////////////////////////////////////


    public String getFaceId() {
        return faceId;
    }

    public String getMatchResult() {
        return matchResult;
    }
}
