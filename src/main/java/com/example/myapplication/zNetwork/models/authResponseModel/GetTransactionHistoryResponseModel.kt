package com.example.myapplication.zNetwork.models.authResponseModel

import I8.b_2

/**
 * Only numTxns defaults to zero; balance and pageSize stay null when their keys are absent, so
 * callers must handle null there.
 */
data class GetTransactionHistoryResponseModel(

    @b_2("flag")
    var flag: Int? = null,

    @b_2("banner")
    var banner: String? = null,

    @b_2("balance")
    var balance: Double? = null,

    @b_2("num_txns")
    var numTxns: Int = 0,

    @b_2("page_size")
    var pageSize: Int? = null,

    @b_2("transactions")
    var transactions: ArrayList<Transactions> = arrayListOf(),

)
