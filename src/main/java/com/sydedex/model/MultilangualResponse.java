/*
 * Gson envelope of a translation fetch: status code, message and the Translation under data, which
 * getData returns.
 */
package com.sydedex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.sydedex.langs.Translation;

public class MultilangualResponse {
    @SerializedName("statusCode")
    @Expose
    private Integer statusCode;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when the response has no data object.
     */
    @SerializedName("data")
    @Expose
    private Translation data;

    public Translation getData() {
        return data;
    }
}
