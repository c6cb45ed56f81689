package com.example.myapplication.zNetwork.models.authResponseModel

import I8.b_2
import com.example.myapplication.zNetwork.models.BaseResponseModel

/**
 * Lists default to empty, not null, so callers can iterate without checks; flag, status and
 * receiver fields stay null when absent.
 */
data class ChatHistoryResponseModel(
    @b_2("flag")
    var flag: Int?    = null,
    @b_2("message")
    var message              : String?                = null,
    @b_2("chat_history")
    var chatHistory          : ArrayList<ChatHistory> = arrayListOf(),
    @b_2("suggestions")
    var suggestions          : ArrayList<ChatSuggestions>    = arrayListOf(),
    @b_2("status")
    var status               : Int?                   = null,
    @b_2("receiver_phone_no")
    var receiverPhoneNo      : String?                = null,
    @b_2("receiver_name")
    var receiverName         : String?                = null
):BaseResponseModel()
