/*
 * Pairs a ticket's detail with its message list; both default to null when not given.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

import androidx.annotation.Keep

@Keep
data class TicketThreadResponse(
    val flag: Int,
    val status: Int,
    val ticket: TicketDetail? = null,
    val messages: List<TicketMessage>? = null
)
