/*
 * Ticket list request with the token plus limit and offset for paging.
 */
package com.example.myapplication.zNetwork.models.authRequestModel

data class TicketListRequest(
    val access_token: String,
    val limit: Int,
    val offset: Int)
