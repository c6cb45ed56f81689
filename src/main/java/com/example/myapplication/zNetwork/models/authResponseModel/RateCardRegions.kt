package com.example.myapplication.zNetwork.models.authResponseModel

import I8.b_2
import com.example.myapplication.zNetwork.models.BaseResponseModel

/**
 * Every field is optional with a default, so a payload missing any key still builds an instance.
 * The fare bounds stay as strings and are not parsed here.
 */
data class RateCardRegions(
    @b_2("city_id")
    var cityId: Int?=null,
    @b_2("vehicle_type")
    var vehicleType: Int?=null,
    @b_2("ride_type")
    var rideType: Int?=null,
    @b_2("region_name")
    var regionName: String?=null,
    @b_2("max_fare_fixed")
    var maxFareFixed: String?=null,
    @b_2("min_fare_fixed")
    var minFareFixed: String?=null,
    @b_2("max_fare_per_km")
    var maxFarePerKm: String?=null,
    @b_2("min_fare_per_km")
    var minFarePerKm: String?=null,
    @b_2("max_fare_per_min")
    var maxFarePerMin: String?=null,
    @b_2("min_fare_per_min")
    var minFarePerMin: String?=null,
    @b_2("fares")
    var fares: ArrayList<Fares> = ArrayList(),
): BaseResponseModel(){
    /**
     * Hand-written so the log output lists every field, fares included, in declaration order.
     */
    override fun toString(): String {
        return "RateCardRegions(cityId=$cityId, vehicleType=$vehicleType, rideType=$rideType, regionName=$regionName, maxFareFixed=$maxFareFixed, minFareFixed=$minFareFixed, maxFarePerKm=$maxFarePerKm, minFarePerKm=$minFarePerKm, maxFarePerMin=$maxFarePerMin, minFarePerMin=$minFarePerMin, fares=$fares)"
    }
}
