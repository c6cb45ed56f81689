package com.example.myapplication.zNetwork.models.authRequestModel

import I8.b_2
import com.example.myapplication.zNetwork.models.BaseRequestModel

/**
 * Every field is a nullable var defaulting to null except referenceId, which starts at 0, and
 * businessId, which starts at 1, so a bare EndRideRequestModel() still carries those two. As a
 * data class, equals, hashCode and copy cover all 23 constructor properties, so mutating one
 * changes the hash.
 */
data class EndRideRequestModel(
    @b_2("reference_id")
    var referenceId: Int? = 0,
    @b_2("latitude")
    var latitude: Double? = null,
    @b_2("is_cached")
    var isCached: Int? = null,
    @b_2("ride_distance_using_haversine")
    var rideDistanceUsingHaversine: Double? = null,
    @b_2("metering_distance")
    var meteringDistance: Double? = null,
    @b_2("last_accurate_latitude")
    var lastAccurateLatitude: Double? = null,
    @b_2("longitude")
    var longitude: Double? = null,
    @b_2("ride_time_seconds_db")
    var rideTimeSecondsDb: Long? = null,
    @b_2("ride_time_orig")
    var rideTimeOrig: Long? = null,
    @b_2("wait_time")
    var waitTime: Long? = null,
    @b_2("distance_travelled")
    var distanceTravelled: Double? = null,
    @b_2("flag_distance_travelled")
    var flagDistanceTravelled: Int? = null,
    @b_2("ride_time_seconds")
    var rideTimeSeconds: Long? = null,
    @b_2("access_token")
    var accessToken: String? = null,
    @b_2("wait_time_seconds")
    var waitTimeSeconds: Int? = null,
    @b_2("last_accurate_longitude")
    var lastAccurateLongitude: Double? = null,
    @b_2("engagement_id")
    var engagementId: String? = null,
    @b_2("ride_time")
    var rideTime: Long? = null,
    @b_2("tip_amount")
    var tipAmount: Double? = null,
    @b_2("waypoint_distance")
    var waypointDistance: Double? = null,
    @b_2("customer_id")
    var customerId: String? = null,
    @b_2("distance_travelled_log")
    var distanceTravelledLog: Double? = null,
    @b_2("business_id")
    var businessId:Int? = 1
):BaseRequestModel()
