package com.example.myapplication.zNetwork.models.authRequestModel

import I8.b_2
import com.example.myapplication.zNetwork.models.BaseRequestModel

/**
 * referenceId, is_Pooled and isDelivery are integers defaulting to 0, so callers override only the
 * flags that apply.
 */
data class RejectRideRequestModel(
    @b_2("access_token")
    var accessToken: String,

    @b_2("customer_id")
    var customerId: String,

    @b_2("engagement_id")
    var engagementId: String,

    @b_2("reference_id")
    var referenceId: Int? = 0,

    @b_2("is_pooled")
    var is_Pooled: Int? = 0,

    @b_2("is_delivery")
    var isDelivery: Int? = 0
) : BaseRequestModel()
