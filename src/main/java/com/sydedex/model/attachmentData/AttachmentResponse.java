/*
 * Gson envelope of an attachment request: status code, message and a list of AttachmentDataList
 * entries.
 */
package com.sydedex.model.attachmentData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AttachmentResponse {
    @SerializedName("statusCode")
    @Expose
    private Long statusCode;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Starts null and stays null when there is no data array, so check getData before iterating.
     */
    @SerializedName("data")
    @Expose
    private ArrayList<AttachmentDataList> data = null;

    public ArrayList<AttachmentDataList> getData() {
        return data;
    }
}
