package com.example.myapplication.zNetwork.models.authRequestModel

import com.google.gson.annotations.SerializedName

import com.example.myapplication.zNetwork.models.BaseRequestModel

/**
 * Request body for scheduling a ride; every field is a nullable String defaulting to null, so
 * coordinates and pickup time travel as text. Each property carries a SerializedName on its backing
 * field, so the wire keys are the snake_case names, not the Kotlin names.
 */
data class ScheduleRideRequestModel(
    @field:SerializedName("drop_location_address")
    var dropLocationAddress: String? = null,
    @field:SerializedName("access_token")
    var accessToken: String? = null,
    @field:SerializedName("latitude")
    var latitude: String? = null,
    @field:SerializedName("region_id")
    var regionId: String? = null,
    @field:SerializedName("vehicle_type")
    var vehicleType: String? = null,
    @field:SerializedName("preferred_payment_mode")
    var preferredPaymentMode: String? = null,
    @field:SerializedName("op_drop_latitude")
    var opDropLatitude: String? = null,
    @field:SerializedName("pickup_location_address")
    var pickupLocationAddress: String? = null,
    @field:SerializedName("pickup_time")
    var pickupTime: String? = null,
    @field:SerializedName("op_drop_longitude")
    var opDropLongitude: String? = null,
    @field:SerializedName("longitude")
    var longitude: String? = null
) : BaseRequestModel()
