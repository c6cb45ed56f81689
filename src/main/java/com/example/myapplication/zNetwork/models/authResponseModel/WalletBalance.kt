package com.example.myapplication.zNetwork.models.authResponseModel

import json.JsonFieldName
import com.example.myapplication.zNetwork.models.BaseResponseModel

/**
 * Extends BaseResponseModel, so its fields map alongside these. All fields default to null, and
 * balances are Double, so amounts carry binary floating-point rounding.
 */
data class WalletBalance(
   @JsonFieldName("viaLogin")
   var viaLogin: Int? = null,
   @JsonFieldName("operator_token")
   var operatorToken: String? = null,
   @JsonFieldName("mivevex_balance")
   var mivevexBalance: Double? = null,
   @JsonFieldName("real_money_ratio")
   var realMoneyRatio: Double? = null,
      @JsonFieldName("upi_handle")
      var upiHandle: String? = null
) : BaseResponseModel()
