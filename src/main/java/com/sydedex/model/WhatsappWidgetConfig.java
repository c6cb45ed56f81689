/*
 * Serializable Gson model of a chat widget's settings: whether it is on and whether it is on for
 * everyone, the contact number, the title texts and the default messages. Only four of these
 * values have getters.
 */
package com.sydedex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WhatsappWidgetConfig implements Serializable
{
    /**
     * Primitive, so an absent key reads as false.
     */
    @SerializedName("whatsappEnabled")
    @Expose
    private boolean whatsappEnabled;
    /**
     * Boxed, so an absent key leaves null and getWhatsappEnabledForAll returns null; unboxing that
     * result without a check throws NullPointerException.
     */
    @SerializedName("whatsappEnabledForAll")
    @Expose
    private Boolean whatsappEnabledForAll;
    @SerializedName("whatsappContactNumber")
    @Expose
    private String whatsappContactNumber;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("subTitle")
    @Expose
    private String subTitle;
    @SerializedName("defaultUserReply")
    @Expose
    private String defaultUserReply;
    @SerializedName("defaultMessage")
    @Expose
    private String defaultMessage;

    public String getDefaultMessage() {
        return defaultMessage;
    }

    public String getWhatsappContactNumber() {
        return whatsappContactNumber;
    }

    public boolean isWhatsappEnabled() {
        return whatsappEnabled;
    }

    public Boolean getWhatsappEnabledForAll() {
        return whatsappEnabledForAll;
    }

}
