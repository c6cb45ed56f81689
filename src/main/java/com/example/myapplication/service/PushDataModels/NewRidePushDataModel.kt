/*
 * Holds a new-ride push payload as a Gson-mapped data class. Each JSON key is bound to one
 * property by a SerializedName annotation on the backing field, which is where Gson's reflection
 * reads it. Every property is a nullable var, so a key missing from the payload leaves that
 * property at its default instead of failing the parse. Fields typed Any? receive whatever Gson's
 * generic adapter builds for that value, such as a map, a list, a string or a Double, so callers
 * must check the runtime type. Coordinates come in two forms: latitude and longitude are Double,
 * while the current and op_drop pairs are String and need parsing before use.
 */
package com.example.myapplication.service.PushDataModels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops R8 or ProGuard shrinking from removing or renaming this class and its members, which
 * Gson fills by reflection at runtime. Because every constructor parameter has a default, Kotlin
 * also emits a no-argument constructor. Gson can build the object through it and then overwrite
 * only the fields whose keys appear. That is how userRating stays 5.0 when user_rating is absent.
 * An explicit JSON null still overwrites it with null, since Gson sets null on non-primitive
 * fields. As a data class, equals, hashCode and copy cover all fields, including the Any? values,
 * which are compared by their own equals.
 */
@Keep
data class NewRidePushDataModel(
    @field:SerializedName("flag") var flag: Int? = null,

    @field:SerializedName("engagement_id") var engagementId: Int? = null,

    @field:SerializedName("business_id") var businessId: Int? = null,

    @field:SerializedName("user_id") var userId: Int? = null,

    @field:SerializedName("reference_id") var referenceId: Int? = null,

    @field:SerializedName("latitude") var latitude: Double? = null,

    @field:SerializedName("longitude") var longitude: Double? = null,

    @field:SerializedName("address") var address: String? = null,

    @field:SerializedName("pickup_address") var pickupAddress: String? = null,

    @field:SerializedName("drop_address") var dropAddress: String? = null,

    @field:SerializedName("multiple_stops_count") var multipleStopsCount: Int? = null,

    @field:SerializedName("fare_factor") var fareFactor: Double? = null,

    @field:SerializedName("ride_type") var rideType: Double? = null,

    @field:SerializedName("start_time") var startTime: String? = null,

    @field:SerializedName("end_time") var endTime: String? = null,

    @field:SerializedName("perfect_ride") var perfectRide: Int? = null,

    @field:SerializedName("is_pooled") var isPooled: Int? = null,

    @field:SerializedName("is_delivery") var isDelivery: Int? = null,

    @field:SerializedName("ring_type") var ringType: Int? = null,

    @field:SerializedName("penalise_driver_timeout") var penaliseDriverTimeout: Double? = null,

    @field:SerializedName("delivery_fare") var deliveryFare: Double? = null,

    @field:SerializedName("user_image") var userImage: String? = null,

    @field:SerializedName("dry_distance") var dryDistance: Double? = null,

    @field:SerializedName("wake_up_lock_enabled") var wakeUpLockEnabled: Int? = null,

    @field:SerializedName("current_latitude") var currentLatitude: String? = null,

    @field:SerializedName("current_longitude") var currentLongitude: String? = null,

    @field:SerializedName("drop_points") var dropPoints: Any? = null,

    @field:SerializedName("reverse_bid") var reverseBid: Int? = null,

    @field:SerializedName("currency") var currency: String? = null,

    @field:SerializedName("initial_bid_value") var initialBidValue: Double? = null,

    @field:SerializedName("estimated_trip_distance") var estimatedTripDistance: Double? = null,

    @field:SerializedName("distance_unit") var distanceUnit: String? = null,

    @field:SerializedName("meter_fare_applicable") var meterFareApplicable: Double? = null,

    @field:SerializedName("package_info") var packageInfo: Any? = null,

    @field:SerializedName("user_rating") var userRating: Double? = 5.0,

    @field:SerializedName("vehicle_services_requested") var vehicleServicesRequested: Any? = null,

    @field:SerializedName("customer_verification_status") var customerVerificationStatus: Int? = null,

    @field:SerializedName("increase_percentage") var increasePercentage: Double? = null,

    @field:SerializedName("subsidy") var subsidy: Double? = null,

    @field:SerializedName("subsidy_unit") var subsidyUnit: String? = null,

    @field:SerializedName("step_size") var stepSize: Double? = null,

    @field:SerializedName("subscription_enabled") var subscriptionEnabled: Int? = null,

    @field:SerializedName("driver_subscription_enabled") var driverSubscriptionEnabled: Int? = null,

    @field:SerializedName("vehicle_type") var vehicleType: Int? = null,

    @field:SerializedName("no_of_pool_seats") var noOfPoolSeats: Int? = null,

    @field:SerializedName("session_addn_info") var sessionAddnInfo: Any? = null,

    @field:SerializedName("auto_initiate_voip_and_restart_dispatcher") var autoInitiateVoipAndRestartDispatcher: Int? = null,

    @field:SerializedName("op_drop_latitude") var opDropLatitude: String? = null,

    @field:SerializedName("op_drop_longitude") var opDropLongitude: String? = null,

    @field:SerializedName("is_manual") var isManual: Int? = null,

    @field:SerializedName("vehicle_type_name") var vehicleTypeName: String? = null,

    @field:SerializedName("estimated_driver_fare") var estimatedDriverFare: String? = null,

    @field:SerializedName("user_type") var userType: Int? = null,

    @field:SerializedName("operator_id") var operatorId: Int? = null,

    @field:SerializedName("expires_at") var expiresAt: Long? = null
)
