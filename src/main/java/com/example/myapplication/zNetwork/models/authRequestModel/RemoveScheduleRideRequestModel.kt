package com.example.myapplication.zNetwork.models.authRequestModel

import I8.b_2
import com.example.myapplication.zNetwork.models.BaseRequestModel

/**
 * Both fields default to null, so an empty instance can be constructed.
 */
data class RemoveScheduleRideRequestModel(
    @b_2("access_token")
    var accessToken: String? = null,

    @b_2("pickup_id")
    var pickupId : String? = null
): BaseRequestModel()
