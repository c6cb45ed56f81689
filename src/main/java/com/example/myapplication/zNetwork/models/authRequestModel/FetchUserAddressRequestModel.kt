/*
 * Request data for fetching user addresses; offset is a string that defaults to "0" when omitted.
 */
package com.example.myapplication.zNetwork.models.authRequestModel

import com.example.myapplication.zNetwork.models.BaseRequestModel

data class FetchUserAddressRequestModel(
    val access_token: String,
    val client_id: String,
    val offset: String = "0"
) : BaseRequestModel()
