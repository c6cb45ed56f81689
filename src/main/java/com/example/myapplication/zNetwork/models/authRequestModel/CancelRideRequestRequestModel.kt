package com.example.myapplication.zNetwork.models.authRequestModel

import json.JsonFieldName
import com.example.myapplication.zNetwork.models.BaseRequestModel

/**
 * Both fields default to null, so an instance can be built without a token or session id.
 */
data class CancelRideRequestRequestModel(
    @JsonFieldName("access_token")
    var accessToken: String? = null,
    @JsonFieldName("session_id")
    var sessionId: String? = null
) : BaseRequestModel()
