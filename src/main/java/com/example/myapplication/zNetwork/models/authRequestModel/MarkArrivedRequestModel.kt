package com.example.myapplication.zNetwork.models.authRequestModel

import I8.b_2
import com.example.myapplication.zNetwork.models.BaseRequestModel

/**
 * Each property is sent under the snake_case name given in its b_2 annotation. The coordinates and
 * dryrun distance default to 0.0 when not given.
 */
data class MarkArrivedRequestModel(
    @b_2("access_token")
    var accessToken: String,
    @b_2("customer_id")
    var customerId: String,
    @b_2("engagement_id")
    var engagementId: String,
    @b_2("dryrun_distance")
    var dryrunDistance: Double? = 0.0,
    @b_2("pickup_longitude")
    var pickupLongitude: Double? = 0.0,
    @b_2("pickup_latitude")
    var pickupLatitude: Double? = 0.0,
):BaseRequestModel()
