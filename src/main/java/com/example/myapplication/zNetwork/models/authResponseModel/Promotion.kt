/*
 * Holds one promotion record as an immutable value: pickup and drop coordinates with their radii,
 * start and end times and dates, allowed payment gateway and vehicle id lists, per-user and
 * per-day limits and transaction counters, all supplied through the constructor.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

/**
 * Every property is non-null, so each must be given a value; isPass and validity are typed Any and
 * accept any kind of value.
 */
data class Promotion(
    val promo_id: Int,
    val title: String,
    val promo_type: Int,
    val multiple_locations_allowed: Int,
    val benefit_type: Int,
    val cashback_percentage: Int,
    val pickup_latitude: Double,
    val pickup_longitude: Double,
    val pickup_radius: Double,
    val drop_latitude: Double,
    val is_active: Int,
    val promo_provider: Int,
    val city: Int,
    val start_time: String,
    val end_time: String,
    val allowed_payment_gateway: List<Int>,
    val start_from: String,
    val end_on: String,
    val drop_longitude: Double,
    val drop_radius: Double,
    val locations_coordinates: String,
    val terms_n_conds: String,
    val per_user_limit: Int,
    val is_selected: Int,
    val allowedVehicles: List<Int>,
    val perDayLimit: Int,
    val operatorId: Int,
    val isPass: Any,
    val amount: Double,
    val validity: Any,
    val numTxns: Int,
    val removeCoupons: Int,
    val todaysTxns: Int
)
