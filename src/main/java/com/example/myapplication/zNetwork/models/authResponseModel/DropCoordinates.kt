package com.example.myapplication.zNetwork.models.authResponseModel

import json.JsonFieldName

/**
 * Both coordinates are nullable; absent keys leave null, not zero.
 */
data class DropCoordinates(
    @field:JsonFieldName("latitude")
    var latitude: Double? = null,

    @field:JsonFieldName("longitude")
    var longitude: Double? = null
)
