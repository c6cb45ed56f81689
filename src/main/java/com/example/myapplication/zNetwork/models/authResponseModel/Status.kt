package com.example.myapplication.zNetwork.models.authResponseModel

import I8.b_2

/**
 * Lists default to empty rather than null, so callers can iterate them directly; scalar flags
 * default to null when the key is absent.
 */
data class Status(
    @b_2("flag")
    var flag: Int? = null,
    @b_2("active_requests")
    var activeRequests: ArrayList<LastRide> = arrayListOf(),
    @b_2("active_fixed_route_rides")
    var activeFixedRouteRides: ArrayList<String> = arrayListOf(),
    @b_2("subscription_enabled")
    var subscriptionEnabled: Int? = null,
    @b_2("driver_subscription_enabled")
    var driverSubscriptionEnabled: Int? = null,


    @b_2("car_rental_ride")
    var carRentalRide: ArrayList<String> = arrayListOf()
)
