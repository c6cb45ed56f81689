/*
 * Describes a payment mode using its property names as JSON keys; balance and the CardData list
 * default to null.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

import com.example.myapplication.zNetwork.models.BaseResponseModel

data class PaymentModeConfig(
    val name: String,
    val enabled: Int,
    val balance: Int? = null,
    val priority: Int,
    val cards_data: List<CardData>? = null
): BaseResponseModel()
