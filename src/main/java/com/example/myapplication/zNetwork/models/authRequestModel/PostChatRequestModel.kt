package com.example.myapplication.zNetwork.models.authRequestModel

import com.example.myapplication.zNetwork.models.BaseRequestModel

//Chat Service
data class PostChatRequestModel(
    val access_token: String,
    val engagement_id: String,
    val message: String
) : BaseRequestModel()
