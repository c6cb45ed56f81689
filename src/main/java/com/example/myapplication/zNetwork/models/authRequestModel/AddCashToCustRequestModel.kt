package com.example.myapplication.zNetwork.models.authRequestModel

import com.example.myapplication.zNetwork.models.BaseRequestModel
import json.JsonFieldName

/**
 * engagementId is sent under the reference_id key. amount defaults to 0.0 and may also be set to
 * null.
 */
data class AddCashToCustRequestModel(
    @JsonFieldName("access_token")
    var accessToken: String,
    @JsonFieldName("reference_id")
    var engagementId: String,
    @JsonFieldName("amount")
    var amount: Double? =0.0
): BaseRequestModel()
