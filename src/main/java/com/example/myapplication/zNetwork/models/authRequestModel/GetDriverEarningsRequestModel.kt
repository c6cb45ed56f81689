package com.example.myapplication.zNetwork.models.authRequestModel

import serialization.JsonFieldName

import com.example.myapplication.zNetwork.models.BaseRequestModel

/**
 * Request body for driver earnings; each property is sent under the wire name in its
 * JsonFieldName, and all three default to null.
 */
data class GetDriverEarningsRequestModel(
    @JsonFieldName("access_token")
    var accessToken: String? = null,
    @JsonFieldName("date")

    var date: String? = null,
    @JsonFieldName("invoice_id")
    var invoiceId: Int? = null

) : BaseRequestModel()
