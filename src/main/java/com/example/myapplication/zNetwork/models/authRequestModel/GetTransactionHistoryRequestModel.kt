package com.example.myapplication.zNetwork.models.authRequestModel

import com.example.myapplication.zNetwork.models.BaseRequestModel

//// Get Transaction History
data class GetTransactionHistoryRequestModel(
    val access_token: String,
    val start_from: String = "0",
    val is_access_token_new: String = "1"
) : BaseRequestModel()
