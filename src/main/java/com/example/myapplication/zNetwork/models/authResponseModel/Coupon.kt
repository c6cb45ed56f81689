/*
 * Holds a coupon's id, which is null when it is not given.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

import com.google.gson.annotations.SerializedName

data class Coupon(
    @SerializedName("id")
    var id: Int? = null
)
