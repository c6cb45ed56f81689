/*
 * Carries the user details that HippoConfig sends when it registers the user. Each one-letter
 * builder setter stores one field and returns the builder: g the unique key, c the name, b the
 * email, f the phone, and d and e the latitude and longitude. a() then copies them into final
 * fields read through getters.
 */
package com.sydedex;

import java.util.HashMap;

/**
 * The user's details registered with the chat server.
 */
public class CaptureUserData {

    private final String userUniqueKey;
    private final String fullName;
    private final String email;
    private final String phone;
    private final double latitude;
    private final double longitude;
    /**
     * The map itself is not copied: the built object holds the builder's map, so objects built
     * twice from one builder share it, and changes to it show through getCustomAttributes.
     */
    private final HashMap<String, String> customAttributes;

    private CaptureUserData(Builder builder) {
        userUniqueKey = builder.userUniqueKey;
        fullName = builder.fullName;
        email = builder.email;
        phone = builder.phone;
        latitude = builder.latitude;
        longitude = builder.longitude;
        customAttributes = builder.customAttributes;
    }

    public String getUserUniqueKey() {
        return userUniqueKey;
    }

    public String getFullName() {
        return fullName;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public HashMap<String, String> getCustomAttributes() {
        return customAttributes;
    }

    public static class Builder {
        private String userUniqueKey;
        private String fullName;
        private String email;
        private String phone;
        /**
         * Unset coordinates stay 0.0, and HippoConfig's registration still sends them as lat and
         * long.
         */
        private double latitude;
        private double longitude;
        /**
         * Starts as an empty map; customAttributes(null) replaces it with null, which
         * HippoConfig's registration checks for before sending.
         */
        private HashMap<String, String> customAttributes = new HashMap<>();

        public Builder g(String userUniqueKey) {
            this.userUniqueKey = userUniqueKey;
            return this;
        }

        public Builder c(String fullName) {
            this.fullName = fullName;
            return this;
        }

        public Builder b(String email) {
            this.email = email;
            return this;
        }

        public Builder f(String phone) {
            this.phone = phone;
            return this;
        }

        public Builder d(double latitude) {
            this.latitude = latitude;
            return this;
        }

        public Builder e(double longitude) {
            this.longitude = longitude;
            return this;
        }

        public Builder customAttributes(HashMap<String, String> customAttributes) {
            this.customAttributes = customAttributes;
            return this;
        }

        public CaptureUserData a() {
            return new CaptureUserData(this);
        }
    }
}
