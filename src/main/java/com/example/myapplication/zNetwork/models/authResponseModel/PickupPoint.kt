/*
 * Holds a pickup point that Gson fills from snake_case JSON keys. Every field is nullable with a
 * null default, so a missing key stays null and callers must check each value.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

import com.google.gson.annotations.SerializedName

data class PickupPoint(
    @SerializedName("pickup_point_id")
    var pickupPointId: Int? = null,
    @SerializedName("zone_id")
    var zoneId: Int? = null,
    @SerializedName("pickup_name")
    var pickupName: String? = null,
    @SerializedName("pickup_code")
    var pickupCode: String? = null,
    @SerializedName("latitude")
    var latitude: Double? = null,
    @SerializedName("longitude")
    var longitude: Double? = null,
    @SerializedName("instructions")
    var instructions: String? = null,
    @SerializedName("display_order")
    var displayOrder: Int? = null,
    @SerializedName("is_active")
    var isActive: Boolean? = null,
    @SerializedName("attributes_json")
    var attributesJson: String? = null,
)
