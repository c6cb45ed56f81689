package obvalin.model;

import com.google.android.gms.maps.model.LatLng;

public class CustomFieldTableValue {


    public CustomFieldTableValue() {
    }

    private String address;
    private LatLng latLng;

    /**
     * Written as JSON that reads back as a table cell's Location; empty coordinates leave latLng
     * out.
     */
    public CustomFieldTableValue(String address, String latitude, String longitude) {
        this.address = address;
        if (!latitude.isEmpty() && !longitude.isEmpty()) {
            this.latLng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
        }
    }
}
