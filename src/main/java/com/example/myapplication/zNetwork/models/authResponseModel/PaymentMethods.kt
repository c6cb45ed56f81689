/*
 * Holds three required Int values, serialized under their own property names.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

import com.example.myapplication.zNetwork.models.BaseResponseModel

data class PaymentMethods(
    var applepay: Int,
    var card: Int,
    var naps: Int
): BaseResponseModel()
