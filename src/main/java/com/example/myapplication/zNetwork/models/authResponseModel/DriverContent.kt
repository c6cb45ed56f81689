/*
 * Holds a block of driver content parsed from JSON by Gson: identifiers and text labels, plus an
 * ordered list of tutorial items that defaults to empty.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

import com.google.gson.annotations.SerializedName

data class DriverContent(
    @field:SerializedName("content_id")
    var contentId: Int? = null,
    @field:SerializedName("audience")
    var audience: String? = null,
    @field:SerializedName("section")
    var section: String? = null,
    @field:SerializedName("language")
    var language: String? = null,
    @field:SerializedName("title")
    var title: String? = null,

    @field:SerializedName("items")
    var items: ArrayList<LocationTutorialItem> = arrayListOf(),
)
