/*
 * Request data for fetching user preferences; callers must supply only the access token, as both
 * other fields have string defaults.
 */
package com.example.myapplication.zNetwork.models.authRequestModel

import com.example.myapplication.zNetwork.models.BaseRequestModel

data class FetchUserPrefrencesRequestModel(
    val access_token: String,
    val show_promotional_message_preferences: String = "1",
    val client_id: String =  "YOUR_CLIENT_ID"
) :BaseRequestModel()
