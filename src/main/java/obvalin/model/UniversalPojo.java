package obvalin.model;

public class UniversalPojo {


    public UniversalPojo() {
    }
}
