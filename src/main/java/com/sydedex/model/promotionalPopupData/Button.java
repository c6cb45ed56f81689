/*
 * Gson model of one promotional-popup button, exposed under names that differ from its JSON keys:
 * getTitle returns label, getLink returns url and getPayload returns callback_data.
 */
package com.sydedex.model.promotionalPopupData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Button implements Serializable {

    @SerializedName("label")
    @Expose
    private String label;
    @SerializedName("background_color")
    @Expose
    private String backgroundColor;
    /**
     * Defaults to "" so getLink returns empty rather than null when "url" is absent, unless the
     * JSON sends null explicitly.
     */
    @SerializedName("url")
    @Expose
    private String url="";
    /**
     * Primitive int, so a missing action_type reads as 0.
     */
    @SerializedName("action_type")
    @Expose
    private int actionType;
    @SerializedName("text_color")
    @Expose
    private String textColor;
    /**
     * Typed Object, so Gson stores generic values: maps for JSON objects, lists for arrays, Double
     * for numbers.
     */
    @SerializedName("callback_data")
    @Expose
    private Object callbackData;

    public int getActionType() {
        return actionType;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public Object getPayload() {
        return callbackData;
    }

    public String getTitle() {
        return label;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getLink() {
        return url;
    }
}
