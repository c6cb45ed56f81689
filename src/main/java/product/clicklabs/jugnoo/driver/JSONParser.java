package product.clicklabs.jugnoo.driver;

import android.content.Context;

import kotlin.Pair;

public class JSONParser {

    /**
     * The access token of the signed-in driver, as the app keeps it (the "UserData" preferences),
     * paired with the time it was read.
     */
    public static Pair<String, Long> getAccessTokenPair(Context context) {
        String accessToken = context.getSharedPreferences("UserData", Context.MODE_PRIVATE)
                .getString("authToken", "");
        return new Pair<>(accessToken == null ? "" : accessToken, System.currentTimeMillis());
    }
}
