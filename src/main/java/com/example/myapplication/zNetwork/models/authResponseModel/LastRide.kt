package com.example.myapplication.zNetwork.models.authResponseModel

import com.google.gson.annotations.SerializedName

/**
 * Each property's JSON key is given by its SerializedName annotation, so renaming a property keeps the
 * mapping, but editing an annotation string breaks it. Every property has a default, so the class
 * can be built with no arguments and a key missing from the payload keeps that default.
 * fareDetails, coupon, poolFare and sessionAddnInfo default to empty instances rather than null,
 * so when their key is absent, code reading them gets an object whose own fields are unset, not
 * null. A key sent as an explicit null may still overwrite these, since every type here is
 * nullable. Many flags are Int rather than Boolean and keep the raw numeric value, while
 * isCorporateRide is a Boolean. Money fields such as luggageCharges, tipAmount and mivevexBalance
 * are Int, so a fractional amount in the payload will not fit them. multipleDestinations is the
 * only val and cannot be reassigned after construction.
 */
data class LastRide(
    @SerializedName("business_id")
    var businessId: Int? = null,

    @SerializedName("reference_id")
    var referenceId: Int? = null,

    @SerializedName("free_ride")
    var freeRide: Int? = null,

    @SerializedName("get_mivevex_fare_enabled")
    var getMivevexFareEnabled: Int? = null,

    @SerializedName("fare_factor")
    var fareFactor: Double? = null,

    @SerializedName("fare_details")
    var fareDetails: FareDetails? = FareDetails(),

    @SerializedName("coupon")
    var coupon: Coupon? = Coupon(),

    @SerializedName("promotion")
    var promotion: Promotion? = null,

    @SerializedName("meter_fare_applicable")
    var meterFareApplicable: Int? = null,

    @SerializedName("luggage_charges")
    var luggageCharges: Int? = null,

    @SerializedName("luggage_charges_applicable")
    var luggageChargesApplicable: Int? = null,

    @SerializedName("waiting_charges_applicable")
    var waitingChargesApplicable: Int? = null,

    @SerializedName("convenience_charge")
    var convenienceCharge: Int? = null,

    @SerializedName("convenience_charge_waiver")
    var convenienceChargeWaiver: Int? = null,

    @SerializedName("cached_api_enabled")
    var cachedApiEnabled: Int? = null,

    @SerializedName("user_id")
    var userId: Int? = null,

    @SerializedName("user_name")
    var userName: String? = null,

    @SerializedName("phone_no")
    var phoneNo: String? = null,

    @SerializedName("user_image")
    var userImage: String? = null,

    @SerializedName("user_rating")
    var userRating: Double? = null,

    @SerializedName("customer_verification_status")
    var customerVerificationStatus: Int? = null,

    @SerializedName("mivevex_balance")
    var mivevexBalance: Int? = null,

    @SerializedName("pickup_latitude")
    var pickupLatitude: Double? = null,

    @SerializedName("pickup_longitude")
    var pickupLongitude: Double? = null,

    @SerializedName("op_drop_latitude")
    var opDropLatitude: Double? = null,

    @SerializedName("op_drop_longitude")
    var opDropLongitude: Double? = null,

    @SerializedName("stop_id")
    var stopId: Int? = null,

    @SerializedName("multiple_stops_count")
    var multipleStopsCount: Int? = null,

    @SerializedName("current_latitude")
    var currentLatitude: Double? = null,

    @SerializedName("current_longitude")
    var currentLongitude: Double? = null,

    @SerializedName("fare_roundoff_enabled")
    var fareRoundoffEnabled: Int? = null,

    @SerializedName("roundoff_power")
    var roundoffPower: Int? = null,

    @SerializedName("roundoff_median")
    var roundoffMedian: Double? = null,

    @SerializedName("drop_address")
    var dropAddress: String? = null,

    @SerializedName("address")
    var address: String? = null,

    @SerializedName("engagement_id")
    var engagementId: Int? = null,

    @SerializedName("status")
    var status: Int? = null,

    @SerializedName("is_queued_ride")
    var isBrasaNia: Int? = null,

    @SerializedName("queued_after_engagement_id")
    var queuedAfterEngagementId: Int? = null,

    @SerializedName("is_pooled")
    var isPooled: Int? = null,

    @SerializedName("pool_fare")
    var poolFare: PoolFare? = PoolFare(),

    @SerializedName("reverse_bid")
    var reverseBid: Int? = null,

    @SerializedName("eta")
    var eta: Int? = null,

    @SerializedName("chat_enabled")
    var chatEnabled: Int? = null,

    @SerializedName("currency")
    var currency: String? = null,

    @SerializedName("tip_amount")
    var tipAmount: Int? = null,

    @SerializedName("luggage_count")
    var luggageCount: Int? = null,

    @SerializedName("preferred_payment_mode")
    var preferredPaymentMode: Int? = null,

    @SerializedName("is_corporate_ride")
    var isCorporateRide: Boolean? = null,

    @SerializedName("customer_note")
    var customerNote: String? = null,

    @SerializedName("toll_applicable")
    var tollApplicable: Int? = null,

    @SerializedName("emergency_no")
    var emergencyNo: String? = null,

    @SerializedName("app_versioncode")
    var appVersioncode: Int? = null,

    @SerializedName("device_type")
    var deviceType: Int? = null,

    @SerializedName("ride_type")
    var rideType: Int? = null,

    @SerializedName("accept_distance")
    var acceptDistance: Int? = null,

    @SerializedName("early_end_ride_reasons_enabled")
    var earlyEndRideReasonsEnabled: Int? = null,

    @SerializedName("auto_initiate_voip_and_restart_dispatcher")
    var autoInitiateVoipAndRestartDispatcher: Int? = null,

    @SerializedName("end_time")
    var endTime: String? = null,

    @SerializedName("arrived_at")
    var arrive_at : String? = null,
    @SerializedName("multiple_destinations")
    val multipleDestinations: List<MultiStopObject>? = null,

    @SerializedName("session_addn_info")
    var sessionAddnInfo: SessionAddnInfo? = SessionAddnInfo(),
)
