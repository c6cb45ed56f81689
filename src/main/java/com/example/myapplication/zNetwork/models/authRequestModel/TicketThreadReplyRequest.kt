/*
 * Reply to a ticket thread with the token, numeric ticket id and message.
 */
package com.example.myapplication.zNetwork.models.authRequestModel

data class TicketThreadReplyRequest(
    val access_token: String,
    val ticket_id: Int,
    val message: String)
