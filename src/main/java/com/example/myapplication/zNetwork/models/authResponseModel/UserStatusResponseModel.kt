package com.example.myapplication.zNetwork.models.authResponseModel

import I8.b_2

/**
 * Each property maps to the JSON key named in its b_2 annotation, so renaming a property is safe
 * but changing a key string is not. List fields default to empty lists and scalars to null, so a
 * missing key leaves an empty list or null rather than failing.
 */
data class UserStatusResponseModel(
    @b_2("flag")
    var flag: Int? = null,
    @b_2("last_engagement_info")
    var lastEngagementInfo: ArrayList<LastRide> = arrayListOf(),
    @b_2("active_requests")
    var activeRequests: ArrayList<LastRide> = arrayListOf(),
    @b_2("active_fixed_route_rides")
    var activeFixedRouteRides: ArrayList<String> = arrayListOf(),
    @b_2("subscription_enabled")
    var subscriptionEnabled: Int? = null,
    @b_2("driver_subscription_enabled")
    var driverSubscriptionEnabled: Int? = null,
    @b_2("car_rental_ride")
    var carRentalRide: ArrayList<String> = arrayListOf(),
    @b_2("fare_factor")
    var fareFactor: Double? = null,
    @b_2("pros_enabled")
    var prosEnabled: Int? = null,
    @b_2("nearbyPickupRegions")
    var nearbyPickupRegions: NearbyPickupRegions? = NearbyPickupRegions(),
    @b_2("points_of_interest")
    var pointsOfInterest: ArrayList<String> = arrayListOf(),
    @b_2("total_rides_as_user")
    var totalRidesAsUser: Int? = null,
    @b_2("services")
    var services: ArrayList<String> = arrayListOf()
)
