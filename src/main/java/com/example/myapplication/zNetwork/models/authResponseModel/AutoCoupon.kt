package com.example.myapplication.zNetwork.models.authResponseModel

import com.google.gson.annotations.SerializedName

/**
 * Each property maps to the JSON key given in its SerializedName annotation, so renaming a property is safe
 * but changing a key string breaks parsing. Every field defaults, so absent keys leave null, and
 * allowedVehicles falls back to an empty list rather than null. Flags such as isSelected and
 * isScratched are kept as nullable Int, not Boolean.
 */
data class AutoCoupon(


    @SerializedName("coupon_id") var couponId: Int? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("subtitle") var subtitle: String? = null,
    @SerializedName("description") var description: String? = null,
    @SerializedName("coupon_type") var couponType: Int? = null,
    @SerializedName("type") var type: Int? = null,
    @SerializedName("discount_percentage") var discountPercentage: Double? = null,
    @SerializedName("discount_maximum") var discountMaximum: Double? = null,
    @SerializedName("discount") var discount: Double? = null,
    @SerializedName("maximum") var maximum: Double? = null,
    @SerializedName("benefit_type") var benefitType: Int? = null,
    @SerializedName("cashback_percentage") var cashbackPercentage: Int? = null,
    @SerializedName("start_time") var startTime: String? = null,
    @SerializedName("end_time") var endTime: String? = null,
    @SerializedName("image") var image: String? = null,
    @SerializedName("operator_id") var operatorId: Int? = null,
    @SerializedName("drop_latitude") var dropLatitude: Double? = null,
    @SerializedName("drop_longitude") var dropLongitude: Double? = null,
    @SerializedName("drop_radius") var dropRadius: Double? = null,
    @SerializedName("allowed_vehicles") var allowedVehicles: ArrayList<Int> = arrayListOf(),
    @SerializedName("account_id") var accountId: Int? = null,
    @SerializedName("redeemed_on") var redeemedOn: String? = null,
    @SerializedName("status") var status: Int? = null,
    @SerializedName("expiry_date") var expiryDate: String? = null,
    @SerializedName("is_selected") var isSelected: Int? = null,
    @SerializedName("coupon_card_type") var couponCardType: Int? = null,
    @SerializedName("is_scratched") var isScratched: Int? = null


)
