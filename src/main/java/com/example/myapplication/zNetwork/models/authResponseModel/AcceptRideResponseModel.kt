/*
 * Holds the server's reply to accepting a ride, as Gson reads it from JSON into one flat Kotlin
 * object. Each property is bound to its JSON key through @SerializedName, so a property can be
 * renamed without touching parsing, but the key string must match the server exactly. Nested
 * objects such as UserData, FareDetails, Coupon and Promotion are parsed into their own model
 * types. Any other shared response fields come from GenericResponseModel.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin generates a no-argument constructor. Gson
 * can use that constructor, which means keys missing from the JSON keep their defaults. All of
 * them are null except userData, which starts as an empty UserData(). For example, a reply without
 * "user_data" leaves userData as a blank UserData, while an explicit "user_data": null sets it to
 * null. Callers should therefore still null-check it. packageInfo is typed Any?, so Gson fills it
 * with generic maps or lists rather than a typed model. The generated equals and hashCode compare
 * only these constructor properties, not inherited state.
 */
data class AcceptRideResponseModel(
    @SerializedName("is_queued_ride") var isBrasaNia: Int? = null,
    @SerializedName("internal_flag") var internalFlag: Int? = null,
    @SerializedName("business_id") var businessId: Int? = null,
    @SerializedName("reference_id") var referenceId: Int? = null,
    @SerializedName("user_data") var userData: UserData? = UserData(),
    @SerializedName("pickup_latitude") var pickupLatitude: Double? = null,
    @SerializedName("pickup_longitude") var pickupLongitude: Double? = null,
    @SerializedName("address") var address: String? = null,
    @SerializedName("drop_address") var dropAddress: String? = null,
    @SerializedName("op_drop_latitude") var opDropLatitude: Double? = null,
    @SerializedName("op_drop_longitude") var opDropLongitude: Double? = null,
    @SerializedName("current_latitude") var currentLatitude: Double? = null,
    @SerializedName("current_longitude") var currentLongitude: Double? = null,
    @SerializedName("fare_roundoff_enabled") var fareRoundoffEnabled: Int? = null,
    @SerializedName("roundoff_power") var roundoffPower: Int? = null,
    @SerializedName("roundoff_median") var roundoffMedian: Double? = null,
    @SerializedName("is_pooled") var isPooled: Int? = null,
    @SerializedName("reverse_bid") var reverseBid: Int? = null,
    @SerializedName("free_ride") var freeRide: Int? = null,
    @SerializedName("fare_factor") var fareFactor: Int? = null,
    @SerializedName("fare_details") var fareDetails: FareDetails? = null,
    @SerializedName("coupon") var coupon: Coupon? = null,
    @SerializedName("promotion") var promotion: Promotion? = null,
    @SerializedName("meter_fare_applicable") var meterFareApplicable: Int? = null,
    @SerializedName("luggage_charges") var luggageCharges: Int? = null,
    @SerializedName("luggage_charges_applicable") var luggageChargesApplicable: Int? = null,
    @SerializedName("waiting_charges_applicable") var waitingChargesApplicable: Int? = null,
    @SerializedName("get_mivevex_fare_enabled") var getMivevexFareEnabled: Int? = null,
    @SerializedName("convenience_charge") var convenienceCharge: Int? = null,
    @SerializedName("convenience_charge_waiver") var convenienceChargeWaiver: Int? = null,
    @SerializedName("cached_api_enabled") var cachedApiEnabled: Int? = null,
    @SerializedName("eta") var eta: Int? = null,
    @SerializedName("chat_enabled") var chatEnabled: Int? = null,
    @SerializedName("currency") var currency: String? = null,
    @SerializedName("distance_unit") var distanceUnit: String? = null,
    @SerializedName("is_corporate_ride") var isCorporateRide: Int? = null,
    @SerializedName("preferred_payment_mode") var preferredPaymentMode: Int? = null,
    @SerializedName("customer_note") var customerNote: String? = null,
    @SerializedName("package_info") var packageInfo: Any? = null,
    @SerializedName("toll_applicable") var tollApplicable: Int? = null,
    @SerializedName("emergency_no") var emergencyNo: String? = null,
    @SerializedName("ride_type") var rideType: Int? = null,
    @SerializedName("accept_distance") var acceptDistance: Int? = null,
    @SerializedName("early_end_ride_reasons_enabled") var earlyEndRideReasonsEnabled: Int? = null,
    @SerializedName("auto_initiate_voip_and_restart_dispatcher") var autoInitiateVoipAndRestartDispatcher: Int? = null
): GenericResponseModel() {
    // Builds the same property list a data class would print, in declaration order. Inherited
    // GenericResponseModel fields are not included in the output.
    override fun toString(): String {
        // When a constructor property is added, removed or renamed, this string must be edited by
        // hand to match. Otherwise the log output will silently drift from the model.
        return "AcceptRideResponseModel(isBrasaNia=$isBrasaNia, internalFlag=$internalFlag, businessId=$businessId, referenceId=$referenceId, userData=$userData, pickupLatitude=$pickupLatitude, pickupLongitude=$pickupLongitude, address=$address, dropAddress=$dropAddress, opDropLatitude=$opDropLatitude, opDropLongitude=$opDropLongitude, currentLatitude=$currentLatitude, currentLongitude=$currentLongitude, fareRoundoffEnabled=$fareRoundoffEnabled, roundoffPower=$roundoffPower, roundoffMedian=$roundoffMedian, isPooled=$isPooled, reverseBid=$reverseBid, freeRide=$freeRide, fareFactor=$fareFactor, fareDetails=$fareDetails, coupon=$coupon, promotion=$promotion, meterFareApplicable=$meterFareApplicable, luggageCharges=$luggageCharges, luggageChargesApplicable=$luggageChargesApplicable, waitingChargesApplicable=$waitingChargesApplicable, getMivevexFareEnabled=$getMivevexFareEnabled, convenienceCharge=$convenienceCharge, convenienceChargeWaiver=$convenienceChargeWaiver, cachedApiEnabled=$cachedApiEnabled, eta=$eta, chatEnabled=$chatEnabled, currency=$currency, distanceUnit=$distanceUnit, isCorporateRide=$isCorporateRide, preferredPaymentMode=$preferredPaymentMode, customerNote=$customerNote, packageInfo=$packageInfo, tollApplicable=$tollApplicable, emergencyNo=$emergencyNo, rideType=$rideType, acceptDistance=$acceptDistance, earlyEndRideReasonsEnabled=$earlyEndRideReasonsEnabled, autoInitiateVoipAndRestartDispatcher=$autoInitiateVoipAndRestartDispatcher)"
    }
}
