/*
 * Carries the access token and coordinates, all as strings, for a coupons and promotions request.
 */
package com.example.myapplication.zNetwork.models.authRequestModel

import com.example.myapplication.zNetwork.models.BaseRequestModel

data class GetCouponsAndPromotionsRequestModel(
    val access_token: String,
    val latitude: String,
    val longitude: String,
) : BaseRequestModel()
