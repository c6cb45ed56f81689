package app.ride3

/**
 * Id defaults to zero and stopId to null, so a caller may create an action without either.
 */
data class RideAction(
    val id : Int = 0,
    val rideId : Int,
    val rydeState : Int,
    val timeStamp : Long,
    val lat : Double,
    val lng : Double,
    val stopId : Int? = null
)
