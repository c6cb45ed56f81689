/*
 * Gson envelope of a share-link response: statusCode and message are parsed but only the nested
 * Data object is readable, null if absent.
 */
package com.sydedex.model.shareurl;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ShareUrlModel implements Serializable {

    @SerializedName("statusCode")
    @Expose
    private Integer statusCode;
    @SerializedName("data")
    @Expose
    private Data data;
    @SerializedName("message")
    @Expose
    private String message;

    public Data getData() {
        return data;
    }

}
