package com.example.myapplication.zNetwork.googleModels

/**
 * A point by latitude and longitude, as the directions reply's lat and lng keys hold it.
 */
data class Location(
    val lat: Double,
    val lng: Double
)
