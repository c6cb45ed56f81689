/*
 * Request body for rating a customer's ride on one engagement, with each JSON key set by
 * @SerializedName.
 */
package com.example.myapplication.zNetwork.models.authRequestModel

import com.google.gson.annotations.SerializedName
import com.example.myapplication.zNetwork.models.BaseRequestModel

data class RateRideRequestModel(
    @SerializedName("access_token")
    var accessToken: String,

    @SerializedName("customer_id")
    var customerId: String,

    @SerializedName("engagement_id")
    var engagementId: String,

    @SerializedName("given_rating")
    var rating: Double? = 5.0
    ) : BaseRequestModel()
