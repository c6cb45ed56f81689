package com.example.myapplication.zNetwork.models.authResponseModel

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable with a default, so a response missing any key still deserializes. Note
 * coupon defaults to an empty Coupon, not null, so absence of that key is not
 * detectable by a null check. JSON keys are snake_case and mapped through SerializedName; renaming
 * a property is safe, changing the annotation string is not.
 */
data class EndRideResponseModel(
    @SerializedName("fare")
    var fare: Double? = null,

    @SerializedName("to_pay")
    var toPay: Double? = null,

    @SerializedName("discount")
    var discount: Double? = null,

    @SerializedName("paid_using_wallet")
    var paidUsingWallet: Double? = null,

    @SerializedName("distance_travelled")
    var distanceTravelled: Double? = null,

    @SerializedName("wait_time")
    var waitTime: Double? = null,

    @SerializedName("ride_time")
    var rideTime: Double? = null,

    @SerializedName("coupon")
    var coupon: Coupon? = Coupon(),

    @SerializedName("payment_mode")
    var paymentMode: Int? = null,

    @SerializedName("is_pooled")
    var isPooled: Int? = null,

    @SerializedName("driver_ride_earning")
    var driverRideEarning: String? = null,

    @SerializedName("driver_ride_date")
    var driverRideDate: String? = null,

    @SerializedName("currency")
    var currency: String? = null,

    @SerializedName("distance_unit")
    var distanceUnit: String? = null,

    @SerializedName("engagement_id")
    var engagementId: String? = null,

    @SerializedName("customer_id")
    var customerId: String? = null,

    @SerializedName("show_ride_end_payment_threshold_time")
    var showRideEndPaymentThresholdTime: Int? = null,

    @SerializedName("ride_info_items")
    var rideInfoItems: List<EndRideInfoItem>? = emptyList()
) : GenericResponseModel()
