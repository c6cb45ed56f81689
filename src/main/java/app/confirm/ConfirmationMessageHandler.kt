package app.confirm

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import app.ride5.HomeViewModel
import com.example.myapplication.R
import com.example.myapplication.dialog.ConfirmationDialog
import com.example.myapplication.zNetwork.models.authResponseModel.LastRide
import ride.ui.activeStop

/**
 * Asks the driver to confirm a ride step with the given message: kind 0 marks the ride arrived,
 * kind 1 completes the active stop, or the ride when it has no stops left. The step's result goes
 * to [onRideUpdated].
 */
class ConfirmationMessageHandler(
    private val context: Context,
    private val controller: HomeViewModel,
    private val ride: LastRide,
    private val onRideUpdated: (Boolean, String) -> Unit,
    private val kind: Int
) : (Boolean, String) -> Unit {
    override fun invoke(show: Boolean, message: String) {
        if (!show) return
        val engagementId = ride.engagementId.toString()
        val customerId = ride.userId.toString()
        ConfirmationDialog.title = context.getString(R.string.app_name)
        ConfirmationDialog.message = message
        ConfirmationDialog.callback = {
            val stop = ride.activeStop()
            when {
                kind == 0 -> controller.markArrived(engagementId, customerId, onRideUpdated)
                (ride.multipleStopsCount ?: 0) > 0 && stop != null ->
                    controller.endStop(engagementId, stop.stopId.toString(), onRideUpdated)
                else -> controller.endRide(engagementId, customerId, onRideUpdated)
            }
        }
        ConfirmationDialog().show((context as AppCompatActivity).supportFragmentManager, "ConfirmationDialog")
    }
}
