/*
 * Carries one scheduled pickup as Gson parses it from JSON. It holds pickup and optional drop
 * coordinates, addresses, and the pickup time and UTC offset as plain strings, with status,
 * payment mode and ride type kept as raw integer codes.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so any key missing from the JSON leaves its
 * property null, and each reader must check for that. The strings pickupTime, utcOffset,
 * multipleDestinations and vehicleServices are never parsed here, and modifiable stays an Int flag
 * rather than a Boolean.
 */
data class ScheduleData(

    @SerializedName("pickup_id")
    var pickupId: Int? = null,

    @SerializedName("latitude")
    var latitude: Double? = null,

    @SerializedName("longitude")
    var longitude: Double? = null,

    @SerializedName("op_drop_latitude")
    var opDropLatitude: Double? = null,

    @SerializedName("op_drop_longitude")
    var opDropLongitude: Double? = null,

    @SerializedName("preferred_payment_mode")
    var preferredPaymentMode: Int? = null,

    @SerializedName("pickup_location_address")
    var pickupLocationAddress: String? = null,

    @SerializedName("drop_location_address")
    var dropLocationAddress: String? = null,

    @SerializedName("pickup_time")
    var pickupTime: String? = null,

    @SerializedName("status")
    var status: Int? = null,

    @SerializedName("modifiable")
    var modifiable: Int? = null,

    @SerializedName("vehicle_name")
    var vehicleName: String? = null,

    @SerializedName("ride_type")
    var rideType: Int? = null,

    @SerializedName("flight_number")
    var flightNumber: String? = null,

    @SerializedName("multiple_destinations")
    var multipleDestinations: String? = null,

    @SerializedName("vehicle_services")
    var vehicleServices: String? = null,

    @SerializedName("region_id")
    var regionId: Int? = null,

    @SerializedName("customer_note")
    var customerNote: String? = null,

    @SerializedName("business_id")
    var businessId: String? = null,

    @SerializedName("utc_offset")
    var utcOffset: String? = null

)
