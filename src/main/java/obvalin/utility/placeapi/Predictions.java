package obvalin.utility.placeapi;

/**
 * The address found for a position by the reverse geocoding service.
 */
public class Predictions {

    private String address;

    public String getAddress() {
        return address;
    }
}
