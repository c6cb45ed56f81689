/*
 * Holds image references read from a JSON response; Gson maps each property through the snake_case
 * key in its annotation, and a key missing from the JSON leaves that property null.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

import com.google.gson.annotations.SerializedName
import com.example.myapplication.zNetwork.models.BaseResponseModel

/**
 * All eight properties are nullable Strings that default to null, so Kotlin also generates a
 * no-argument constructor. The class extends BaseResponseModel, so members declared there come
 * with it.
 */
data class Images(@SerializedName("tab_normal") var tabNormal: String? = null,
                       @SerializedName("tab_highlighted") var tabHighlighted: String? = null,
                       @SerializedName("ride_now_normal") var rideNowNormal: String ? = null,
                       @SerializedName("ride_now_highlighted") var rideNowHighlighted: String? = null,
                       @SerializedName("invoice_icon") var invoiceIcon: String? = null,
                       @SerializedName("marker_icon") var markerIcon: String? = null,
                       @SerializedName("history_icon") var historyIcon: String? = null,
                       @SerializedName("driver_icon") var driverIcon: String? = null) :
    BaseResponseModel()
