/*
 * Gson model of a popup's custom attributes. All five keys are parsed, but only the button list
 * and the image have getters, and both return the parsed objects directly, or null when the key is
 * absent.
 */
package com.sydedex.model.promotionalPopupData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CustomAttributes implements Serializable {

    @SerializedName("expiry_date")
    @Expose
    private String expiryDate;
    @SerializedName("buttons")
    @Expose
    private ArrayList<Button> buttons;
    @SerializedName("campaign_name")
    @Expose
    private String campaignName;
    @SerializedName("frequency")
    @Expose
    private Integer frequency;
    @SerializedName("image")
    @Expose
    private Image image;

    public ArrayList<Button> getButtons() {
        return buttons;
    }

    public Image getImage() {
        return image;
    }
}
