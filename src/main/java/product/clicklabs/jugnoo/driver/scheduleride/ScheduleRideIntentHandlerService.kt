/*
 * Handles a driver's accept-or-cancel choice for a scheduled ride on the service's worker thread,
 * so a blocking network call is allowed here. The intent's choice and JSON payload are read first,
 * and the payload is parsed into a ScheduleRideRequest. On accept, the access token and pickup id
 * are posted to the accept endpoint, and the response text or the exception message is broadcast
 * with the original payload. On cancel, only the payload is broadcast, under a separate action. On
 * a successful accept and on cancel, the notification whose id is the pickup id is dismissed.
 * createIntent builds exactly the two extras this handler reads.
 */
package product.clicklabs.jugnoo.driver.scheduleride

import android.app.IntentService
import android.content.Context
import android.content.Intent

import com.google.gson.Gson

import java.util.HashMap

import product.clicklabs.jugnoo.driver.GCMIntentService
import product.clicklabs.jugnoo.driver.HomeUtil
import product.clicklabs.jugnoo.driver.JSONParser
import product.clicklabs.jugnoo.driver.retrofit.RestClient
import product.clicklabs.jugnoo.driver.scheduleride.model.ScheduleRideRequest

import retrofit.mime.TypedByteArray

class ScheduleRideIntentHandlerService : IntentService("ScheduleRideIntentHandlerService") {


    override fun onHandleIntent(intent: Intent?) {
        intent?.let {

            val notificationManager = GCMIntentService.getNotificationManager(this, "Notifications")
            // 1 = accept the scheduled ride, anything else = cancel
            val scheduleAcceptResponse = intent.getIntExtra("is_accept", 1)

            // The payload extra must be present; if it is missing, the !! throws before any
            // broadcast is sent and before the try block starts.
            val stringPayload = intent.getStringExtra("payload")!!
            val scheduleRideRequest = ScheduleRideRequest.newInstance(stringPayload, Gson())

            if (scheduleAcceptResponse == 1) {
                try {
                    val params = HashMap<String, String>()
                    params["access_token"] = JSONParser.getAccessTokenPair(this).first
                    params["pickup_id"] = scheduleRideRequest.pickupId.toString()

                    // Shared request fields are added to the same map after the ride-specific
                    // keys.
                    HomeUtil.putDefaultParams(params)
                    // This is a synchronous call. Its body must be a TypedByteArray, or the cast
                    // throws and the catch below sends an error broadcast instead.
                    val response = RestClient.getApiServices().scheduleAcceptRequest(params).body
                    val responseString = String((response as TypedByteArray).bytes)
                    val broadcastIntent = Intent("product.clicklabs.jugnoo.driver.INTENT_ACTION_SCHEDULE_RIDE_ACCEPT_RESPONSE")
                    broadcastIntent.putExtra("response", responseString)
                    broadcastIntent.putExtra("payload", stringPayload)
                    sendBroadcast(broadcastIntent)

                    // The notification is dismissed only after the success broadcast has gone out.
                    // If anything above throws, the notification stays visible.
                    notificationManager?.cancel(scheduleRideRequest.pickupId!!.toInt())

                } catch (e: Exception) {
                    e.printStackTrace()
                    val broadcastIntent = Intent("product.clicklabs.jugnoo.driver.INTENT_ACTION_SCHEDULE_RIDE_ACCEPT_RESPONSE")
                    // The message can be null, in which case receivers get a null "error" extra.
                    broadcastIntent.putExtra("error", e.message)
                    broadcastIntent.putExtra("payload", stringPayload)
                    sendBroadcast(broadcastIntent)
                }
            } else {
                val broadcastIntent = Intent("product.clicklabs.jugnoo.driver.INTENT_ACTION_SCHEDULE_RIDE_CANCEL_RESPONSE")
                broadcastIntent.putExtra("payload", stringPayload)
                sendBroadcast(broadcastIntent)

                notificationManager?.cancel(scheduleRideRequest.pickupId!!.toInt())
            }
        }

    }

    companion object {
        fun createIntent(context: Context, isAccept: Int, payload: String): Intent {
            val intent = Intent(context, ScheduleRideIntentHandlerService::class.java)
            intent.putExtra("is_accept", isAccept)
            intent.putExtra("payload", payload)
            return intent
        }
    }
}
