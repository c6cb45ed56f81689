/*
 * Collects values for a JSON request body through a Builder whose put skips nulls, and getParams
 * logs the map before returning it. build hands over the builder's own map, not a copy, so later
 * puts on the same builder also appear in the built params.
 */
package obvalin.retrofit2;

import java.util.HashMap;

import obvalin.utility.Utils;

/*
Class for providing JSON body parameters for requests; null values are skipped
 */
public class CommonParamJson {

    private HashMap<String, Object> params;

    private CommonParamJson(Builder b) {
        params = b.params;
    }

    public HashMap<String, Object> getParams() {
        Utils.logRequestBody(params);
        return params;
    }

    public static class Builder {

        HashMap<String, Object> params;

        public Builder() {
            params = new HashMap<>();
        }

        /**
         * Because nulls are skipped, a null cannot clear an earlier value under the same key; a
         * non-null value under a repeated key replaces the earlier one.
         */
        public Builder put(String key, Object value) {
            if (value == null) {
                return this;
            }
            params.put(key, value);
            return this;
        }

        public CommonParamJson build() {
            return new CommonParamJson(this);
        }

    }
}
