/*
 * Serializable holder for the details of a payment order, with Gson names for its JSON keys.
 * amount has no Gson annotations, so it uses its own field name, and it is skipped when Gson is
 * set to require @Expose.
 */
package com.sydedex.payment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class RazorPayData(
    @Expose
    @SerializedName("order_id")
var orderId: String? = null,
    @Expose
    @SerializedName("reference_id")
var referenceId: String?= null,
    @Expose
    @SerializedName("phone_no")
var phoneNo:String?= null,
    @Expose
    @SerializedName("user_email")
var userEmail: String? = null,
    @Expose
    @SerializedName("description")
var description: String? = null,
    @Expose
    @SerializedName("auth_order_id")
    var authOrderId: String?= null,
    var amount: Double = 0.0,
    @Expose
    @SerializedName("currency")
    var currency: String? = null,
    @Expose
    @SerializedName("name")
    var name:String? = null,
) : Serializable
