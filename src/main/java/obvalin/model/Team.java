/*
 * Parcelable team record of an id and a name. The id has a getter only, so after construction it
 * changes only through the Parcel constructor or whatever fills the private field.
 */
package obvalin.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Team implements Parcelable {

    public static final Creator<Team> CREATOR = new Creator<Team>() {
        @Override
        public Team createFromParcel(Parcel in) {
            return new Team(in);
        }

        @Override
        public Team[] newArray(int size) {
            return new Team[size];
        }
    };

    private String teamId;
    private String teamName;

    public Team() {
    }

    /**
     * Reads teamId then teamName, mirroring writeToParcel; both are strings, so an order mismatch
     * would swap id and name silently.
     */
    protected Team(Parcel in) {
        teamId = in.readString();
        teamName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(teamId);
        dest.writeString(teamName);
    }

    public String getTeamId() {
        return teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }
}
