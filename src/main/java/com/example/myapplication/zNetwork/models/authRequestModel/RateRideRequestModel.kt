package com.example.myapplication.zNetwork.models.authRequestModel

import I8.b_2
import com.example.myapplication.zNetwork.models.BaseRequestModel

/**
 * Unlike the driver rating, given_rating is a Double that defaults to 5.0 and may be null.
 */
data class RateRideRequestModel(
    @b_2("access_token")
    var accessToken: String,

    @b_2("customer_id")
    var customerId: String,

    @b_2("engagement_id")
    var engagementId: String,

    @b_2("given_rating")
    var rating: Double? = 5.0
    ) : BaseRequestModel()
