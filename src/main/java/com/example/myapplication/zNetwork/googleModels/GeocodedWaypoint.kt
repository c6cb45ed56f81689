/*
 * Response model of one geocoded waypoint: geocoder status, place id and type strings.
 */
package com.example.myapplication.zNetwork.googleModels

data class GeocodedWaypoint(
    val geocoder_status: String,
    val place_id: String,
    val types: List<String>
)
