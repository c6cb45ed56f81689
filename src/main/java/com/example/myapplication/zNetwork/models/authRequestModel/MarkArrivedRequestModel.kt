package com.example.myapplication.zNetwork.models.authRequestModel

import com.google.gson.annotations.SerializedName
import com.example.myapplication.zNetwork.models.BaseRequestModel

/**
 * Each property is sent under the snake_case name given in its SerializedName annotation. The coordinates and
 * dryrun distance default to 0.0 when not given.
 */
data class MarkArrivedRequestModel(
    @SerializedName("access_token")
    var accessToken: String,
    @SerializedName("customer_id")
    var customerId: String,
    @SerializedName("engagement_id")
    var engagementId: String,
    @SerializedName("dryrun_distance")
    var dryrunDistance: Double? = 0.0,
    @SerializedName("pickup_longitude")
    var pickupLongitude: Double? = 0.0,
    @SerializedName("pickup_latitude")
    var pickupLatitude: Double? = 0.0,
):BaseRequestModel()
