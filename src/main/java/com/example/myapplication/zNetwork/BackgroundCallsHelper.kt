/*
 * Sends the driver's answers to ride requests (accept, acknowledge, reject) and online/offline
 * toggles to the server as queued Retrofit calls, each started from its own IO coroutine, and
 * reports results through caller-supplied callbacks. All of it shares the global LocationHolder,
 * the DriverUtils.session and one notification id, so accepting and rejecting both depend on
 * clearIncomingRideState to undo the sheets, saved accept data, alert sound and progress
 * notification. A successful accept or reject also writes a timestamped RideAction with the
 * driver's last location through addRydeAction.
 */
package com.example.myapplication.zNetwork

import android.app.NotificationManager
import android.content.Context
import android.icu.util.Calendar
import app.ride3.RideAction
import com.example.myapplication.R
import com.example.myapplication.zNetwork.models.authRequestModel.AcceptNewRideRequestModel
import com.example.myapplication.zNetwork.models.authRequestModel.AcknowledgeIncomingRequestModel
import com.example.myapplication.zNetwork.models.authRequestModel.ChangeAvailabilityRequestModel
import com.example.myapplication.zNetwork.models.authRequestModel.RejectRideRequestModel
import com.example.myapplication.zNetwork.models.authResponseModel.AcceptRideResponseModel
import com.example.myapplication.zNetwork.models.authResponseModel.GenericResponseModel
import com.example.myapplication.zNetwork.models.authResponseModel.getServerMessage
import com.example.myapplication.RydeApplication
import app.driver.util.AvailabilityManager
import app.driver.util.DriverUtils
import app.driver.util.SoundPlayer
import home.RideStatus
import app.earnings.LocationHolder
import loader.LoadingState
import app.metering.meteringWriteJob
import online.DriverOnlineHelper
import androidx.core.app.NotificationCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Response
import retrofit2.Call
import retrofit2.Callback

object BackgroundCallsHelper{




    /**
     * Posts an ongoing, alert-once progress notification under id 121303, the same id that
     * clearIncomingRideState cancels, so every accept attempt must end in that method to remove
     * it.
     */
    private fun showProgress(context: Context) {


        // On Android 8 and later, a notification is only displayed if a channel with this id has
        // been registered.
        val channelId = "ride_alerts"

        val builder = NotificationCompat.Builder(context, channelId)
            .apply {
                setSmallIcon(R.drawable.ic_notification_green)
                setContentTitle("Processing...")
                setContentText("Please wait while we process your response.")
                setOnlyAlertOnce(true)
                setOngoing(true)
                // A value of 1 equals NotificationCompat.PRIORITY_HIGH, which only affects devices
                // that do not use notification channels.
                setPriority(1)
            }

        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.notify(121303, builder.build())


    }




    /**
     * Accepts a ride. It returns early with an error if no location is known, because the request
     * carries the driver's coordinates. Otherwise it shows the progress notification and the
     * loading state, queues the request and reports through onRideUpdated as (success, message).
     */
    fun acceptRequest(
        engagementId: String,
        customerId: String,
        onRideUpdated: (Boolean, String) -> Unit,
    ) {

        // Clears results left over from an earlier incoming request, so the UI never shows a stale
        // accepted, rejected or error sheet while this one runs.
        LocationHolder.otherDriverAcceptedSheet = null
        LocationHolder.otherDriverRejectedSheet = null
        LocationHolder.acceptError = null


        //Just in case ignore if driver not fetch location
        if (LocationHolder.lastLocation == null) {
            onRideUpdated(false, "Failed to fetch your location.")
            return
        }


        RydeApplication.instance.apply {
            showProgress(applicationContext)
            LoadingState.show("", true)


            CoroutineScope(Dispatchers.IO).launch(
                block = {

                    val requestModel = AcceptNewRideRequestModel(
                        accessToken = DriverUtils.session.authToken,
                        customerId = customerId,
                        engagementId = engagementId,
                        latitude = LocationHolder.lastLocation!!.latitude,
                        longitude = LocationHolder.lastLocation!!.longitude
                    )
                    val call = RetrofitClient.getOrCreateApiService().acceptRequest(requestModel)
                    call.enqueue(object : Callback<AcceptRideResponseModel> {
                        // On a network failure, the incoming-ride state is torn down and loading
                        // is hidden, and the throwable's text is passed on as the message.
                        override fun onFailure(
                            call: Call<AcceptRideResponseModel>, t: Throwable
                        ) {
                            clearIncomingRideState()
                            LoadingState.hide()
                            onRideUpdated(false, t.toString())

                        }

                        override fun onResponse(
                            call: Call<AcceptRideResponseModel>,
                            response: Response<AcceptRideResponseModel>
                        ) {

                            // This runs before the flag is checked, so the sound and notification
                            // stop whether or not the server accepted the ride.
                            clearIncomingRideState()



                            // Success requires both a body and an internalFlag equal to the OKAY
                            // flag. The HTTP status code is not examined, so an error response
                            // without a body falls into the else branch.
                            if (response.body() != null && RetrofitClient.APIStatus.OKAY.flag == response.body()!!.internalFlag) {
                                LoadingState.hide()

                                // The accept data is saved before the callback fires, so a
                                // listener reacting to success can already read it from the
                                // session. The RideAction is recorded after the callback.
                                DriverUtils.session.saveAcceptRideData(response.body()!!)
                                onRideUpdated(true, "")

                                addRydeAction(engagementId, RideStatus.ACCEPTED)

                            } else {
                                // A body whose error is null, as well as a missing body, yields
                                // the same generic text.
                                val message = if (response.body() != null) {
                                    response.body()!!.error ?: "Something went wrong"
                                } else {
                                    "Something went wrong"
                                }
                                // On failure the loading state is shown again with the message
                                // rather than hidden.
                                LoadingState.show(message, false)
                                onRideUpdated(false, message)
                            }
                        }

                    })


                }
            )


        }


    }


    /**
     * Tells the server that an incoming request for this engagement reached the device under the
     * given network name. The fourth field is sent as an empty string.
     */
    fun acknowledgeRide(
        engagementId: String, networkName: String
    ) {


        CoroutineScope(Dispatchers.IO).launch(
            block = {


                val requestModel = AcknowledgeIncomingRequestModel(
                    DriverUtils.session.authToken,
                    networkName,
                    engagementId,
                    ""
                )
                val call = RetrofitClient.getOrCreateApiService().acknowledgeIncomingRequest(requestModel)
                call.enqueue(object : Callback<GenericResponseModel> {
                    override fun onFailure(
                        call: Call<GenericResponseModel>, t: Throwable
                    ) {
                    }

                    override fun onResponse(
                        call: Call<GenericResponseModel>,
                        response: Response<GenericResponseModel>
                    ) {


                    }

                })


            }
        )


    }

    /**
     * Builds a RideAction from the engagement id, the state value, the current epoch milliseconds
     * and the last location, then hands it to meteringWriteJob on an IO coroutine.
     */
    fun addRydeAction(engagementId: String, rideState: RideStatus) {
        // toInt() throws for a non-numeric id, and the !! throws when no location is known. Both
        // land in the catch block, so no action is written: "4521" becomes ride 4521, while
        // "R-4521" is dropped after its stack trace is printed.
        try {
            val rideAction = RideAction(
                rideId = engagementId.toInt(),
                rydeState = rideState.value,
                timeStamp = Calendar.getInstance().time.time,
                lat = LocationHolder.lastLocation!!.latitude,
                lng = LocationHolder.lastLocation!!.longitude
            )
            // The write runs in a separate coroutine, so exceptions thrown inside meteringWriteJob
            // are not caught by the surrounding try.
            CoroutineScope(Dispatchers.IO).launch {
                meteringWriteJob(rideAction)
            }
        }catch (e:Exception){
            e.printStackTrace()
        }

    }


    /**
     * Toggles availability. The current driverOnline value is read once, and the opposite flag is
     * sent: 1 gives 0 (go offline), while 0 or any other value gives 1 (go online).
     */
    fun changeDriverStatus(
        onDriverStatusUpdate: (Boolean, String) -> Unit,
        onDocumentPending: (String) -> Unit,
    ) {


        CoroutineScope(Dispatchers.IO).launch(
            block = {

                val driverStatus = DriverUtils.session.driverOnline

                val requestModel = ChangeAvailabilityRequestModel(
                    accessToken = DriverUtils.session.authToken,
                    flag = if (driverStatus == 1) 0 else 1,
                    businessId = 1,
                    latitude = LocationHolder.lastLocation?.latitude,
                    longitude = LocationHolder.lastLocation?.longitude
                )
                val call = RetrofitClient.getOrCreateApiService().changeAvailabilityRequest(requestModel)
                call.enqueue(object : Callback<GenericResponseModel> {
                    // A transport failure reports false with the throwable's text, and the session
                    // is left unchanged.
                    override fun onFailure(
                        call: Call<GenericResponseModel>, t: Throwable
                    ) {
                        onDriverStatusUpdate(false, t.toString())

                    }

                    override fun onResponse(
                        call: Call<GenericResponseModel>,
                        response: Response<GenericResponseModel>
                    ) {


                        // The branch uses driverStatus as it was captured when the request was
                        // built, not the session's value when the response arrives.
                        if (response.body() != null && RetrofitClient.APIStatus.OKAY.flag == response.body()!!.flag) {
                            if (driverStatus == 1) {
                                DriverUtils.session.resetState()
                            } else {
                                // When coming online, the status is saved, availability is
                                // reconnected and the online helper is notified, in that order.
                                // Going offline resets the whole session state instead.
                                DriverUtils.session.setDriverOnlineStatus(1)

                                // Refresh availability indirectly
                                AvailabilityManager.getInstance().connect()


                                DriverOnlineHelper.markOnline(RydeApplication.instance.applicationContext)
                            }
                            onDriverStatusUpdate(true, "")

                        } else if (response.body() != null && RetrofitClient.APIStatus.DRIVER_DOCUMENT_REQUIRED.flag == response.body()!!.flag) {
                            // A document-required response calls only onDocumentPending.
                            // onDriverStatusUpdate is not called in this case, so callers waiting
                            // on it get no result.
                            val message = response.body()?.message ?: "Something went wrong"
                            onDocumentPending(message)
                        } else if (response.body() != null && RetrofitClient.APIStatus.INVALID_REFERRAL_ERROR.flag == response.body()!!.flag) {
                            // An invalid-referral response takes its text from error, whereas the
                            // document case reads message.
                            val message = response.body()?.error ?: "Something went wrong"
                            onDriverStatusUpdate(false,message)
                        } else {
                            // Any other flag is reported as a failure, with the server's message
                            // when a body exists and generic text otherwise.
                            response.body()?.let {
                                (onDriverStatusUpdate(false, it.getServerMessage()))
                            } ?: run {
                                onDriverStatusUpdate(false, "Something went wrong")
                            }
                        }
                    }

                })


            }
        )


    }

    /**
     * Resets everything tied to an incoming request: the result sheets, the session's accept data,
     * the alert sound and the progress notification. Calling it twice does no harm, because each
     * step clears or cancels.
     */
    fun clearIncomingRideState() {
        LocationHolder.otherDriverAcceptedSheet = null
        LocationHolder.otherDriverRejectedSheet = null
        LocationHolder.acceptError = null

        // Passing null clears the accept data that a successful accept saved.
        DriverUtils.session.saveAcceptRideData(null)
        try {
            // The player is stopped only if it is currently playing, and released either way. The
            // reference is cleared either way.
            SoundPlayer.player?.let {
                // Exceptions from the media player are caught, so a player in a bad state cannot
                // stop the notification from being cancelled below.
                if (it.isPlaying) it.stop()
                it.reset()
                it.release()
            }
            SoundPlayer.player = null

        } catch (e: Exception) {
            e.printStackTrace()
        }
        val notificationManager = RydeApplication.instance.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // This id matches the one used in showProgress.
        notificationManager.cancel(121303)
        CoroutineScope(Dispatchers.Main).launch {
        }
    }

    /**
     * Rejects a ride and reports the result through onRideUpdated. Unlike an accept, no progress
     * notification or loading state is shown, and no location is needed unless the server reports
     * success.
     */
    fun rejectRide(
        engagementId: String,
        customerId: String,
        onRideUpdated: (Boolean, String) -> Unit,
    ) {


        // The incoming-ride state is cleared before the request is queued, so the sound and
        // notification stop immediately rather than after the round trip.
        CoroutineScope(Dispatchers.IO).launch(block = {


            DriverUtils.session.driverOnline
            clearIncomingRideState()
            val requestModel = RejectRideRequestModel(
                accessToken = DriverUtils.session.authToken,
                customerId = customerId ,
                engagementId = engagementId
            )


            val call = RetrofitClient.getOrCreateApiService().rejectRequest(requestModel)
            call.enqueue(object : Callback<GenericResponseModel> {
                override fun onFailure(
                    call: Call<GenericResponseModel>, t: Throwable
                ) {
                    // The state is cleared a second time on failure, which has no extra effect
                    // beyond repeating the reset.
                    clearIncomingRideState()
                    onRideUpdated(false, t.toString())

                }

                override fun onResponse(
                    call: Call<GenericResponseModel>,
                    response: Response<GenericResponseModel>
                ) {

                    // On success, the callback fires first, and then a REJECTED_BY_DRIVER action
                    // is recorded. That recording is skipped silently if the id is not numeric or
                    // no location is known.
                    if (response.body() != null && RetrofitClient.APIStatus.OKAY.flag == response.body()!!.flag) {
                        onRideUpdated(true, "")
                        addRydeAction(engagementId, RideStatus.REJECTED_BY_DRIVER)
                    } else {
                        response.body()?.let {
                            onRideUpdated(false, (it.getServerMessage()))
                        }?: run {
                            onRideUpdated(false, "Something went wrong")
                        }
                    }

                }

            })


        }

        )

    }


}
