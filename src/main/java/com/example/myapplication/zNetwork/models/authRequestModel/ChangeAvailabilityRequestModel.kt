package com.example.myapplication.zNetwork.models.authRequestModel

import json.JsonFieldName
import com.example.myapplication.zNetwork.models.BaseRequestModel

/**
 * Unlike the string-typed models, flag, businessId and the coordinates are numeric types here. All
 * default to null.
 */
data class ChangeAvailabilityRequestModel(
    @JsonFieldName("access_token")
    var accessToken: String? = null,
    @JsonFieldName("flag")
    var flag: Int? = null,
    @JsonFieldName("business_id")
    var businessId: Int? = null,
    @JsonFieldName("latitude")
    var latitude: Double? = null,
    @JsonFieldName("longitude")
    var longitude: Double? = null
) : BaseRequestModel()
