/*
 * Gson model of a user's availability calendar: a list of days, a username and an edit status that
 * decides whether the calendar may be changed.
 */
package obvalin.model.availability;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class AvailabilityData implements Serializable {

    @Expose
    @SerializedName("days")
    private List<Day> days = new ArrayList<>();

    @SerializedName("fleet_calendar__edit_status")
    @Expose
    private int editStatus;

    @Expose
    @SerializedName("username")
    private String username;

    public List<Day> getDays() {
        return days;
    }

    /**
     * Only status 1 makes the calendar editable; 0 or any other value does not.
     */
    public boolean isEditable() {
        return editStatus == 1 ? true : false;
    }

    public void setEditStatus(int editStatus) {
        this.editStatus = editStatus;
    }


}
