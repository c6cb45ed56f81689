package com.example.myapplication.zNetwork.models.authRequestModel

import I8.b_2
import com.example.myapplication.zNetwork.models.BaseRequestModel

/**
 * feedback and feedbackReasons default to empty strings, so a rating can be sent without text;
 * givenRating travels as a string.
 */
data class RateDriverRequestModel(

    @b_2("feedback")
    var feedback: String = "",

    @b_2("access_token")
    var accessToken: String,

    @b_2("feedback_reasons")
    var feedbackReasons: String = "",

    @b_2("driver_id")
    var driverId: String,

    @b_2("given_rating")
    var givenRating: String,

    @b_2("engagement_id")
    var engagementId: String

    ) : BaseRequestModel()
