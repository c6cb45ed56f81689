package com.example.myapplication.zNetwork.models.authResponseModel

import com.google.gson.annotations.SerializedName

import com.example.myapplication.zNetwork.models.BaseRequestModel

/**
 * Model class for fetch heatmap request.
 */
data class FetchHeatMapRequestModel(
        @SerializedName("access_token")
        var phoneNo: String? = null,

        @SerializedName("latitude")
        var latitude: Double? = null,

        @SerializedName("longitude")
        var longitude: Double? = null
) : BaseRequestModel()
