/*
 * Extensions turn route data into map coordinates: the two route getters keep only routes of one
 * type, compared case-insensitively, and concatenate each route's points through toLatLngList in
 * list order.
 */
@file:JvmName("RestrictedZoneResponseModelKt")

package com.example.myapplication.zNetwork.models.authResponseModel

import com.google.android.gms.maps.model.LatLng

/**
 * Several matching routes are joined end to end into one list; no match gives an empty list.
 */
fun RestrictedZoneData.getExitRoute(): List<LatLng> {
    return this.routes
        .filter { it.routeType.equals("EXIT_ROUTE", ignoreCase = true) }
        .flatMap { it.toLatLngList() }
}

fun RestrictedZoneData.getStagingToPickupRoute(): List<LatLng> {
    return this.routes
        .filter { it.routeType.equals("STAGING_TO_PICKUP", ignoreCase = true) }
        .flatMap { it.toLatLngList() }
}

// Points whose coordinates are missing or not numeric are skipped.
fun Routes.toLatLngList(): List<LatLng> {
    return this.pointsJson.mapNotNull { point ->
        val lat = point.lat?.let { it.toDoubleOrNull() }
        val lng = point.lng?.let { it.toDoubleOrNull() }

        if (lat != null && lng != null) {
            LatLng(lat, lng)
        } else {
            null
        }
    }
}
