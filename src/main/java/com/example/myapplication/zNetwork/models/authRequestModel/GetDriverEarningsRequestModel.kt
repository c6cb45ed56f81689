package com.example.myapplication.zNetwork.models.authRequestModel

import com.google.gson.annotations.SerializedName

import com.example.myapplication.zNetwork.models.BaseRequestModel

/**
 * Request body for driver earnings; each property is sent under the wire name in its
 * SerializedName, and all three default to null.
 */
data class GetDriverEarningsRequestModel(
    @SerializedName("access_token")
    var accessToken: String? = null,
    @SerializedName("date")

    var date: String? = null,
    @SerializedName("invoice_id")
    var invoiceId: Int? = null

) : BaseRequestModel()
