/*
 * Holds the data returned at login, a list of fleet info entries and a popup. Gson maps them from
 * the JSON keys fleet_info and popup, and the object can be passed on as a Parcelable. The fleet
 * list can be replaced after parsing with setFleetInfo.
 */
package obvalin.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class LoginData implements Parcelable {

    public final static Parcelable.Creator<LoginData> CREATOR = new Creator<LoginData>() {
        @Override
        public LoginData createFromParcel(final Parcel source) {
            return new LoginData(source);
        }

        @Override
        public LoginData[] newArray(final int size) {
            return new LoginData[size];
        }
    };

    @Expose
    @SerializedName("fleet_info")
    private List<FleetInfo> fleetInfo;

    @Expose
    @SerializedName("popup")
    private Popup popup;

    ////////////// Implemented Methods and Used Defined Constructor ///////////////////////////


    @Override
    public int describeContents() {
        return 0;
    }

    protected LoginData(final Parcel in) {
        this.fleetInfo = in.createTypedArrayList(FleetInfo.CREATOR);
        // The popup was written with writeParcelable, which records its class, so reading needs
        // Popup's class loader. It must come after the fleet list, matching writeToParcel.
        this.popup = in.readParcelable(Popup.class.getClassLoader());
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int i) {
        parcel.writeTypedList(this.fleetInfo);
        parcel.writeParcelable(this.popup, i);
    }

    ///////////////////////////////////////////// Getters ////////////////////////////////////////////////////////

    public List<FleetInfo> getFleetInfo() {
        return fleetInfo;
    }

    public Popup getPopup() {
        return popup;
    }

    ///////////////////////////////////////////// Setters //////////////////////////////////////////////////////////

    public void setFleetInfo(final List<FleetInfo> fleetInfo) {
        this.fleetInfo = fleetInfo;
    }

}
