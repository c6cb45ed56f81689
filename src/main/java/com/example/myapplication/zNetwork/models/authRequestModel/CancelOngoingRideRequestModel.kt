/*
 * Holds an access token, engagement id, customer id and a reason, each a nullable string
 * defaulting to null and keyed for Gson by SerializedName.
 */
package com.example.myapplication.zNetwork.models.authRequestModel

import com.google.gson.annotations.SerializedName
import com.example.myapplication.zNetwork.models.BaseRequestModel

/**
 * The reasons property is written under the key cancellation_reason, so its Kotlin and JSON names
 * differ.
 */
data class CancelOngoingRideRequestModel(
    @SerializedName("access_token")
    var accessToken: String? = null,
    @SerializedName("engagement_id")
    var engagementId: String? = null,
    @SerializedName("customer_id")
    var customerId: String? = null,
    @SerializedName("cancellation_reason")
    var reasons: String? = null
) : BaseRequestModel()
