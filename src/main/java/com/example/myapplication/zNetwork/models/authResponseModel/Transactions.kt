/*
 * Holds one transaction record that Gson fills from JSON, pairing each snake_case key with a
 * nullable property. Amount and four other numeric keys are read as Doubles, while id, pay, type,
 * status and event are Ints.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so Gson builds the object through the generated no-argument
 * constructor. A record without a status key then reads 0 rather than null, and every other absent
 * key stays null. Data-class equality compares all sixteen fields.
 */
data class Transactions(
        @SerializedName("txn_id"      ) var txnId      : Int?    = null,
        @SerializedName("pay"         ) var pay        : Int?    = null,
        @SerializedName("txn_type"    ) var txnType    : Int?    = null,
        @SerializedName("status"      ) var status     : Int?    = 0,
        @SerializedName("amount"      ) var amount     : Double?    = null,
        @SerializedName("txn_date"    ) var txnDate    : String? = null,
        @SerializedName("txn_time"    ) var txnTime    : String? = null,
        @SerializedName("logged_on"   ) var loggedOn   : String? = null,
        @SerializedName("wallet_txn"  ) var walletTxn  : Double? = null,
        @SerializedName("paytm"       ) var paytm      : Double? = null,
        @SerializedName("mobikwik"    ) var mobikwik   : Double? = null,
        @SerializedName("freecharge"  ) var freecharge : Double? = null,
        @SerializedName("reference_id") var referenceId: String? = null,
        @SerializedName("event"       ) var event      : Int?    = null,
        @SerializedName("comment"     ) var comment    : String? = null,
        @SerializedName("txn_text"    ) var txnText    : String? = null
)
