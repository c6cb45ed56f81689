/*
 * Response model of a directions reply: geocoded waypoints, routes and a status string.
 */
package com.example.myapplication.zNetwork.googleModels

data class DirectionsResponse (
        val geocoded_waypoints: List<GeocodedWaypoint>,
        val routes : List<Route>,
        val status: String
)
