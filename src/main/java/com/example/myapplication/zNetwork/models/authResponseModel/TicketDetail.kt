/*
 * Holds one ticket's full record: ids, category, title, text, numeric status and priority, creator
 * and updater, and timestamps kept as strings; only closed_at may be null.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

data class TicketDetail(
    val id: Int,
    val user_id: Long,
    val user_type: Int,
    val category_id: Int,
    val title: String,
    val description: String,
    val status: Int,
    val priority: Int,
    val created_by: Long,
    val updated_by: Long,
    val created_at: String,
    val updated_at: String,
    val last_message_at: String,
    val closed_at: String?
)
