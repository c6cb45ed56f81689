/*
 * Carries three page addresses for the background check flow between Android components.
 * writeToParcel and the Parcel constructor move the strings in one fixed order, and CREATOR is the
 * hook the platform calls to rebuild an instance from that stream. The setters let the values be
 * filled one by one before parcelling.
 */
package obvalin.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Pages of the background check provider that the agent reads before agreeing.
 */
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

    private String backgroundCheckUrl;
    private String disclosureUrl;
    private String authorizationUrl;

    public CheckerDocumentUrl() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: background check, disclosure,
     * authorization. All three are strings, so swapping two lines on either side would not fail
     * but would silently put each address in the wrong field.
     */
    protected CheckerDocumentUrl(Parcel in) {
        backgroundCheckUrl = in.readString();
        disclosureUrl = in.readString();
        authorizationUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeString accepts null, so an unset address comes back as null after the round
        // trip rather than as an empty string.
        dest.writeString(backgroundCheckUrl);
        dest.writeString(disclosureUrl);
        dest.writeString(authorizationUrl);
    }

    public String getBackgroundCheckUrl() {
        return backgroundCheckUrl;
    }

    public void setBackgroundCheckUrl(String backgroundCheckUrl) {
        this.backgroundCheckUrl = backgroundCheckUrl;
    }

    public String getDisclosureUrl() {
        return disclosureUrl;
    }

    public void setDisclosureUrl(String disclosureUrl) {
        this.disclosureUrl = disclosureUrl;
    }

    public String getAuthorizationUrl() {
        return authorizationUrl;
    }

    public void setAuthorizationUrl(String authorizationUrl) {
        this.authorizationUrl = authorizationUrl;
    }
}
