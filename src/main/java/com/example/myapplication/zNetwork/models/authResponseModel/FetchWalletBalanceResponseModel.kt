package com.example.myapplication.zNetwork.models.authResponseModel

import com.example.myapplication.zNetwork.models.BaseResponseModel

/**
 * Only mivevex_balance_threshold has a default, 0.0; it is nullable, so an explicit null can still
 * arrive.
 */
data class FetchWalletBalanceResponseModel(
    val flag: Int,
    val preference: Int,
    val clientId: String,
    val operatorToken: String,
    val payment_mode_config_data: List<PaymentModeConfig>,
    val mivevex_balance: Double,
    val mivevex_balance_threshold: Double? = 0.0,
    val realMoneyRatio: Int,
    val vistamoneyCards: List<CardData>,
    val upiHandle: String,
    val passes: List<OffersModel>,
    val goToAddCardScreen: Int
) : BaseResponseModel()
