/*
 * Gson model for one place suggestion. The description can come from an "address" key, and lat and
 * lng are filled only when the source supplies them.
 */
package com.mivevex.pay.utils

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Prediction(

    @SerializedName(value = "description", alternate = ["address"])
    @Expose
    var description: String? = null,

    @SerializedName(value = "place_id")
    @Expose
    var placeId: String? = null,

    @SerializedName(value = "lat")
    @Expose
    var lat: Double? = null,

    @SerializedName(value = "lng")
    @Expose
    var lng: Double? = null,
)
