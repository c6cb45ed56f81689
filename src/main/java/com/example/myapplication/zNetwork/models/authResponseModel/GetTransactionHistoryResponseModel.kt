/*
 * Gson-mapped transaction history response with a flag, banner text, balance, paging counts and a
 * list of Transactions.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so an absent num_txns or transactions field leaves 0 or an empty
 * list.
 */
data class GetTransactionHistoryResponseModel(

    @SerializedName("flag")
    var flag: Int? = null,

    @SerializedName("banner")
    var banner: String? = null,

    @SerializedName("balance")
    var balance: Double? = null,

    @SerializedName("num_txns")
    var numTxns: Int = 0,

    @SerializedName("page_size")
    var pageSize: Int? = null,

    @SerializedName("transactions")
    var transactions: ArrayList<Transactions> = arrayListOf(),

)
