/*
 * Builds string form parameters. add turns each non-null value into text by concatenation, so 5
 * becomes "5" and true becomes "true". getParams logs the map before returning it.
 */
package obvalin.retrofit2;

import java.util.HashMap;

import obvalin.utility.Utils;

/*
This class collects request parameters as strings; null values are skipped.
 */
public class CommonParams {

    private HashMap<String, String> params;


    private CommonParams(Builder b) {
        params = b.params;
    }

    public HashMap<String, String> getParams() {
        Utils.logRequestBody(params);
        return params;
    }

    /**
     * Same as getParams, including the logging.
     */
    public HashMap<String, String> getMap() {
        return getParams();
    }

    public static class Builder {

        HashMap<String, String> params;

        public Builder() {
            params = new HashMap<>();
        }

        public Builder add(String key, Object value) {
            if (value == null) {
                return this;
            }
            // Concatenating with an empty string calls toString on objects, so the server receives
            // whatever text toString produces.
            params.put(key, value + "");
            return this;
        }

        public CommonParams build() {
            return new CommonParams(this);
        }

    }
}
