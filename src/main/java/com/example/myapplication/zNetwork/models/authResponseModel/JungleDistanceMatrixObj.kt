package com.example.myapplication.zNetwork.models.authResponseModel

import serialization.JsonFieldName

/**
 * Every field is nullable with a null default, so a response missing any key still deserializes.
 */
data class JungleDistanceMatrixObj(
    @JsonFieldName("options") var options:Int? = null,
    @JsonFieldName("app_id") var appId: String? = null,
    @JsonFieldName("app_code") var appCode: String? = null,
    @JsonFieldName("api_key") var apiKey: String? = null,
    @JsonFieldName("access_token") var accessToken: String? = null
)
