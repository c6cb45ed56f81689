/*
 * Holds a pass-purchase request: the pass id, an optional card id, the payment method and the
 * access token.
 */
package com.example.myapplication.zNetwork.models.authRequestModel

import com.example.myapplication.zNetwork.models.BaseRequestModel

data class PurchasePassRequestModel(
    val card_id: String?,
    val pass_id: String,
    val payment_method: String,
    val access_token: String
) : BaseRequestModel()
