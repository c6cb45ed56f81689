/*
 * A day can be Serialized whole, including its slots list, so Slot must be Serializable for this
 * to succeed. The int flags editable, fullDayUnavailable and editStatus are read as booleans that
 * compare against 1. statusChanged and the available and busy booleans are plain booleans set from
 * outside.
 */
package obvalin.model.availability;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One day of the agent's schedule with its slots.
 */
public class Day implements Serializable {

    private String date;
    private String localDateTime;
    private ArrayList<Slot> slots;
    /**
     * editable and fullDayUnavailable are ints so they can hold the raw codes; isEditable and
     * isFullDayUnavailable treat only 1 as true.
     */
    private int editable;
    private int fullDayUnavailable;
    /**
     * Read two ways: getEditStatus returns the raw code, while canEditStatus and
     * isEditStatusEnabled both return true only when it equals 1.
     */
    private int editStatus;
    /**
     * Tracks separately from editStatus whether the status was changed; setting editStatus does
     * not touch it.
     */
    private boolean statusChanged;

    public Day() {
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getLocalDateTime() {
        return localDateTime;
    }

    public ArrayList<Slot> getSlots() {
        return slots;
    }

    public void setSlots(ArrayList<Slot> slots) {
        this.slots = slots;
    }

    public boolean isEditable() {
        return editable == 1;
    }

    public void setEditable(int editable) {
        this.editable = editable;
    }

    public void setFullDayUnavailable(int fullDayUnavailable) {
        this.fullDayUnavailable = fullDayUnavailable;
    }

    public int getEditStatus() {
        return editStatus;
    }

    public void setEditStatus(int editStatus) {
        this.editStatus = editStatus;
    }

    public void setStatusChanged(boolean statusChanged) {
        this.statusChanged = statusChanged;
    }

    /**
     * Returns the same result as isEditStatusEnabled; for example, editStatus 1 gives true in
     * both, and 0 or 2 gives false.
     */
    public boolean canEditStatus() {
        return editStatus == 1;
    }

    public boolean isEditStatusEnabled() {
        return editStatus == 1;
    }

    public boolean isEditStatusChanged() {
        return statusChanged;
    }

    /**
     * available and busy have setters but no getters in this class.
     */
    private boolean available;
    private boolean busy;

    public boolean isFullDayUnavailable() {
        return fullDayUnavailable == 1;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public void setBusy(boolean busy) {
        this.busy = busy;
    }
}
