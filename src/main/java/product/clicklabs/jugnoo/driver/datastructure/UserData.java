/*
 * Holds the signed-in driver's access token and a vehicle services list that starts empty, not
 * null.
 */
package product.clicklabs.jugnoo.driver.datastructure;

import java.util.ArrayList;

import product.clicklabs.jugnoo.driver.retrofit.model.VehicleServices;

public class UserData {

    public String accessToken;
    public ArrayList<VehicleServices> vehicleServices = new ArrayList<>();

    public UserData(String accessToken) {
        this.accessToken = accessToken;
    }
}
