package com.example.myapplication.zNetwork.models.authResponseModel

import com.google.gson.annotations.SerializedName

/**
 * Each property maps to the JSON key named in its SerializedName annotation, so renaming a property is safe
 * but changing a key string is not. List fields default to empty lists and scalars to null, so a
 * missing key leaves an empty list or null rather than failing.
 */
data class UserStatusResponseModel(
    @SerializedName("flag")
    var flag: Int? = null,
    @SerializedName("last_engagement_info")
    var lastEngagementInfo: ArrayList<LastRide> = arrayListOf(),
    @SerializedName("active_requests")
    var activeRequests: ArrayList<LastRide> = arrayListOf(),
    @SerializedName("active_fixed_route_rides")
    var activeFixedRouteRides: ArrayList<String> = arrayListOf(),
    @SerializedName("subscription_enabled")
    var subscriptionEnabled: Int? = null,
    @SerializedName("driver_subscription_enabled")
    var driverSubscriptionEnabled: Int? = null,
    @SerializedName("car_rental_ride")
    var carRentalRide: ArrayList<String> = arrayListOf(),
    @SerializedName("fare_factor")
    var fareFactor: Double? = null,
    @SerializedName("pros_enabled")
    var prosEnabled: Int? = null,
    @SerializedName("nearbyPickupRegions")
    var nearbyPickupRegions: NearbyPickupRegions? = NearbyPickupRegions(),
    @SerializedName("points_of_interest")
    var pointsOfInterest: ArrayList<String> = arrayListOf(),
    @SerializedName("total_rides_as_user")
    var totalRidesAsUser: Int? = null,
    @SerializedName("services")
    var services: ArrayList<String> = arrayListOf()
)
