/*
 * Gson model of a JSON x and y pair.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

import com.google.gson.annotations.SerializedName

/**
 * Unlike Region, the values are read-only and it does not extend BaseResponseModel.
 */
data class Region_Cordinates(

    @SerializedName("x")
    val x: Double? = null,

    @SerializedName("y")
    val y: Double? = null
)
