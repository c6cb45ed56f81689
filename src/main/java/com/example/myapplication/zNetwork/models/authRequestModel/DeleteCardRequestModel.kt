/*
 * Holds a card id, delete flag, payment option and access token, all as strings, and extends
 * BaseRequestModel.
 */
package com.example.myapplication.zNetwork.models.authRequestModel

import com.example.myapplication.zNetwork.models.BaseRequestModel

data class DeleteCardRequestModel(
    val card_id: String,
    val is_delete: String,
    val payment_option: String,
    val access_token: String

) : BaseRequestModel()
