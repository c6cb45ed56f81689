package obvalin.sdk.models;

/**
 * Plain holder of login settings; only loginId has a setter, so the other fields keep their
 * defaults (null or false) unless filled by other means.
 */
public class ObvalinConfigAttributes {
    private String loginId;
    private String baseUrl;
    private String apiKey;
    private String deviceId;
    private boolean enabled;
    private boolean sandbox;

    public String getLoginId() {
        return loginId;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isSandbox() {
        return sandbox;
    }
}
