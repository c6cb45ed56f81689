/*
 * Holds a driver's earnings response as Gson builds it from JSON, with each property bound to its
 * snake_case key through @field:SerializedName. Because every parameter has a default, Kotlin adds
 * a no-argument constructor. When a key is absent, the earnings and recharge-options lists stay
 * empty and every other field stays null.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

import java.util.ArrayList

@Keep
data class GetDriverEarningsResponseModel (
    @field:SerializedName("flag")
    var flag: Int? = null,

    @field:SerializedName("earnings")
    var earnings: ArrayList<Earnings> = ArrayList(),

    @field:SerializedName("previous_invoice_id")
    var previousInvoiceId: String? = null,

    @field:SerializedName("next_invoice_id")
    var nextInvoiceId: String? = null,

    @field:SerializedName("current_invoice_id")
    var currentInvoiceId: Int? = null,

    @field:SerializedName("period")
    var period: String? = null,

    @field:SerializedName("mivevex_balance")
    var mivevexBalance: Double? = null,

    @field:SerializedName("previous_date")
    var previousDate: String? = null,

    @field:SerializedName("next_date")
    var nextDate: String? = null,

    @field:SerializedName("invoice_balance")
    var invoiceBalance: Double? = null,

    @field:SerializedName("recharge_options")
    var rechargeOptions: ArrayList<String> = ArrayList(),

    @field:SerializedName("neft_pending")
    var neftPending: Int? = null
)
