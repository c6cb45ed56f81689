/*
 * Gson model of a share-link payload holding only meet_url, which getMeetUrl returns as parsed.
 */
package com.sydedex.model.shareurl;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Data implements Serializable {

    @SerializedName("meet_url")
    @Expose
    private String meetUrl;

    public String getMeetUrl() {
        return meetUrl;
    }

}
