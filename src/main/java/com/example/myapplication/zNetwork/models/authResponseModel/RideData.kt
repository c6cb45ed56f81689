/*
 * Holds one ride's details as an immutable data class: addresses, coordinates, driver and user
 * ids, fare and currency, timings and status display fields.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

import com.example.myapplication.zNetwork.models.BaseResponseModel

/**
 * Generated equals, hashCode, copy and toString use only these constructor properties, so any
 * state inherited from BaseResponseModel does not affect equality. Every property is non-nullable,
 * and session_addn_info is typed Any, so readers must check its type before using it.
 */
data class RideData(
    val pickup_address: String,
    val drop_address: String,
    val ride_type: Int,
    val manually_edited: Int,
    val vehicle_type: Int,
    val driver_id: Long,
    val distance: Double,
    val wait_time: Double,
    val is_cancelled_ride: Int,
    val ride_time: Double,
    val amount: Double,
    val autos_status: Int,
    val created_at: String,
    val product_type: Int,
    val autos_status_color: String,
    val autos_status_text: String,
    val customer_fare_factor: Int,
    val cancellation_charges: Int,
    val date: String,
    val is_rated_before: Int,
    val engagement_id: Long,
    val user_id: Long,
    val currency: String,
    val distance_unit: String,
    val utc_offset: String,
    val pickup_latitude: Double,
    val pickup_longitude: Double,
    val drop_latitude: Double,
    val drop_longitude: Double,
    val driver_rating: Double,
    val currency_symbol: String,
    val region_name: String,
    val session_addn_info: Any,
    val engagement_addn_info: String,
    val history_icon: String,
    val calories_burnt: Double,
    val co2_saved_in_gms: Double
): BaseResponseModel()
