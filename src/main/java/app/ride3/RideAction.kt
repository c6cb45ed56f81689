/*
 * Room entity for ride_actions: one row per recorded ride event, holding the ride id, state code,
 * time, coordinates and an optional stop.
 */
package app.ride3

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "ride_actions")
data class RideAction(
    @PrimaryKey(autoGenerate = true)
    val id : Int = 0,
    @ColumnInfo(name = "ride_id")
    val rideId : Int,
    @ColumnInfo(name = "ryde_state")
    val rydeState : Int,
    @ColumnInfo(name = "timestamp")
    val timeStamp : Long,
    val lat : Double,
    val lng : Double,
    @ColumnInfo(name = "stop_id")
    val stopId : Int? = null
)
