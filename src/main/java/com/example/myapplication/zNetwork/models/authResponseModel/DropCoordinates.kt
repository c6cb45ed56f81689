/*
 * Holds a drop-off latitude and longitude from JSON; either stays null when its key is absent.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

import com.google.gson.annotations.SerializedName

data class DropCoordinates(
    @field:SerializedName("latitude")
    var latitude: Double? = null,

    @field:SerializedName("longitude")
    var longitude: Double? = null
)
