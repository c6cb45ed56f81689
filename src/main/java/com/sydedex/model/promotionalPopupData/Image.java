/*
 * Gson model of a popup image; getUrl returns the full image_url, not thumbnail_url, and is null
 * when image_url is absent.
 */
package com.sydedex.model.promotionalPopupData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Image implements Serializable {

    @SerializedName("thumbnail_url")
    @Expose
    private String thumbnailUrl;
    @SerializedName("image_url")
    @Expose
    private String imageUrl;

    public String getUrl() {
        return imageUrl;
    }

}
