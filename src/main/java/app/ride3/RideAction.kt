package app.ride3

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Id defaults to zero and stopId to null, so a caller may create an action without either.
 */
@Entity
data class RideAction(
    @PrimaryKey(autoGenerate = true)
    val id : Int = 0,
    val rideId : Int,
    val rydeState : Int,
    val timeStamp : Long,
    val lat : Double,
    val lng : Double,
    val stopId : Int? = null
)
