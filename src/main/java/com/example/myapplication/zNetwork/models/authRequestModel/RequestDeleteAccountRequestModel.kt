/*
 * Holds the location, optional reason and access token sent to delete an account; Gson writes each
 * field under its SerializedName key.
 */
package com.example.myapplication.zNetwork.models.authRequestModel

import com.google.gson.annotations.SerializedName
import com.example.myapplication.zNetwork.models.BaseRequestModel

/**
 * order_history, integrated and isAccessTokenNew default to the string "1" unless the caller
 * passes another value.
 */
data class RequestDeleteAccountRequestModel constructor(
    @SerializedName("latitude")
    var latitude: String,

    @SerializedName("longitude")
    var longitude: String,

    @SerializedName("reason")
    var reason: String? = null,

    @SerializedName("access_token")
    var accessToken: String,

    @SerializedName("order_history")
    var order_history:String? = "1",

    @SerializedName("integrated")
    var integrated:String? = "1",

    @SerializedName("is_access_token_new")
    var isAccessTokenNew:String? = "1",


): BaseRequestModel()
