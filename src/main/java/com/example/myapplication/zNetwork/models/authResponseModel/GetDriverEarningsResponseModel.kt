package com.example.myapplication.zNetwork.models.authResponseModel

import I8.b_2

import androidx.annotation.Keep

import java.util.ArrayList

@Keep
data class GetDriverEarningsResponseModel (
    @field:b_2("flag")
    var flag: Int? = null,

    @field:b_2("earnings")
    var earnings: ArrayList<Earnings> = ArrayList(),

    @field:b_2("previous_invoice_id")
    var previousInvoiceId: String? = null,

    @field:b_2("next_invoice_id")
    var nextInvoiceId: String? = null,

    @field:b_2("current_invoice_id")
    var currentInvoiceId: Int? = null,

    @field:b_2("period")
    var period: String? = null,

    @field:b_2("mivevex_balance")
    var mivevexBalance: Double? = null,

    @field:b_2("previous_date")
    var previousDate: String? = null,

    @field:b_2("next_date")
    var nextDate: String? = null,

    @field:b_2("invoice_balance")
    var invoiceBalance: Double? = null,

    @field:b_2("recharge_options")
    var rechargeOptions: ArrayList<String> = ArrayList(),

    @field:b_2("neft_pending")
    var neftPending: Int? = null
)
