/*
 * Request data for fetching wallet balance; every field, including the coordinates and the
 * is_access_token_new flag, is a required string.
 */
package com.example.myapplication.zNetwork.models.authRequestModel

import com.example.myapplication.zNetwork.models.BaseRequestModel

data class FetchWalletBalanceRequestModel(
    val access_token: String,
    val latitude: String,
    val is_access_token_new :String,
    val client_id: String,
    val longitude: String
) : BaseRequestModel()
