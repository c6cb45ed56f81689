/*
 * Carries the same five fields and JSON keys as JungleDistanceMatrixObj, mapped by Gson through
 * the SerializedName annotations.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

import com.google.gson.annotations.SerializedName

/**
 * Missing keys keep their null defaults.
 */
data class JungleGeocodeObj(
    @SerializedName("options") var options:Int? = null,
    @SerializedName("app_id") var appId:String? = null,
    @SerializedName("app_code") var appCode: String? = null,
    @SerializedName("api_key") var apiKey: String? = null,
    @SerializedName("access_token") var accessToken: String? = null
)
