/*
 * Request body for starting a ride. The access token, customer id and engagement id must be
 * passed, while the dry-run distance and pickup coordinates are numeric and optional.
 */
package com.example.myapplication.zNetwork.models.authRequestModel

import com.google.gson.annotations.SerializedName

import com.example.myapplication.zNetwork.models.BaseRequestModel

data class StartRideRequestModel(
    @field:SerializedName("access_token")
    var accessToken: String,
    @field:SerializedName("customer_id")
    var customerId: String,
    @field:SerializedName("engagement_id")
    var engagementId: String,
    @field:SerializedName("dryrun_distance")
    var dryrunDistance: Double? = 0.0,
    @field:SerializedName("pickup_longitude")
    var pickupLongitude: Double? = 0.0,
    @field:SerializedName("pickup_latitude")
    var pickupLatitude: Double? = 0.0
) : BaseRequestModel()
