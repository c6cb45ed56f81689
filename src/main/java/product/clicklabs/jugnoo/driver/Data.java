package product.clicklabs.jugnoo.driver;

import product.clicklabs.jugnoo.driver.datastructure.UserData;

public class Data {

    /** The driver API is the app's backend: the "api.base_url" system property points it elsewhere. */
    public static String getServerUrl() {
        return System.getProperty("api.base_url", "https://api.example");
    }

    public static UserData userData;
}
