/*
 * Deletes ride distance, then ride time, through the metering DAO when one is available.
 */
package app.metering

import database.DatabaseProvider

suspend fun meteringResetJob() {
    DatabaseProvider.getMeteringDao()?.let {
        it.deleteRideDistance()
    }
    DatabaseProvider.getMeteringDao()?.let {
        it.deleteRideTime()
    }
}
