/*
 * Gson model of one language a business offers, given by its language code, with a
 * default-language flag.
 */
package com.sydedex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class  BusinessLanguages {

    @SerializedName("lang_id")
    @Expose
    private int langId;
    @SerializedName("business_id")
    @Expose
    private Integer businessId;
    @SerializedName("lang_code")
    @Expose
    private String langCode;
    @SerializedName("is_default")
    @Expose
    private int isDefault;

    public String getLangCode() {
        return langCode;
    }

    /**
     * Only is_default of exactly 1 counts; an absent key leaves 0, which gives false.
     */
    public boolean isDefaultLanguage() {
        return isDefault == 1;
    }
}
