package com.example.myapplication.zNetwork.models.authResponseModel

import serialization.JsonFieldName

/**
 * Every field is nullable with a default, so a response missing any key still deserializes. Note
 * coupon defaults to an empty Coupon, not null, so absence of that key is not
 * detectable by a null check. JSON keys are snake_case and mapped through JsonFieldName; renaming
 * a property is safe, changing the annotation string is not.
 */
data class EndRideResponseModel(
    @JsonFieldName("fare")
    var fare: Double? = null,

    @JsonFieldName("to_pay")
    var toPay: Double? = null,

    @JsonFieldName("discount")
    var discount: Double? = null,

    @JsonFieldName("paid_using_wallet")
    var paidUsingWallet: Double? = null,

    @JsonFieldName("distance_travelled")
    var distanceTravelled: Double? = null,

    @JsonFieldName("wait_time")
    var waitTime: Double? = null,

    @JsonFieldName("ride_time")
    var rideTime: Double? = null,

    @JsonFieldName("coupon")
    var coupon: Coupon? = Coupon(),

    @JsonFieldName("payment_mode")
    var paymentMode: Int? = null,

    @JsonFieldName("is_pooled")
    var isPooled: Int? = null,

    @JsonFieldName("driver_ride_earning")
    var driverRideEarning: String? = null,

    @JsonFieldName("driver_ride_date")
    var driverRideDate: String? = null,

    @JsonFieldName("currency")
    var currency: String? = null,

    @JsonFieldName("distance_unit")
    var distanceUnit: String? = null,

    @JsonFieldName("engagement_id")
    var engagementId: String? = null,

    @JsonFieldName("customer_id")
    var customerId: String? = null,

    @JsonFieldName("show_ride_end_payment_threshold_time")
    var showRideEndPaymentThresholdTime: Int? = null,

    @JsonFieldName("ride_info_items")
    var rideInfoItems: List<EndRideInfoItem>? = emptyList()
) : GenericResponseModel()
