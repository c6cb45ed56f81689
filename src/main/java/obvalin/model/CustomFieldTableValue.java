package obvalin.model;

public class CustomFieldTableValue {


    public CustomFieldTableValue() {
    }
}
