package com.example.myapplication.zNetwork.models.authResponseModel

import I8.b_2

/**
 * Every field defaults to null, so a message missing any key still builds; isSender is an Int, not
 * a Boolean.
 */
data class ChatHistory (
    @b_2("chat_history_id")
    var chatHistoryId : Int?    = null,
    @b_2("message")
    var message       : String? = null,
    @b_2("created_at")
    var createdAt     : String? = null,
    @b_2("is_sender")
    var isSender      : Int?    = null
)
