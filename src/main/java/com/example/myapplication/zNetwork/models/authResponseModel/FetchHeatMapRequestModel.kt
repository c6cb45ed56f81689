package com.example.myapplication.zNetwork.models.authResponseModel

import json.JsonFieldName

import com.example.myapplication.zNetwork.models.BaseRequestModel

/**
 * Model class for fetch heatmap request.
 */
data class FetchHeatMapRequestModel(
        @JsonFieldName("access_token")
        var phoneNo: String? = null,

        @JsonFieldName("latitude")
        var latitude: Double? = null,

        @JsonFieldName("longitude")
        var longitude: Double? = null
) : BaseRequestModel()
