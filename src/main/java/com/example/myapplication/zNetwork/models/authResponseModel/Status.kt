/*
 * Status payload parsed by Gson: a numeric flag, lists of active rides, and subscription settings
 * held as Int values, not Booleans.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so missing list keys give empty lists rather than null.
 */
data class Status(
    @SerializedName("flag")
    var flag: Int? = null,
    @SerializedName("active_requests")
    var activeRequests: ArrayList<LastRide> = arrayListOf(),
    @SerializedName("active_fixed_route_rides")
    var activeFixedRouteRides: ArrayList<String> = arrayListOf(),
    @SerializedName("subscription_enabled")
    var subscriptionEnabled: Int? = null,
    @SerializedName("driver_subscription_enabled")
    var driverSubscriptionEnabled: Int? = null,


    @SerializedName("car_rental_ride")
    var carRentalRide: ArrayList<String> = arrayListOf()
)
