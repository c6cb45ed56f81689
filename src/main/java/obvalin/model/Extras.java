/*
 * Parcelable bundle of a name, a priority and an optional JobAdditionalInfo. hasName looks at the
 * name alone, while isEmpty is true only when the name is null or empty and no additional info is
 * set; priority plays no part in either.
 */
package obvalin.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Extras implements Parcelable {

    private String name;
    private int priority;
    private JobAdditionalInfo jobAdditionalInfo;

    protected Extras(Parcel in) {
        name = in.readString();
        priority = in.readInt();
        // The nested info is read with its own class loader and comes back null if null was
        // written.
        jobAdditionalInfo = in.readParcelable(JobAdditionalInfo.class.getClassLoader());
    }

    public static final Creator<Extras> CREATOR = new Creator<Extras>() {
        @Override
        public Extras createFromParcel(Parcel in) {
            return new Extras(in);
        }

        @Override
        public Extras[] newArray(int size) {
            return new Extras[size];
        }
    };

    public String getName() {
        return name;
    }

    public JobAdditionalInfo getJobAdditionalInfo() {
        return jobAdditionalInfo;
    }

    public boolean hasName(){
        return this.name !=null && !this.name.isEmpty();
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(priority);
        dest.writeParcelable(jobAdditionalInfo, flags);
    }

    public boolean isEmpty() {
        // A non-empty name or any additional info is enough to make this false.
        return (name == null || name.isEmpty()) && jobAdditionalInfo == null;
    }
}
