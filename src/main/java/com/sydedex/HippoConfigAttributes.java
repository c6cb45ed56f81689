/*
 * Holds the chat SDK's start-up settings as final fields, filled in only through the nested
 * Builder. Each Builder setter stores one value and returns the same Builder so calls can chain,
 * and C() copies every Builder field into a new instance. The Builder's environment starts as
 * "live", and every other field stays null or false unless its setter is called. Getters exist for
 * the app type, secret key, user id, captured user data, environment, provider and device token.
 */
package com.sydedex;

/**
 * What HippoConfig needs to start: the app's secret key and type, the user and their details, the
 * environment, provider and device token, and the look of the chat screens.
 */
public class HippoConfigAttributes {

    private final String appType;
    private final String appSecretKey;
    private final String userId;
    private final CaptureUserData captureUserData;
    private final String environment;
    private final String provider;
    private final String deviceToken;
    private final HippoColorConfig colorConfig;
    private final AdditionalInfo additionalInfo;
    private final boolean flagN;
    private final boolean flagM;

    /**
     * Private, so the Builder's C() is the only way to make an instance. Each field is copied once
     * here, so later setter calls on the Builder do not reach an instance that was already built.
     */
    private HippoConfigAttributes(Builder builder) {
        appType = builder.appType;
        appSecretKey = builder.appSecretKey;
        userId = builder.userId;
        captureUserData = builder.captureUserData;
        environment = builder.environment;
        provider = builder.provider;
        deviceToken = builder.deviceToken;
        colorConfig = builder.colorConfig;
        additionalInfo = builder.additionalInfo;
        flagN = builder.flagN;
        flagM = builder.flagM;
    }

    public String getAppType() {
        return appType;
    }

    public String getAppSecretKey() {
        return appSecretKey;
    }

    public String getUserId() {
        return userId;
    }

    public CaptureUserData getCaptureUserData() {
        return captureUserData;
    }

    public String getEnvironment() {
        return environment;
    }

    public String getProvider() {
        return provider;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public static class Builder {
        private String appType;
        private String appSecretKey;
        private String userId;
        private CaptureUserData captureUserData;
        private String environment = "live";
        private String provider;
        private String deviceToken;
        private HippoColorConfig colorConfig;
        private AdditionalInfo additionalInfo;
        private boolean flagN;
        private boolean flagM;

        public Builder E(String appType) {
            this.appType = appType;
            return this;
        }

        public Builder L(String appSecretKey) {
            this.appSecretKey = appSecretKey;
            return this;
        }

        public Builder K(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder F(CaptureUserData captureUserData) {
            this.captureUserData = captureUserData;
            return this;
        }

        public Builder I(String environment) {
            this.environment = environment;
            return this;
        }

        public Builder J(String provider) {
            this.provider = provider;
            return this;
        }

        /**
         * Stores flagN as given. Like every setter here it returns this, so calls chain as in new
         * Builder().E(type).L(key).K(id).C().
         */
        public Builder N(boolean value) {
            this.flagN = value;
            return this;
        }

        public Builder H(String deviceToken) {
            this.deviceToken = deviceToken;
            return this;
        }

        public Builder G(HippoColorConfig colorConfig) {
            this.colorConfig = colorConfig;
            return this;
        }

        public Builder M(boolean value) {
            this.flagM = value;
            return this;
        }

        public Builder D(AdditionalInfo additionalInfo) {
            this.additionalInfo = additionalInfo;
            return this;
        }

        /**
         * Builds a new instance from whatever the Builder holds now, without checking any value. A
         * missing secret key or user id passes through as null. The Builder can be called again,
         * and each call gives a separate instance.
         */
        public HippoConfigAttributes C() {
            return new HippoConfigAttributes(this);
        }
    }
}
