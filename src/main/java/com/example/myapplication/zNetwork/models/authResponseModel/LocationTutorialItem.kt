/*
 * Maps one tutorial entry's JSON keys, including display_order and extra_json, onto nullable
 * properties.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

import com.google.gson.annotations.SerializedName

/**
 * is_active is read as an Int, not a Boolean, and all fields default to null when their keys are
 * missing.
 */
data class LocationTutorialItem(
        @SerializedName("item_id") var itemId:Int? = null,
        @SerializedName("header_text") var headerText:String? = null,
        @SerializedName("body_text") var bodyText:String? = null,
        @SerializedName("image_url") var imageUrl:String? = null,
        @SerializedName("display_order") var displayOrder:Int? = null,
        @SerializedName("extra_json") var extraJson:String? = null,
        @SerializedName("is_active") var isActive:Int? = null
)
