package com.example.myapplication.zNetwork.models.authRequestModel

import com.google.gson.annotations.SerializedName

import com.example.myapplication.zNetwork.models.BaseRequestModel

/**
 * Represents the request model for retrieving driver booking history.
 *
 * @property accessToken The access token for authentication (serialized as "access_token").
 * @property date The date for which the booking history is requested (serialized as "engagement_date").
 * @property startFrom The offset to start from (serialized as "start_from").
 */

data class GetDriverBookingHistoryRequestModel(
    @SerializedName("access_token")
    var accessToken: String? = null,
    @SerializedName("engagement_date")
    var date: String? = null,
    @SerializedName("start_from")
    var startFrom: Int? = 0
) : BaseRequestModel()
