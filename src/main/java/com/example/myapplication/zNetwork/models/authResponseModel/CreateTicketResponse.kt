/*
 * Holds the result of creating a ticket; @Keep keeps these field names from being shrunk.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

import androidx.annotation.Keep

@Keep
data class CreateTicketResponse(
    val flag: Int,
    val status: Int,
    val ticket_id: Int,
    val message: String
)
