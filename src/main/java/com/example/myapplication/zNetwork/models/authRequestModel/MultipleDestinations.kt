/*
 * Holds one point's latitude and longitude under those JSON names, both null until set.
 */
package com.example.myapplication.zNetwork.models.authRequestModel

import com.google.gson.annotations.SerializedName

data class MultipleDestinations(
    @SerializedName("latitude")
    var latitude : Double? = null,
    @SerializedName("longitude")
    var longitude : Double? = null
)
