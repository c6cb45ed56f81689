/*
 * Carries one chat thread's response: its flag, status and message, past messages, suggested
 * replies and the receiver's phone number and name.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

import com.google.gson.annotations.SerializedName
import com.example.myapplication.zNetwork.models.BaseResponseModel

/**
 * Gson fills each field from its annotated key. The two lists start as empty ArrayLists, so a
 * missing key gives an empty list rather than null. An explicit JSON null can still set them to
 * null, and the scalar fields stay null when absent.
 */
data class ChatHistoryResponseModel(
    @SerializedName("flag")
    var flag: Int?    = null,
    @SerializedName("message")
    var message              : String?                = null,
    @SerializedName("chat_history")
    var chatHistory          : ArrayList<ChatHistory> = arrayListOf(),
    @SerializedName("suggestions")
    var suggestions          : ArrayList<ChatSuggestions>    = arrayListOf(),
    @SerializedName("status")
    var status               : Int?                   = null,
    @SerializedName("receiver_phone_no")
    var receiverPhoneNo      : String?                = null,
    @SerializedName("receiver_name")
    var receiverName         : String?                = null
):BaseResponseModel()
