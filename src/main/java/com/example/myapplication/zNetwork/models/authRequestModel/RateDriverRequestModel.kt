/*
 * Request body for rating a driver on one engagement, with each JSON key set by @SerializedName.
 */
package com.example.myapplication.zNetwork.models.authRequestModel

import com.google.gson.annotations.SerializedName
import com.example.myapplication.zNetwork.models.BaseRequestModel

data class RateDriverRequestModel(

    @SerializedName("feedback")
    var feedback: String = "",

    @SerializedName("access_token")
    var accessToken: String,

    @SerializedName("feedback_reasons")
    var feedbackReasons: String = "",

    @SerializedName("driver_id")
    var driverId: String,

    @SerializedName("given_rating")
    var givenRating: String,

    @SerializedName("engagement_id")
    var engagementId: String

    ) : BaseRequestModel()
