package com.example.myapplication.zNetwork.models.authResponseModel

import I8.b_2

/**
 * All three fields are required and non-null, including the nested coordinates.
 */
data class OfficeLocation(

    @field:b_2("mapImageUrl")
    val mapImageUrl: String,

    @field:b_2("coordinates")
    val coordinates: Coordinates,

    @field:b_2("addressText")
    val addressText: String
)
