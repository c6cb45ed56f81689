/*
 * One message in a ticket thread: sender ids, three optional name fields, text, optional
 * attachments and an integer internal marker.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

data class TicketMessage(
    val message_id: Int,
    val sender_type: Int,
    val sender_id: Long,
    val sender_name: String? = null,
    val sender_display_name: String? = null,
    val sender_full_name: String? = null,
    val message: String,
    val attachments: List<TicketAttachment>? = null,
    val is_internal: Int,
    val created_at: String
)
