/*
 * Carries an optional ticket list plus switches for which contact channels are enabled.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

import androidx.annotation.Keep

@Keep
data class TicketListResponse(
    val flag: Int,
    val status: Int,
    val enableWhatsApp: Boolean = false,
    val enableEmail: Boolean = true,
    val enableCall: Boolean = false,
    val enableTickets: Boolean = true,
    val tickets: List<Ticket>? = null
)
