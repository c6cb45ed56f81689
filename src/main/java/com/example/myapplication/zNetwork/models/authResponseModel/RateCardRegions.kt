/*
 * Holds one region's rate card as Gson reads it from JSON: city, vehicle type and ride type ids, a
 * region name, minimum and maximum fares kept as strings, and a list of fare entries.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

import com.google.gson.annotations.SerializedName
import com.example.myapplication.zNetwork.models.BaseResponseModel

/**
 * Every property has a default, so Kotlin generates a no-argument constructor and keys absent from
 * the JSON keep these values.
 */
data class RateCardRegions(
    @SerializedName("city_id")
    var cityId: Int?=null,
    @SerializedName("vehicle_type")
    var vehicleType: Int?=null,
    @SerializedName("ride_type")
    var rideType: Int?=null,
    @SerializedName("region_name")
    var regionName: String?=null,
    @SerializedName("max_fare_fixed")
    var maxFareFixed: String?=null,
    @SerializedName("min_fare_fixed")
    var minFareFixed: String?=null,
    @SerializedName("max_fare_per_km")
    var maxFarePerKm: String?=null,
    @SerializedName("min_fare_per_km")
    var minFarePerKm: String?=null,
    @SerializedName("max_fare_per_min")
    var maxFarePerMin: String?=null,
    @SerializedName("min_fare_per_min")
    var minFarePerMin: String?=null,
    @SerializedName("fares")
    var fares: ArrayList<Fares> = ArrayList(),
): BaseResponseModel(){
    /**
     * Lists all eleven constructor properties by hand, so a property added later must also be
     * added here to print.
     */
    override fun toString(): String {
        return "RateCardRegions(cityId=$cityId, vehicleType=$vehicleType, rideType=$rideType, regionName=$regionName, maxFareFixed=$maxFareFixed, minFareFixed=$minFareFixed, maxFarePerKm=$maxFarePerKm, minFarePerKm=$minFarePerKm, maxFarePerMin=$maxFarePerMin, minFarePerMin=$minFarePerMin, fares=$fares)"
    }
}
