package com.example.myapplication.zNetwork.models.authResponseModel

import json.JsonFieldName

import com.example.myapplication.zNetwork.models.BaseRequestModel

/**
 * Model class for fetch required documents request.
 */
data class FetchRequiredDocumentsRequestModel(
        @JsonFieldName("access_token")
        var accessToken: String? = null,

        @JsonFieldName("login_documents")
        var login_documents: String? = "0",
) : BaseRequestModel()
