/*
 * Top-level Gson envelope for a popup response; only its list of entries is readable.
 */
package com.sydedex.model.promotionalPopupData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class PromotionData implements Serializable {

    @SerializedName("statusCode")
    @Expose
    private Integer statusCode;
    /**
     * Stays null, not empty, when the response has no data key.
     */
    @SerializedName("data")
    @Expose
    private ArrayList<Datum> data = null;
    @SerializedName("message")
    @Expose
    private String message;

    public ArrayList<Datum> getData() {
        return data;
    }


}
