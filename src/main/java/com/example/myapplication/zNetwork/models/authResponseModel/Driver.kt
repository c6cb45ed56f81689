/*
 * Groups one driver's position, vehicle, device and rating values into a single immutable record.
 * Being a data class, it gets equality, hashing, copy and toString from every constructor
 * property.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

/**
 * No property is nullable, so each one needs a non-null value at construction. Properties typed
 * Any accept a value of any type.
 */
data class Driver(
    val driverId: Int,
    val userName: String,
    val phoneNo: String,
    val latitude: Double,
    val carNo: String,
    val status: Int,
    val appVersioncode: Int,
    val auditStatus: String,
    val longitude: Double,
    val rating: Double,
    val vehicleType: Int,
    val bearing: Double,
    val captiveDriverEnabled: Int,
    val operatorId: Int,
    val pooledCustomers: Int,
    val cityId: Int,
    val deviceType: Int,
    val deviceToken: String,
    val externalId: Any,
    val fleetId: Any,
    val batteryPercentage: Int,
    val isCharging: Int,
    val driverImage: String,
    val vehicleBrand: Any,
    val vehicleName: Any,
    val vehicleYear: Int,
    val customersRated: Int,
    val vehicleNo: String,
    val experience: Int,
    val vehicleMakeId: Int,
    val distance: Double,
    val isTracker: Int,
    val userId: Int,
    val vehicleSet: List<Int>,
    val region_ids: List<Int>,
    val stationId: List<Int>
)
