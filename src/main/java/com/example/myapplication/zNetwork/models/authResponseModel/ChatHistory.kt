/*
 * Holds one chat message entry, which Gson fills from the snake_case JSON keys named in each
 * annotation.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so an absent key leaves it null.
 */
data class ChatHistory (
    @SerializedName("chat_history_id")
    var chatHistoryId : Int?    = null,
    @SerializedName("message")
    var message       : String? = null,
    @SerializedName("created_at")
    var createdAt     : String? = null,
    @SerializedName("is_sender")
    var isSender      : Int?    = null
)
