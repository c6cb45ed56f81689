/*
 * Describes one file attached to a ticket message, linked through ticket_id and message_id. @Keep
 * preserves the snake_case property names through shrinking.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

import androidx.annotation.Keep

@Keep
data class TicketAttachment(
    val attachment_id: Int,
    val ticket_id: Int,
    val message_id: Int,
    val file_url: String,
    val file_name: String,
    val mime_type: String,
    val uploaded_by: Int,
    val uploaded_by_type: Int,
    val created_at: String,
    val is_internal: Int
)
