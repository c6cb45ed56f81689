/*
 * Singleton holding a work name and context-taking entry points to start, stop or immediately
 * trigger location updates.
 */
package product.clicklabs.jugnoo.driver.utils.newArchitectures

import android.content.Context

object WorkerManager {

    private const val WORK_NAME = "LocationWorker"

    fun startLocationUpdates(context: Context) {
    }

    fun stopLocationUpdates(context: Context) {
    }

    fun triggerLocationUpdateNow(context: Context) {
    }
}
