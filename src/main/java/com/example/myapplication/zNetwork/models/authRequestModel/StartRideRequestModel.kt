package com.example.myapplication.zNetwork.models.authRequestModel

import serialization.JsonFieldName

import com.example.myapplication.zNetwork.models.BaseRequestModel

/**
 * Request body for starting a ride; token, customer and engagement ids are required, while
 * distance and pickup coordinates default to 0.0 but may still be set to null.
 */
data class StartRideRequestModel(
    @field:JsonFieldName("access_token")
    var accessToken: String,
    @field:JsonFieldName("customer_id")
    var customerId: String,
    @field:JsonFieldName("engagement_id")
    var engagementId: String,
    @field:JsonFieldName("dryrun_distance")
    var dryrunDistance: Double? = 0.0,
    @field:JsonFieldName("pickup_longitude")
    var pickupLongitude: Double? = 0.0,
    @field:JsonFieldName("pickup_latitude")
    var pickupLatitude: Double? = 0.0
) : BaseRequestModel()
