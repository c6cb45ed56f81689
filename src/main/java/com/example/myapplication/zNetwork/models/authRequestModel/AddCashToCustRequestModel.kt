/*
 * Request model pairing an access token and an engagement id with an amount.
 */
package com.example.myapplication.zNetwork.models.authRequestModel

import com.example.myapplication.zNetwork.models.BaseRequestModel
import com.google.gson.annotations.SerializedName

/**
 * engagementId is sent under the reference_id key, and amount defaults to 0.0 when omitted.
 */
data class AddCashToCustRequestModel(
    @SerializedName("access_token")
    var accessToken: String,
    @SerializedName("reference_id")
    var engagementId: String,
    @SerializedName("amount")
    var amount: Double? =0.0
): BaseRequestModel()
