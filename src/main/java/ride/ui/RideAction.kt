/*
 * Holds two no-argument callbacks that act on a LastRide through the current HomeActivity
 * instance. One opens the chat screen for the ride's engagement, and the other opens a tel: URI
 * with the ride's phone number. Each one launches nothing when no HomeActivity instance is set.
 */
package ride.ui

import android.content.Intent
import android.net.Uri
import com.example.myapplication.service.RydeFirebaseMessagingService
import com.example.myapplication.ui.home.HomeActivity
import com.example.myapplication.zNetwork.models.authResponseModel.LastRide
import app.earnings.LocationHolder as EarningsRide

sealed class RideAction {
    class OpenChat(private val ride: LastRide) : () -> Unit {
        override fun invoke() {
            // The ride is stored before the instance check, so it is recorded even when no chat is
            // launched.
            EarningsRide.lastRide = ride
            // The inner elvis repeats the null check and returns from invoke if the instance is
            // null at that point. A null engagementId is passed on as null.
            HomeActivity.instance?.let { ctx ->
                ctx.startActivity(
                    RydeFirebaseMessagingService.createChatIntent(
                        HomeActivity.instance ?: return,
                        ride.engagementId?.toString()
                    )
                )
            }
        }
    }

    class Call(private val ride: LastRide) : () -> Unit {
        override fun invoke() {
            HomeActivity.instance?.let { activity ->
                val phoneNumber = ride.phoneNo.toString()
                // A generic view intent carrying the tel: URI, started from the activity instance.
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse("tel:$phoneNumber")
                activity.startActivity(intent)
            }
        }
    }
}
