package com.example.myapplication.zNetwork.models.authResponseModel

import I8.b_2

/**
 * Each property maps to the JSON key given in its b_2 annotation, so renaming a property is safe
 * but changing a key string breaks parsing. Every field defaults, so absent keys leave null, and
 * allowedVehicles falls back to an empty list rather than null. Flags such as isSelected and
 * isScratched are kept as nullable Int, not Boolean.
 */
data class AutoCoupon(


    @b_2("coupon_id") var couponId: Int? = null,
    @b_2("title") var title: String? = null,
    @b_2("subtitle") var subtitle: String? = null,
    @b_2("description") var description: String? = null,
    @b_2("coupon_type") var couponType: Int? = null,
    @b_2("type") var type: Int? = null,
    @b_2("discount_percentage") var discountPercentage: Double? = null,
    @b_2("discount_maximum") var discountMaximum: Double? = null,
    @b_2("discount") var discount: Double? = null,
    @b_2("maximum") var maximum: Double? = null,
    @b_2("benefit_type") var benefitType: Int? = null,
    @b_2("cashback_percentage") var cashbackPercentage: Int? = null,
    @b_2("start_time") var startTime: String? = null,
    @b_2("end_time") var endTime: String? = null,
    @b_2("image") var image: String? = null,
    @b_2("operator_id") var operatorId: Int? = null,
    @b_2("drop_latitude") var dropLatitude: Double? = null,
    @b_2("drop_longitude") var dropLongitude: Double? = null,
    @b_2("drop_radius") var dropRadius: Double? = null,
    @b_2("allowed_vehicles") var allowedVehicles: ArrayList<Int> = arrayListOf(),
    @b_2("account_id") var accountId: Int? = null,
    @b_2("redeemed_on") var redeemedOn: String? = null,
    @b_2("status") var status: Int? = null,
    @b_2("expiry_date") var expiryDate: String? = null,
    @b_2("is_selected") var isSelected: Int? = null,
    @b_2("coupon_card_type") var couponCardType: Int? = null,
    @b_2("is_scratched") var isScratched: Int? = null


)
