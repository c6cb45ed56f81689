package com.example.myapplication.zNetwork.models.authRequestModel

import serialization.JsonFieldName

import com.example.myapplication.zNetwork.models.BaseRequestModel

/**
 * Request body for scheduling a ride; every field is a nullable String defaulting to null, so
 * coordinates and pickup time travel as text. Each property carries a JsonFieldName on its backing
 * field, so the wire keys are the snake_case names, not the Kotlin names.
 */
data class ScheduleRideRequestModel(
    @field:JsonFieldName("drop_location_address")
    var dropLocationAddress: String? = null,
    @field:JsonFieldName("access_token")
    var accessToken: String? = null,
    @field:JsonFieldName("latitude")
    var latitude: String? = null,
    @field:JsonFieldName("region_id")
    var regionId: String? = null,
    @field:JsonFieldName("vehicle_type")
    var vehicleType: String? = null,
    @field:JsonFieldName("preferred_payment_mode")
    var preferredPaymentMode: String? = null,
    @field:JsonFieldName("op_drop_latitude")
    var opDropLatitude: String? = null,
    @field:JsonFieldName("pickup_location_address")
    var pickupLocationAddress: String? = null,
    @field:JsonFieldName("pickup_time")
    var pickupTime: String? = null,
    @field:JsonFieldName("op_drop_longitude")
    var opDropLongitude: String? = null,
    @field:JsonFieldName("longitude")
    var longitude: String? = null
) : BaseRequestModel()
