package com.example.myapplication.service.PushDataModels

import androidx.annotation.Keep
import json.JsonFieldName

@Keep
data class NewRidePushDataModel(
    @field:JsonFieldName("flag") var flag: Int? = null,

    @field:JsonFieldName("engagement_id") var engagementId: Int? = null,

    @field:JsonFieldName("business_id") var businessId: Int? = null,

    @field:JsonFieldName("user_id") var userId: Int? = null,

    @field:JsonFieldName("reference_id") var referenceId: Int? = null,

    @field:JsonFieldName("latitude") var latitude: Double? = null,

    @field:JsonFieldName("longitude") var longitude: Double? = null,

    @field:JsonFieldName("address") var address: String? = null,

    @field:JsonFieldName("pickup_address") var pickupAddress: String? = null,

    @field:JsonFieldName("drop_address") var dropAddress: String? = null,

    @field:JsonFieldName("multiple_stops_count") var multipleStopsCount: Int? = null,

    @field:JsonFieldName("fare_factor") var fareFactor: Double? = null,

    @field:JsonFieldName("ride_type") var rideType: Double? = null,

    @field:JsonFieldName("start_time") var startTime: String? = null,

    @field:JsonFieldName("end_time") var endTime: String? = null,

    @field:JsonFieldName("perfect_ride") var perfectRide: Int? = null,

    @field:JsonFieldName("is_pooled") var isPooled: Int? = null,

    @field:JsonFieldName("is_delivery") var isDelivery: Int? = null,

    @field:JsonFieldName("ring_type") var ringType: Int? = null,

    @field:JsonFieldName("penalise_driver_timeout") var penaliseDriverTimeout: Double? = null,

    @field:JsonFieldName("delivery_fare") var deliveryFare: Double? = null,

    @field:JsonFieldName("user_image") var userImage: String? = null,

    @field:JsonFieldName("dry_distance") var dryDistance: Double? = null,

    @field:JsonFieldName("wake_up_lock_enabled") var wakeUpLockEnabled: Int? = null,

    @field:JsonFieldName("current_latitude") var currentLatitude: String? = null,

    @field:JsonFieldName("current_longitude") var currentLongitude: String? = null,

    @field:JsonFieldName("drop_points") var dropPoints: Any? = null,

    @field:JsonFieldName("reverse_bid") var reverseBid: Int? = null,

    @field:JsonFieldName("currency") var currency: String? = null,

    @field:JsonFieldName("initial_bid_value") var initialBidValue: Double? = null,

    @field:JsonFieldName("estimated_trip_distance") var estimatedTripDistance: Double? = null,

    @field:JsonFieldName("distance_unit") var distanceUnit: String? = null,

    @field:JsonFieldName("meter_fare_applicable") var meterFareApplicable: Double? = null,

    @field:JsonFieldName("package_info") var packageInfo: Any? = null,

    @field:JsonFieldName("user_rating") var userRating: Double? = 5.0,

    @field:JsonFieldName("vehicle_services_requested") var vehicleServicesRequested: Any? = null,

    @field:JsonFieldName("customer_verification_status") var customerVerificationStatus: Int? = null,

    @field:JsonFieldName("increase_percentage") var increasePercentage: Double? = null,

    @field:JsonFieldName("subsidy") var subsidy: Double? = null,

    @field:JsonFieldName("subsidy_unit") var subsidyUnit: String? = null,

    @field:JsonFieldName("step_size") var stepSize: Double? = null,

    @field:JsonFieldName("subscription_enabled") var subscriptionEnabled: Int? = null,

    @field:JsonFieldName("driver_subscription_enabled") var driverSubscriptionEnabled: Int? = null,

    @field:JsonFieldName("vehicle_type") var vehicleType: Int? = null,

    @field:JsonFieldName("no_of_pool_seats") var noOfPoolSeats: Int? = null,

    @field:JsonFieldName("session_addn_info") var sessionAddnInfo: Any? = null,

    @field:JsonFieldName("auto_initiate_voip_and_restart_dispatcher") var autoInitiateVoipAndRestartDispatcher: Int? = null,

    @field:JsonFieldName("op_drop_latitude") var opDropLatitude: String? = null,

    @field:JsonFieldName("op_drop_longitude") var opDropLongitude: String? = null,

    @field:JsonFieldName("is_manual") var isManual: Int? = null,

    @field:JsonFieldName("vehicle_type_name") var vehicleTypeName: String? = null,

    @field:JsonFieldName("estimated_driver_fare") var estimatedDriverFare: String? = null,

    @field:JsonFieldName("user_type") var userType: Int? = null,

    @field:JsonFieldName("operator_id") var operatorId: Int? = null,

    @field:JsonFieldName("expires_at") var expiresAt: Long? = null
)
