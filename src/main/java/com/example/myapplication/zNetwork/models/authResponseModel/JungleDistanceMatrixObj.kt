/*
 * Carries five nullable values that Gson maps from snake_case JSON keys onto camelCase properties.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so keys absent from the JSON stay null.
 */
data class JungleDistanceMatrixObj(
    @SerializedName("options") var options:Int? = null,
    @SerializedName("app_id") var appId: String? = null,
    @SerializedName("app_code") var appCode: String? = null,
    @SerializedName("api_key") var apiKey: String? = null,
    @SerializedName("access_token") var accessToken: String? = null
)
