package com.example.myapplication.zNetwork.models.authResponseModel

import serialization.JsonFieldName

/**
 * Same nullable, null-defaulted fields as the distance matrix object; absent keys leave null.
 */
data class JungleGeocodeObj(
    @JsonFieldName("options") var options:Int? = null,
    @JsonFieldName("app_id") var appId:String? = null,
    @JsonFieldName("app_code") var appCode: String? = null,
    @JsonFieldName("api_key") var apiKey: String? = null,
    @JsonFieldName("access_token") var accessToken: String? = null
)
