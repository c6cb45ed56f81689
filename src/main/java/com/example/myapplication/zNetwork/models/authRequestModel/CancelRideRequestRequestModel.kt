/*
 * Pairs an access token with a session id, both nullable strings that Gson writes under snake_case
 * keys.
 */
package com.example.myapplication.zNetwork.models.authRequestModel

import com.google.gson.annotations.SerializedName
import com.example.myapplication.zNetwork.models.BaseRequestModel

data class CancelRideRequestRequestModel(
    @SerializedName("access_token")
    var accessToken: String? = null,
    @SerializedName("session_id")
    var sessionId: String? = null
) : BaseRequestModel()
