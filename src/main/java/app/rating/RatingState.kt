package app.rating

import com.example.myapplication.zNetwork.models.authResponseModel.EndRideResponseModel

/** The ended ride being rated and the amount the customer pays for it. */
data class RatingState(val endRide: EndRideResponseModel?, val toPay: Double)
