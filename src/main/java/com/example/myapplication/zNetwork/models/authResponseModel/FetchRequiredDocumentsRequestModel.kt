package com.example.myapplication.zNetwork.models.authResponseModel

import com.google.gson.annotations.SerializedName

import com.example.myapplication.zNetwork.models.BaseRequestModel

/**
 * Model class for fetch required documents request.
 */
data class FetchRequiredDocumentsRequestModel(
        @SerializedName("access_token")
        var accessToken: String? = null,

        @SerializedName("login_documents")
        var login_documents: String? = "0",
) : BaseRequestModel()
