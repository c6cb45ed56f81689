/*
 * Describes one named form field with a value, a sort position and a required flag, and lets a
 * listener supply the view that shows it. The no-argument constructor leaves name and value null,
 * order 0 and required false.
 */
package obvalin.model.kycdetails;

public class StripeCustomField{

    private String value;

    private String name;

    private int order;

    private boolean required;

    private StripeCustomFieldListener viewListener;

    public StripeCustomField() {
    }

    public String getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    public int getOrder() {
        return order;
    }

    /**
     * Asks the listener on each call, and returns null until setViewListener has been given a
     * non-null listener.
     */
    public Object getView() {
        if (viewListener!=null)
            return viewListener.getView();
        return null;
    }

    public boolean isRequired() {
        return required;
    }

    public void setViewListener(StripeCustomFieldListener viewListener) {
        this.viewListener = viewListener;
    }

    public interface StripeCustomFieldListener {
        Object getView();
    }

    public StripeCustomField(String name, String value, int order, boolean required) {
        this.name = name;
        this.value = value;
        this.order = order;
        this.required = required;
    }
}
