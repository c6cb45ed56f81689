package obvalin.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CheckerDocumentUrl implements Parcelable {

    public static final Creator<CheckerDocumentUrl> CREATOR = new Creator<CheckerDocumentUrl>() {
        @Override
        public CheckerDocumentUrl createFromParcel(Parcel in) {
            return new CheckerDocumentUrl(in);
        }

        @Override
        public CheckerDocumentUrl[] newArray(int size) {
            return new CheckerDocumentUrl[size];
        }
    };


    public CheckerDocumentUrl() {
    }

    protected CheckerDocumentUrl(Parcel in) {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
