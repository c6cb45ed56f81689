package com.example.myapplication.zNetwork.models.authResponseModel

import I8.b_2

/**
 * Every field is nullable with a null default, so a response that omits any key still builds an
 * object. Callers must null-check each value. Pickup and drop coordinates are separate pairs, and
 * pickup time is kept as the raw string with its UTC offset stored beside it rather than applied.
 */
data class ScheduleData(

    @b_2("pickup_id")
    var pickupId: Int? = null,

    @b_2("latitude")
    var latitude: Double? = null,

    @b_2("longitude")
    var longitude: Double? = null,

    @b_2("op_drop_latitude")
    var opDropLatitude: Double? = null,

    @b_2("op_drop_longitude")
    var opDropLongitude: Double? = null,

    @b_2("preferred_payment_mode")
    var preferredPaymentMode: Int? = null,

    @b_2("pickup_location_address")
    var pickupLocationAddress: String? = null,

    @b_2("drop_location_address")
    var dropLocationAddress: String? = null,

    @b_2("pickup_time")
    var pickupTime: String? = null,

    @b_2("status")
    var status: Int? = null,

    @b_2("modifiable")
    var modifiable: Int? = null,

    @b_2("vehicle_name")
    var vehicleName: String? = null,

    @b_2("ride_type")
    var rideType: Int? = null,

    @b_2("flight_number")
    var flightNumber: String? = null,

    @b_2("multiple_destinations")
    var multipleDestinations: String? = null,

    @b_2("vehicle_services")
    var vehicleServices: String? = null,

    @b_2("region_id")
    var regionId: Int? = null,

    @b_2("customer_note")
    var customerNote: String? = null,

    @b_2("business_id")
    var businessId: String? = null,

    @b_2("utc_offset")
    var utcOffset: String? = null

)
