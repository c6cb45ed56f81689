/*
 * Holds SDK settings: login id, base URL, API key, device id, access token, file provider
 * authority, chat provider, and the enabled, sandbox and developer-mode flags. Only the login id
 * and the access token have setters; every other field can only be read through getters. Unset
 * string fields read as null and unset flags read as false.
 */
package obvalin.sdk.models;

public class ObvalinConfigAttributes {
    private String loginId;
    private String baseUrl;
    private String apiKey;
    private String deviceId;
    private boolean enabled;
    private boolean sandbox;
    private String accessToken;
    private boolean developerMode;
    private String fileProviderAuthority;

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

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public boolean isDeveloperMode() {
        return developerMode;
    }

    public String getFileProviderAuthority() {
        return fileProviderAuthority;
    }

    private String chatProvider;

    /**
     * The chat provider name the support chat is started with.
     */
    public String getChatProvider() {
        return chatProvider;
    }
}
