package com.example.myapplication.zNetwork.models.authResponseModel

import serialization.JsonFieldName

/**
 * All fields default to null; isActive is an Int flag, not a Boolean, and displayOrder holds the
 * sort position as sent.
 */
data class LocationTutorialItem(
        @JsonFieldName("item_id") var itemId:Int? = null,
        @JsonFieldName("header_text") var headerText:String? = null,
        @JsonFieldName("body_text") var bodyText:String? = null,
        @JsonFieldName("image_url") var imageUrl:String? = null,
        @JsonFieldName("display_order") var displayOrder:Int? = null,
        @JsonFieldName("extra_json") var extraJson:String? = null,
        @JsonFieldName("is_active") var isActive:Int? = null
)
