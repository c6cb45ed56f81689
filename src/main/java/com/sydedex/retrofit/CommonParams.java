/*
 * Collects request fields for the chat API's @FieldMap endpoints through a builder that leaves out
 * null values.
 */
package com.sydedex.retrofit;

import java.util.HashMap;

/**
 * Request parameters of the chat API; null values are left out.
 */
public class CommonParams {

    private final HashMap<String, Object> map;

    private CommonParams(Builder builder) {
        // The builder's map is handed over, not copied, so an add after build() also changes the
        // built params.
        map = builder.map;
    }

    public HashMap<String, Object> getMap() {
        return map;
    }

    public static class Builder {

        private final HashMap<String, Object> map = new HashMap<>();

        public Builder add(String key, Object value) {
            if (value != null)
                map.put(key, value);
            return this;
        }

        public CommonParams build() {
            return new CommonParams(this);
        }
    }
}
