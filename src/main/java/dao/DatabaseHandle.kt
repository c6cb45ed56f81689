package dao

import androidx.room.Dao
import androidx.room.Insert
import app.ride3.RideAction

/** The metering DAO: the ride actions (accept, arrive, start, end, reject) with time and place. */
@Dao
interface DatabaseHandle {
    @Insert
    fun insertRideAction(ride: RideAction)
}
