package com.example.myapplication.zNetwork.models.authRequestModel

import I8.b_2

import com.example.myapplication.zNetwork.models.BaseRequestModel

/**
 * Represents the request model for retrieving driver booking history.
 *
 * @property accessToken The access token for authentication (serialized as "access_token").
 * @property date The date for which the booking history is requested (serialized as "engagement_date").
 * @property startFrom The offset to start from (serialized as "start_from").
 */

data class GetDriverBookingHistoryRequestModel(
    @b_2("access_token")
    var accessToken: String? = null,
    @b_2("engagement_date")
    var date: String? = null,
    @b_2("start_from")
    var startFrom: Int? = 0
) : BaseRequestModel()
