package com.example.myapplication.zNetwork.models.authResponseModel

import I8.b_2

/**
 * Each property's JSON key is given by its b_2 annotation, so renaming a property keeps the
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
    @b_2("business_id")
    var businessId: Int? = null,

    @b_2("reference_id")
    var referenceId: Int? = null,

    @b_2("free_ride")
    var freeRide: Int? = null,

    @b_2("get_mivevex_fare_enabled")
    var getMivevexFareEnabled: Int? = null,

    @b_2("fare_factor")
    var fareFactor: Double? = null,

    @b_2("fare_details")
    var fareDetails: FareDetails? = FareDetails(),

    @b_2("coupon")
    var coupon: Coupon? = Coupon(),

    @b_2("promotion")
    var promotion: Promotion? = null,

    @b_2("meter_fare_applicable")
    var meterFareApplicable: Int? = null,

    @b_2("luggage_charges")
    var luggageCharges: Int? = null,

    @b_2("luggage_charges_applicable")
    var luggageChargesApplicable: Int? = null,

    @b_2("waiting_charges_applicable")
    var waitingChargesApplicable: Int? = null,

    @b_2("convenience_charge")
    var convenienceCharge: Int? = null,

    @b_2("convenience_charge_waiver")
    var convenienceChargeWaiver: Int? = null,

    @b_2("cached_api_enabled")
    var cachedApiEnabled: Int? = null,

    @b_2("user_id")
    var userId: Int? = null,

    @b_2("user_name")
    var userName: String? = null,

    @b_2("phone_no")
    var phoneNo: String? = null,

    @b_2("user_image")
    var userImage: String? = null,

    @b_2("user_rating")
    var userRating: Double? = null,

    @b_2("customer_verification_status")
    var customerVerificationStatus: Int? = null,

    @b_2("mivevex_balance")
    var mivevexBalance: Int? = null,

    @b_2("pickup_latitude")
    var pickupLatitude: Double? = null,

    @b_2("pickup_longitude")
    var pickupLongitude: Double? = null,

    @b_2("op_drop_latitude")
    var opDropLatitude: Double? = null,

    @b_2("op_drop_longitude")
    var opDropLongitude: Double? = null,

    @b_2("stop_id")
    var stopId: Int? = null,

    @b_2("multiple_stops_count")
    var multipleStopsCount: Int? = null,

    @b_2("current_latitude")
    var currentLatitude: Double? = null,

    @b_2("current_longitude")
    var currentLongitude: Double? = null,

    @b_2("fare_roundoff_enabled")
    var fareRoundoffEnabled: Int? = null,

    @b_2("roundoff_power")
    var roundoffPower: Int? = null,

    @b_2("roundoff_median")
    var roundoffMedian: Double? = null,

    @b_2("drop_address")
    var dropAddress: String? = null,

    @b_2("address")
    var address: String? = null,

    @b_2("engagement_id")
    var engagementId: Int? = null,

    @b_2("status")
    var status: Int? = null,

    @b_2("is_queued_ride")
    var isBrasaNia: Int? = null,

    @b_2("queued_after_engagement_id")
    var queuedAfterEngagementId: Int? = null,

    @b_2("is_pooled")
    var isPooled: Int? = null,

    @b_2("pool_fare")
    var poolFare: PoolFare? = PoolFare(),

    @b_2("reverse_bid")
    var reverseBid: Int? = null,

    @b_2("eta")
    var eta: Int? = null,

    @b_2("chat_enabled")
    var chatEnabled: Int? = null,

    @b_2("currency")
    var currency: String? = null,

    @b_2("tip_amount")
    var tipAmount: Int? = null,

    @b_2("luggage_count")
    var luggageCount: Int? = null,

    @b_2("preferred_payment_mode")
    var preferredPaymentMode: Int? = null,

    @b_2("is_corporate_ride")
    var isCorporateRide: Boolean? = null,

    @b_2("customer_note")
    var customerNote: String? = null,

    @b_2("toll_applicable")
    var tollApplicable: Int? = null,

    @b_2("emergency_no")
    var emergencyNo: String? = null,

    @b_2("app_versioncode")
    var appVersioncode: Int? = null,

    @b_2("device_type")
    var deviceType: Int? = null,

    @b_2("ride_type")
    var rideType: Int? = null,

    @b_2("accept_distance")
    var acceptDistance: Int? = null,

    @b_2("early_end_ride_reasons_enabled")
    var earlyEndRideReasonsEnabled: Int? = null,

    @b_2("auto_initiate_voip_and_restart_dispatcher")
    var autoInitiateVoipAndRestartDispatcher: Int? = null,

    @b_2("end_time")
    var endTime: String? = null,

    @b_2("arrived_at")
    var arrive_at : String? = null,
    @b_2("multiple_destinations")
    val multipleDestinations: List<MultiStopObject>? = null,

    @b_2("session_addn_info")
    var sessionAddnInfo: SessionAddnInfo? = SessionAddnInfo(),
)
