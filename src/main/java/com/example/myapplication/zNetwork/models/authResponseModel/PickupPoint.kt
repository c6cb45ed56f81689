package com.example.myapplication.zNetwork.models.authResponseModel

import serialization.JsonFieldName

/**
 * All fields are nullable with null defaults; attributesJson holds a raw JSON string, not a parsed
 * object.
 */
data class PickupPoint(
    @JsonFieldName("pickup_point_id")
    var pickupPointId: Int? = null,
    @JsonFieldName("zone_id")
    var zoneId: Int? = null,
    @JsonFieldName("pickup_name")
    var pickupName: String? = null,
    @JsonFieldName("pickup_code")
    var pickupCode: String? = null,
    @JsonFieldName("latitude")
    var latitude: Double? = null,
    @JsonFieldName("longitude")
    var longitude: Double? = null,
    @JsonFieldName("instructions")
    var instructions: String? = null,
    @JsonFieldName("display_order")
    var displayOrder: Int? = null,
    @JsonFieldName("is_active")
    var isActive: Boolean? = null,
    @JsonFieldName("attributes_json")
    var attributesJson: String? = null,
)
