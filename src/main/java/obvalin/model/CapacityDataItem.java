/*
 * Holds available and total capacity as text behind getters only; nothing here parses them as
 * numbers, so a caller doing arithmetic must convert them and handle null itself.
 */
package obvalin.model;

public class CapacityDataItem {

    private String availableCapacity;
    private String totalCapacity;

    public CapacityDataItem() {
    }

    public String getAvailableCapacity() {
        return availableCapacity;
    }

    public String getTotalCapacity() {
        return totalCapacity;
    }

}
