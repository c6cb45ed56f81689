package com.example.myapplication.zNetwork.models.authResponseModel

import json.JsonFieldName

/**
 * Both fields are non-null with no defaults, so a payload lacking either coordinate cannot fill
 * this type.
 */
data class Coordinates(
    @JsonFieldName("latitude")
    val latitude: Double,
    @JsonFieldName("longitude")
    val longitude: Double
) {
}
