package com.example.myapplication.zNetwork.models.authRequestModel

import com.example.myapplication.zNetwork.models.BaseRequestModel

//// Login Using Access Token
data class LoginUsingAccessTokenRequestModel(
    val country: String,
    val last_opened_client_id: String,
    val latitude: String,
    val client_id: String,
    val device_rooted: String,
    val access_token: String,
    val device_token: String,
    val unique_device_id: String,
    val is_access_token_new: String,
    val longitude: String,
    val last_push_time_diff: String
) : BaseRequestModel()
