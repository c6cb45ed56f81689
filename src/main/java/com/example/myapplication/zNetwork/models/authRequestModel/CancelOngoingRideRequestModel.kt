package com.example.myapplication.zNetwork.models.authRequestModel

import json.JsonFieldName
import com.example.myapplication.zNetwork.models.BaseRequestModel

/**
 * The property reasons is serialized under "cancellation_reason". Every field defaults to null and
 * may be left unset.
 */
data class CancelOngoingRideRequestModel(
    @JsonFieldName("access_token")
    var accessToken: String? = null,
    @JsonFieldName("engagement_id")
    var engagementId: String? = null,
    @JsonFieldName("customer_id")
    var customerId: String? = null,
    @JsonFieldName("cancellation_reason")
    var reasons: String? = null
) : BaseRequestModel()
