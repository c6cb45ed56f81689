/*
 * Gson model for car rental data: an enabled value, feedback string lists, current ride details
 * and a ride-status flag.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

import com.google.gson.annotations.SerializedName

import com.example.myapplication.zNetwork.models.BaseResponseModel

import java.util.ArrayList

/**
 * Every parameter has a default, so keys missing from the JSON keep them. currentRideDetails
 * starts as a new CurrentRideDetails rather than null but stays nullable, so an explicit JSON null
 * can still clear it.
 */
data class CarRentalData(
    @field:SerializedName("car_rental_enabled") var carRentalEnabled: Int? = null,
    @field:SerializedName("feedback_data") var feedbackData: ArrayList<String> = arrayListOf(),
    @field:SerializedName("feedback_badges") var feedbackBadges: ArrayList<String> = arrayListOf(),
    @field:SerializedName("current_ride_details") var currentRideDetails: CurrentRideDetails? = CurrentRideDetails(),
    @field:SerializedName("current_ride_status") var currentRideStatus: Boolean? = null,

): BaseResponseModel()
