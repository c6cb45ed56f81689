/*
 * Holds one active request record as Gson fills it from a JSON response, with each Kotlin property
 * tied to a snake_case JSON key by @SerializedName. Renaming a property is harmless, but editing
 * an annotation string silently stops that key from being read. There is no logic here: every
 * property is a mutable var that is either nullable or has a default. A key missing from the JSON
 * leaves that default in place instead of failing. Callers therefore null-check the scalar fields
 * and read the list fields directly.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor. Gson
 * calls it before setting fields, which is how the empty ArrayList and SessionAddnInfo() defaults
 * survive absent keys. Flags such as isDelivery and bidPlaced are Int, so a JSON true makes Gson
 * throw instead of mapping it. packageInfo is Any?, so Gson returns LinkedTreeMap for objects,
 * ArrayList for arrays and Double for numbers, and callers must cast. Equality and hashCode cover
 * all these vars, so mutating an instance held in a HashSet or map key breaks lookups.
 */
data class ActiveRequests(
    @SerializedName("engagement_id")
    var engagementId: Int? = null,

    @SerializedName("user_id")
    var userId: Int? = null,

    @SerializedName("pickup_latitude")
    var pickupLatitude: Double? = null,

    @SerializedName("current_time")
    var currentTime: String? = null,

    @SerializedName("pickup_longitude")
    var pickupLongitude: Double? = null,

    @SerializedName("pickup_location_address")
    var pickupLocationAddress: String? = null,

    @SerializedName("convenience_charge")
    var convenienceCharge: Int? = null,

    @SerializedName("start_time")
    var startTime: String? = null,

    @SerializedName("convenience_charge_waiver")
    var convenienceChargeWaiver: Int? = null,

    @SerializedName("dry_distance")
    var dryDistance: Double? = null,

    @SerializedName("waiting_charges_applicable")
    var waitingChargesApplicable: Int? = null,

    @SerializedName("drop_location_address")
    var dropLocationAddress: String? = null,

    @SerializedName("fare_factor")
    var fareFactor: Double? = null,

    @SerializedName("ride_type")
    var rideType: Int? = null,

    @SerializedName("estimated_distance")
    var estimatedDistance: String? = null,

    @SerializedName("op_drop_latitude")
    var opDropLatitude: Double? = null,

    @SerializedName("op_drop_longitude")
    var opDropLongitude: Double? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("total_deliveries")
    var totalDeliveries: String? = null,

    @SerializedName("estimated_fare")
    var estimatedFare: String? = null,

    @SerializedName("total_cash_to_collect_delivery")
    var totalCashToCollectDelivery: String? = null,

    @SerializedName("destination_mandatory")
    var destinationMandatory: Int? = null,

    @SerializedName("driver_fare_lower_limit")
    var driverFareLowerLimit: String? = null,

    @SerializedName("driver_fare_upper_limit")
    var driverFareUpperLimit: String? = null,

    @SerializedName("currency")
    var currency: String? = null,

    @SerializedName("currency_symbol")
    var currencySymbol: String? = null,

    @SerializedName("bid_placed")
    var bidPlaced: Int? = null,

    @SerializedName("bid_value")
    var bidValue: Int? = null,

    @SerializedName("reverse_bid")
    var reverseBid: Int? = null,

    @SerializedName("customer_bid_placed")
    var customerBidPlaced: Int? = null,

    @SerializedName("customer_bid_value")
    var customerBidValue: Int? = null,

    @SerializedName("initial_bid_value")
    var initialBidValue: String? = null,

    @SerializedName("estimated_trip_distance")
    var estimatedTripDistance: Int? = null,

    @SerializedName("sub_region_name")
    var subRegionName: String? = null,

    @SerializedName("meter_fare_applicable")
    var meterFareApplicable: Int? = null,

    @SerializedName("pickup_location_address_ln")
    var pickupLocationAddressLn: String? = null,

    @SerializedName("drop_location_address_ln")
    var dropLocationAddressLn: String? = null,

    @SerializedName("driver_fare_id")
    var driverFareId: Int? = null,

    @SerializedName("vehicle_services_requested")
    var vehicleServicesRequested: ArrayList<String> = ArrayList(),

    @SerializedName("scheduled_ride_pickup_time")
    var scheduledRidePickupTime: String? = null,

    @SerializedName("customer_image")
    var customerImage: String? = null,

    @SerializedName("increase_percentage")
    var increasePercentage: String? = null,

    @SerializedName("step_size")
    var stepSize: String? = null,

    @SerializedName("vehicle_type")
    var vehicleType: Int? = null,

    @SerializedName("delivery_time")
    var deliveryTime: String? = null,

    @SerializedName("tip_amount")
    var tipAmount: Int? = null,

    @SerializedName("session_id")
    var sessionId: Int? = null,

    @SerializedName("reciever_name")
    var recieverName: String? = null,

    @SerializedName("reciever_phone")
    var recieverPhone: String? = null,

    @SerializedName("goods_images")
    var goodsImages: String? = null,

    @SerializedName("no_of_pool_seats")
    var noOfPoolSeats: String? = null,

    @SerializedName("session_addn_info")
    var sessionAddnInfo: SessionAddnInfo? =SessionAddnInfo(),

    @SerializedName("customer_note")
    var customerNote: String? = null,

    @SerializedName("multiple_destinations")
    var multipleDestinations: ArrayList<String> = ArrayList(),

    @SerializedName("end_time")
    var endTime: String? = null,

    @SerializedName("show_user_rating")
    var showUserRating: Int? = null,

    @SerializedName("show_total_user_rides")
    var showTotalUserRides: Int? = null,

    @SerializedName("luggage_charges")
    var luggageCharges: Int? = null,

    @SerializedName("get_mivevex_fare_enabled")
    var getMivevexFareEnabled: Int? = null,

    @SerializedName("reference_id")
    var referenceId: Int? = null,

    @SerializedName("pickup_address")
    var pickupAddress: String? = null,

    @SerializedName("vehicle_type_name")
    var vehicleTypeName: String? = null,

    @SerializedName("drop_address")
    var dropAddress: String? = null,

    @SerializedName("drop_points")
    var dropPoints: ArrayList<String> = ArrayList(),

    @SerializedName("current_latitude")
    var currentLatitude: Double? = null,

    @SerializedName("current_longitude")
    var currentLongitude: Double? = null,

    @SerializedName("is_delivery")
    var isDelivery: Int? = null,

    @SerializedName("is_pooled")
    var isPooled: Int? = null,

    @SerializedName("package_info")
    var packageInfo: Any? = null
)
