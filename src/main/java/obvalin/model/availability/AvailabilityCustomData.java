/*
 * A tree node that is either a leaf with an int value and an empty child list, or a parent built
 * from a list of child nodes whose own value stays 0.
 */
package obvalin.model.availability;

import java.util.ArrayList;

public final class AvailabilityCustomData {

    private int customValue;
    private ArrayList<AvailabilityCustomData> children = new ArrayList<>();

    public AvailabilityCustomData(int customValue) {
        this.customValue = customValue;
    }

    public ArrayList<AvailabilityCustomData> getChildren() {
        return children;
    }

    public int getCustomValue() {
        return customValue;
    }

    public AvailabilityCustomData(ArrayList<AvailabilityCustomData> children) {
        this.children = children;
    }
}
