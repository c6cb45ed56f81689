package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.ride3.RideAction
import app.ride3.RideDistanceCalculator

/**
 * The metering DAO: the ride actions (accept, arrive, start, end, reject) with time and place, and
 * the ride's metered points, each with the distance run up to it.
 */
@Dao
interface DatabaseHandle {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRideAction(ride: RideAction)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRideAction(point: RideDistanceCalculator)

    @Query("SELECT * FROM ryde_distance_calculator where rydeID=:rideId ORDER BY id DESC LIMIT 1")
    fun getLastRowRideActionWithDataDontJoin(rideId: String): RideDistanceCalculator?

    @Query("SELECT * FROM ryde_distance_calculator where rydeID=:rideId ORDER BY id ASC LIMIT 1")
    fun getFirstRowRideActionWithDataDontJoin(rideId: String): RideDistanceCalculator?

    @Query("DELETE FROM ryde_distance_calculator")
    fun deleteRideDistance()

    @Query("DELETE FROM ride_actions")
    fun deleteRideTime()
}
