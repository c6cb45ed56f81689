/*
 * Holds a flat set of location, distance, time, tip, token and identifier values as mutable
 * nullable properties, each mapped by Gson's SerializedName to the snake_case JSON key written
 * above it, so Kotlin names can change without changing the wire format.
 */
package com.example.myapplication.zNetwork.models.authRequestModel

import com.google.gson.annotations.SerializedName
import com.example.myapplication.zNetwork.models.BaseRequestModel

/**
 * Only referenceId (0) and businessId (1) have non-null defaults, so a default Gson instance,
 * which skips nulls, writes just reference_id, business_id and whatever the caller set. Because
 * every parameter has a default, Kotlin also generates a no-argument constructor, so
 * deserialization starts from these same defaults.
 */
data class EndRideRequestModel(
    @SerializedName("reference_id")
    var referenceId: Int? = 0,
    @SerializedName("latitude")
    var latitude: Double? = null,
    @SerializedName("is_cached")
    var isCached: Int? = null,
    @SerializedName("ride_distance_using_haversine")
    var rideDistanceUsingHaversine: Double? = null,
    @SerializedName("metering_distance")
    var meteringDistance: Double? = null,
    @SerializedName("last_accurate_latitude")
    var lastAccurateLatitude: Double? = null,
    @SerializedName("longitude")
    var longitude: Double? = null,
    @SerializedName("ride_time_seconds_db")
    var rideTimeSecondsDb: Long? = null,
    @SerializedName("ride_time_orig")
    var rideTimeOrig: Long? = null,
    @SerializedName("wait_time")
    var waitTime: Long? = null,
    @SerializedName("distance_travelled")
    var distanceTravelled: Double? = null,
    @SerializedName("flag_distance_travelled")
    var flagDistanceTravelled: Int? = null,
    @SerializedName("ride_time_seconds")
    var rideTimeSeconds: Long? = null,
    @SerializedName("access_token")
    var accessToken: String? = null,
    @SerializedName("wait_time_seconds")
    var waitTimeSeconds: Int? = null,
    @SerializedName("last_accurate_longitude")
    var lastAccurateLongitude: Double? = null,
    @SerializedName("engagement_id")
    var engagementId: String? = null,
    @SerializedName("ride_time")
    var rideTime: Long? = null,
    @SerializedName("tip_amount")
    var tipAmount: Double? = null,
    @SerializedName("waypoint_distance")
    var waypointDistance: Double? = null,
    @SerializedName("customer_id")
    var customerId: String? = null,
    @SerializedName("distance_travelled_log")
    var distanceTravelledLog: Double? = null,
    @SerializedName("business_id")
    var businessId:Int? = 1
):BaseRequestModel()
