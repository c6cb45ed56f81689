package com.example.myapplication.zNetwork.models.authResponseModel

import json.JsonFieldName

/**
 * Every field is nullable with a default, so absent keys leave null; items defaults to an empty
 * list rather than null.
 */
data class DriverContent(
    @field:JsonFieldName("content_id")
    var contentId: Int? = null,
    @field:JsonFieldName("audience")
    var audience: String? = null,
    @field:JsonFieldName("section")
    var section: String? = null,
    @field:JsonFieldName("language")
    var language: String? = null,
    @field:JsonFieldName("title")
    var title: String? = null,

    @field:JsonFieldName("items")
    var items: ArrayList<LocationTutorialItem> = arrayListOf(),
)
