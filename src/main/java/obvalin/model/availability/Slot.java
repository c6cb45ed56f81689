/*
 * One availability time slot read from JSON, holding its timing text and an integer status that
 * the setter lets callers change. It is Serializable, like AvailabilityData.
 */
package obvalin.model.availability;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Slot implements Serializable {

    @Expose
    @SerializedName("available_status")
    private int availableStatus;

    @Expose
    @SerializedName("slot_timming")
    private String slotTiming;

    public int getAvailableStatus() {
        return availableStatus;
    }

    public String getSlotTiming() {
        return slotTiming;
    }

    public void setAvailableStatus(int availableStatus) {
        this.availableStatus = availableStatus;
    }

}
