/*
 * Holds one end-of-ride info entry from JSON as a URL, a title and a value, each null when
 * missing.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

import com.google.gson.annotations.SerializedName

data class EndRideInfoItem(

    @field:SerializedName("url")
    var url: String? = null,

    @field:SerializedName("title")
    var title: String? = null,

    @field:SerializedName("value")
    var value: String? = null
)
