/*
 * Holds one support ticket's fields. @Keep stops code shrinking from removing or renaming them,
 * and only closed_at may be null.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

import androidx.annotation.Keep

@Keep
data class Ticket(
    val ticket_id: Int,
    val title: String,
    val status: Int,
    val priority: Int,
    val category_id: Int,
    val created_at: String,
    val updated_at: String,
    val closed_at: String?,
    val last_message_at: String
)
