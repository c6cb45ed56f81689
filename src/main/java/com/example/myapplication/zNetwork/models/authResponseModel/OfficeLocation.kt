/*
 * Holds an office's address text, a map image URL and nested Coordinates, each bound by Gson to
 * its camelCase JSON key.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

import com.google.gson.annotations.SerializedName

data class OfficeLocation(

    @field:SerializedName("mapImageUrl")
    val mapImageUrl: String,

    @field:SerializedName("coordinates")
    val coordinates: Coordinates,

    @field:SerializedName("addressText")
    val addressText: String
)
