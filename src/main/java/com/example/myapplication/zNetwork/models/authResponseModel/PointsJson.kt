package com.example.myapplication.zNetwork.models.authResponseModel

import serialization.JsonFieldName

/**
 * Coordinates arrive as strings, unlike the Double fields of PickupPoint.
 */
data class PointsJson(
    @JsonFieldName("lat")
    var lat: String? = null,
    @JsonFieldName("lng")
    var lng: String? = null,
)
