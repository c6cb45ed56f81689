/*
 * Wraps a numeric flag and a RestrictedZoneData payload; data defaults to an empty instance rather
 * than null.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

import com.google.gson.annotations.SerializedName

data class RestrictedZoneResponseModel(
    @SerializedName("flag")
    var flag: Int? = null,

    @SerializedName("data")
    var data: RestrictedZoneData? = RestrictedZoneData()
)
