package com.example.myapplication.zNetwork.models.authResponseModel

import json.JsonFieldName

data class AcceptRideResponseModel(
    @JsonFieldName("is_queued_ride") var isBrasaNia: Int? = null,
    @JsonFieldName("internal_flag") var internalFlag: Int? = null,
    @JsonFieldName("business_id") var businessId: Int? = null,
    @JsonFieldName("reference_id") var referenceId: Int? = null,
    @JsonFieldName("user_data") var userData: UserData? = UserData(),
    @JsonFieldName("pickup_latitude") var pickupLatitude: Double? = null,
    @JsonFieldName("pickup_longitude") var pickupLongitude: Double? = null,
    @JsonFieldName("address") var address: String? = null,
    @JsonFieldName("drop_address") var dropAddress: String? = null,
    @JsonFieldName("op_drop_latitude") var opDropLatitude: Double? = null,
    @JsonFieldName("op_drop_longitude") var opDropLongitude: Double? = null,
    @JsonFieldName("current_latitude") var currentLatitude: Double? = null,
    @JsonFieldName("current_longitude") var currentLongitude: Double? = null,
    @JsonFieldName("fare_roundoff_enabled") var fareRoundoffEnabled: Int? = null,
    @JsonFieldName("roundoff_power") var roundoffPower: Int? = null,
    @JsonFieldName("roundoff_median") var roundoffMedian: Double? = null,
    @JsonFieldName("is_pooled") var isPooled: Int? = null,
    @JsonFieldName("reverse_bid") var reverseBid: Int? = null,
    @JsonFieldName("free_ride") var freeRide: Int? = null,
    @JsonFieldName("fare_factor") var fareFactor: Int? = null,
    @JsonFieldName("fare_details") var fareDetails: FareDetails? = null,
    @JsonFieldName("coupon") var coupon: Coupon? = null,
    @JsonFieldName("promotion") var promotion: Promotion? = null,
    @JsonFieldName("meter_fare_applicable") var meterFareApplicable: Int? = null,
    @JsonFieldName("luggage_charges") var luggageCharges: Int? = null,
    @JsonFieldName("luggage_charges_applicable") var luggageChargesApplicable: Int? = null,
    @JsonFieldName("waiting_charges_applicable") var waitingChargesApplicable: Int? = null,
    @JsonFieldName("get_mivevex_fare_enabled") var getMivevexFareEnabled: Int? = null,
    @JsonFieldName("convenience_charge") var convenienceCharge: Int? = null,
    @JsonFieldName("convenience_charge_waiver") var convenienceChargeWaiver: Int? = null,
    @JsonFieldName("cached_api_enabled") var cachedApiEnabled: Int? = null,
    @JsonFieldName("eta") var eta: Int? = null,
    @JsonFieldName("chat_enabled") var chatEnabled: Int? = null,
    @JsonFieldName("currency") var currency: String? = null,
    @JsonFieldName("distance_unit") var distanceUnit: String? = null,
    @JsonFieldName("is_corporate_ride") var isCorporateRide: Int? = null,
    @JsonFieldName("preferred_payment_mode") var preferredPaymentMode: Int? = null,
    @JsonFieldName("customer_note") var customerNote: String? = null,
    @JsonFieldName("package_info") var packageInfo: Any? = null,
    @JsonFieldName("toll_applicable") var tollApplicable: Int? = null,
    @JsonFieldName("emergency_no") var emergencyNo: String? = null,
    @JsonFieldName("ride_type") var rideType: Int? = null,
    @JsonFieldName("accept_distance") var acceptDistance: Int? = null,
    @JsonFieldName("early_end_ride_reasons_enabled") var earlyEndRideReasonsEnabled: Int? = null,
    @JsonFieldName("auto_initiate_voip_and_restart_dispatcher") var autoInitiateVoipAndRestartDispatcher: Int? = null
): GenericResponseModel() {
    // This replaces the toString that the data class would generate. It lists only the constructor
    // properties in declaration order, so adding, renaming or removing a property means editing
    // this string by hand, or the output silently drifts from the class. Nothing from
    // GenericResponseModel is printed. Nested values such as userData, fareDetails and packageInfo
    // appear through their own toString.
    override fun toString(): String {
        return "AcceptRideResponseModel(isBrasaNia=$isBrasaNia, internalFlag=$internalFlag, businessId=$businessId, referenceId=$referenceId, userData=$userData, pickupLatitude=$pickupLatitude, pickupLongitude=$pickupLongitude, address=$address, dropAddress=$dropAddress, opDropLatitude=$opDropLatitude, opDropLongitude=$opDropLongitude, currentLatitude=$currentLatitude, currentLongitude=$currentLongitude, fareRoundoffEnabled=$fareRoundoffEnabled, roundoffPower=$roundoffPower, roundoffMedian=$roundoffMedian, isPooled=$isPooled, reverseBid=$reverseBid, freeRide=$freeRide, fareFactor=$fareFactor, fareDetails=$fareDetails, coupon=$coupon, promotion=$promotion, meterFareApplicable=$meterFareApplicable, luggageCharges=$luggageCharges, luggageChargesApplicable=$luggageChargesApplicable, waitingChargesApplicable=$waitingChargesApplicable, getMivevexFareEnabled=$getMivevexFareEnabled, convenienceCharge=$convenienceCharge, convenienceChargeWaiver=$convenienceChargeWaiver, cachedApiEnabled=$cachedApiEnabled, eta=$eta, chatEnabled=$chatEnabled, currency=$currency, distanceUnit=$distanceUnit, isCorporateRide=$isCorporateRide, preferredPaymentMode=$preferredPaymentMode, customerNote=$customerNote, packageInfo=$packageInfo, tollApplicable=$tollApplicable, emergencyNo=$emergencyNo, rideType=$rideType, acceptDistance=$acceptDistance, earlyEndRideReasonsEnabled=$earlyEndRideReasonsEnabled, autoInitiateVoipAndRestartDispatcher=$autoInitiateVoipAndRestartDispatcher)"
    }
}
