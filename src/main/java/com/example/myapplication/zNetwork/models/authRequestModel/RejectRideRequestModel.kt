/*
 * Request body for rejecting a customer's ride on one engagement, with each JSON key set by
 * @SerializedName.
 */
package com.example.myapplication.zNetwork.models.authRequestModel

import com.google.gson.annotations.SerializedName
import com.example.myapplication.zNetwork.models.BaseRequestModel

data class RejectRideRequestModel(
    @SerializedName("access_token")
    var accessToken: String,

    @SerializedName("customer_id")
    var customerId: String,

    @SerializedName("engagement_id")
    var engagementId: String,

    @SerializedName("reference_id")
    var referenceId: Int? = 0,

    @SerializedName("is_pooled")
    var is_Pooled: Int? = 0,

    @SerializedName("is_delivery")
    var isDelivery: Int? = 0
) : BaseRequestModel()
