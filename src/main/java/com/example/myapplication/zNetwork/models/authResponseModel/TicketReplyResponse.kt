/*
 * Result of sending a ticket reply: two integer codes and a message.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

import androidx.annotation.Keep

@Keep
data class TicketReplyResponse(
    val flag: Int,
    val status: Int,
    val message: String
)
