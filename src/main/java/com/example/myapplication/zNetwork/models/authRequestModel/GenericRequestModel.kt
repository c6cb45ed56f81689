package com.example.myapplication.zNetwork.models.authRequestModel

import com.google.gson.annotations.SerializedName

import com.example.myapplication.zNetwork.models.BaseRequestModel

/**
 * Represents a generic request model that includes an access token.
 */
data class GenericRequestModel(
    @SerializedName("access_token")
    var accessToken: String? = null,
) : BaseRequestModel()
