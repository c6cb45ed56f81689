package com.example.myapplication.zNetwork.models.authResponseModel

import json.JsonFieldName

/**
 * All three fields may be null when the server omits them.
 */
data class EndRideInfoItem(

    @field:JsonFieldName("url")
    var url: String? = null,

    @field:JsonFieldName("title")
    var title: String? = null,

    @field:JsonFieldName("value")
    var value: String? = null
)
