/*
 * Request body for a translation fetch. The constructor takes the API key, page number and locale,
 * sets device_type and source_type to 1 and takes app_version from the HippoConfig singleton. The
 * user id and identification secret come later through setters and stay null until set.
 */
package com.sydedex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.sydedex.HippoConfig;

public class LangRequest {

    @Expose
    @SerializedName("device_type")
    private int deviceType = 1;

    @Expose
    @SerializedName("app_version")
    private int appVersion = HippoConfig.getInstance().getAppVersion();
    @Expose
    @SerializedName("en_user_id")
    private String enUserId;
    @Expose
    @SerializedName("user_identification_secret")
    private String userIdentificationSecret;
    @Expose
    @SerializedName("source_type")
    private int sourceType;

    /**
     * Unlike the fields above, apiKey, pageNumber and locale carry no Gson annotations.
     */
    private String apiKey;

    private int pageNumber;

    private String locale;

    public LangRequest(String apiKey, int pageNumber, String locale) {
        this.apiKey = apiKey;
        this.pageNumber = pageNumber;
        this.locale = locale;
        this.deviceType = 1;
        // Repeats the field initializers, so HippoConfig.getInstance() is called twice at
        // construction time.
        this.appVersion = HippoConfig.getInstance().getAppVersion();
        this.sourceType = 1;

    }

    public void setEnUserId(String enUserId) {
        this.enUserId = enUserId;
    }

    public void setUserIdentificationSecret(String userIdentificationSecret) {
        this.userIdentificationSecret = userIdentificationSecret;
    }

}
