package product.clicklabs.jugnoo.driver.datastructure;

/** A point of the safety checklist the driver ticks. */
public class SafetyPoint {

    public String name;
    public boolean isMandatory;
    public boolean isSelected;

    public SafetyPoint(String name, boolean isMandatory) {
        this.name = name;
        this.isMandatory = isMandatory;
    }
}
