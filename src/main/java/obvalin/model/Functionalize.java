/*
 * Parcelable holding three strings, an internal functionality value, a target and a url, written
 * and read in that same order. The class declares only a private Parcel constructor, reached
 * through CREATOR, and no getters.
 */
package obvalin.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class Functionalize implements Parcelable {

    public static final Creator<Functionalize> CREATOR = new Creator<Functionalize>() {
        @Override
        public Functionalize createFromParcel(Parcel source) {
            return new Functionalize(source);
        }

        @Override
        public Functionalize[] newArray(int size) {
            return new Functionalize[size];
        }
    };
    private String internalFunctionality;
    private String target;
    private String url;

    @Override
    public String toString() {
        // String concatenation prints a null field as the text null; the ClassPojo prefix is fixed
        // text.
        return "ClassPojo [internal_functionality = " + internalFunctionality + ", target = " + target + ", url = " + url + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.internalFunctionality);
        dest.writeString(this.target);
        dest.writeString(this.url);
    }

    /**
     * Private: CREATOR calls this, which reads the three strings in the order writeToParcel wrote
     * them.
     */
    private Functionalize(Parcel in) {
        this.internalFunctionality = in.readString();
        this.target = in.readString();
        this.url = in.readString();
    }
}
