/*
 * Wallet response model: Gson fills these nullable fields by key name, alongside whatever
 * BaseResponseModel declares.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

import com.google.gson.annotations.SerializedName
import com.example.myapplication.zNetwork.models.BaseResponseModel

/**
 * Every field defaults to null, so an absent key stays null; balance and ratio are parsed as
 * Double.
 */
data class WalletBalance(
   @SerializedName("viaLogin")
   var viaLogin: Int? = null,
   @SerializedName("operator_token")
   var operatorToken: String? = null,
   @SerializedName("mivevex_balance")
   var mivevexBalance: Double? = null,
   @SerializedName("real_money_ratio")
   var realMoneyRatio: Double? = null,
      @SerializedName("upi_handle")
      var upiHandle: String? = null
) : BaseResponseModel()
