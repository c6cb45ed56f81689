/*
 * Gson envelope for a channel message fetch: status code, message and a LabelData.
 */
package com.sydedex.model.labelResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetLabelMessageResponse {
    @SerializedName("statusCode")
    @Expose
    private Integer statusCode;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Built up front, so getData is non-null when the data key is absent.
     */
    @SerializedName("data")
    @Expose
    private LabelData data = new LabelData();

    public LabelData getData() {
        return data;
    }
}
