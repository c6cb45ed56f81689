/*
 * Bundles the token, user, category, title, description and priority for a new ticket;
 * engagement_id defaults to null.
 */
package com.example.myapplication.zNetwork.models.authRequestModel

data class CreateTicketRequest(
    val access_token: String,
    val category_id: Int,
    val user_id: Int,
    val title: String,
    val description: String,
    val priority: Int,
    val engagement_id: Int? = null
)
