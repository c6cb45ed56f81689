/*
 * Holds a coupons reply with a flag, head text and invite message.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

import com.example.myapplication.zNetwork.models.BaseResponseModel

/**
 * Only coupons has a concrete element type; the other three lists are untyped.
 */
data class GetCouponsAndPromotionsResponseModel(
    val flag: Int,
    val coupons: List<AutoCoupon>,
    val promotions: List<Any>,
    val autos_promotions: List<Any>,
    val autos_coupons: List<Any>,
    val head: String,
    val invite_message:String
):BaseResponseModel()
