/*
 * Inserts a ride action through the metering DAO, doing nothing when none is available.
 */
package app.metering

import app.ride3.RideAction
import database.DatabaseProvider

suspend fun meteringWriteJob(ride: RideAction) {
    DatabaseProvider.getMeteringDao()?.let {
        it.insertRideAction(ride)
    }
}
