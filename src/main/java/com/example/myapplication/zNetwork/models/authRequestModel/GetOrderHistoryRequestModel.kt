/*
 * Order history request: access_token is required, while start_from and show_custom_fields default
 * to the strings "0" and "1".
 */
package com.example.myapplication.zNetwork.models.authRequestModel

import com.example.myapplication.zNetwork.models.BaseRequestModel

data class GetOrderHistoryRequestModel(
    val access_token: String,
    var start_from:String="0",
    var show_custom_fields:String="1"
) : BaseRequestModel()
