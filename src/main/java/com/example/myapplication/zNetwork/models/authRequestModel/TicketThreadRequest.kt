/*
 * Asks for one ticket's thread by its token and numeric ticket id.
 */
package com.example.myapplication.zNetwork.models.authRequestModel

data class TicketThreadRequest(
    val access_token: String,
    val ticket_id: Int)
