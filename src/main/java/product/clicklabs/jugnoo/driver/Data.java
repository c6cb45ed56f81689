package product.clicklabs.jugnoo.driver;

import product.clicklabs.jugnoo.driver.datastructure.UserData;

public class Data {

    /** Base URL of the driver API; a setting, pointed elsewhere (e.g. a local server) before use. */
    public static String SERVER_URL = "https://api.example";

    public static UserData userData;
}
