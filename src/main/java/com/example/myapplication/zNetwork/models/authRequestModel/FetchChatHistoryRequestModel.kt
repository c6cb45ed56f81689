/*
 * Carries the required access token and engagement id for fetching chat history.
 */
package com.example.myapplication.zNetwork.models.authRequestModel

import com.example.myapplication.zNetwork.models.BaseRequestModel

data class FetchChatHistoryRequestModel(
    val access_token: String,
    val engagement_id: String
) : BaseRequestModel()
